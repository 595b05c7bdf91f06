/*
 * contain checks membership with equals; a null array counts as containing nothing.
 */
package com.mirorix.sj.utils;

public class Util {

    public static boolean contain(String[] values, String value) {
        if (values == null) {
            return false;
        }
        for (String item : values) {
            if (item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}

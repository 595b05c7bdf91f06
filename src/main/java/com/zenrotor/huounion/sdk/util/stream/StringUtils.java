/*
 * Counts a string as empty only when it is null or zero length, so " " is not empty.
 */
package com.zenrotor.huounion.sdk.util.stream;

public class StringUtils {

  public static boolean isEmpty(CharSequence text) {
    return text == null || text.length() == 0;
  }
}

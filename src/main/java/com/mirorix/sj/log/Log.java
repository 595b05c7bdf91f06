/*
 * A static switch in front of android.util.Log. It starts off, init turns it on without using the
 * context, and destory turns it off. d, i and e write only while it is on, so messages logged
 * before init are lost.
 */
package com.mirorix.sj.log;

import android.content.Context;

/**
 * SJ's log: writes to android.util.Log only between init and destory.
 */
public class Log {
    private static boolean enabled = false;

    public static void init(Context context) {
        enabled = true;
    }

    public static void destory() {
        enabled = false;
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            android.util.Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (enabled) {
            android.util.Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            android.util.Log.e(tag, msg);
        }
    }
}

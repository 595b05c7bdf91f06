/*
 * Static string get and put on the private preference file "huounion_util". It is kept apart from
 * AppPreference's "huounion_state" file, so the same key in the two never collides.
 */
package com.zenrotor.huounion.sdk.util;

import android.content.Context;

public class PreferenceUtil {

  private static final String NAME = "huounion_util";

  // 不存在时返回空字符串
  public static String getString(Context context, String key) {
    return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
  }

  public static void putString(Context context, String key, String value) {
    // apply writes in the background. A getString right after already sees the new value.
    context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
  }
}

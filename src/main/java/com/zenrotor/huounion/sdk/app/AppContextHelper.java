/*
 * Static holder of the app context; null until HuoUnionSDK.onAppAttachBaseContext stores it.
 */
package com.zenrotor.huounion.sdk.app;

import android.content.Context;

/**
 * 持有应用上下文
 */
public class AppContextHelper {

  private static Context context;

  public static Context getContext() {
    return context;
  }

  public static void setContext(Context context) {
    AppContextHelper.context = context;
  }
}

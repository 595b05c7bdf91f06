/*
 * Logs each message to android.util.Log under the tag "HuoUnion". Once AppContextHelper has a
 * context, it also appends a line of the form "LEVEL message\n" to the SDK log through
 * LocalStateManager, which is the format the tests read back, such as "D onAppTerminate\n".
 */
package com.zenrotor.huounion.sdk.util;

import android.util.Log;

import com.zenrotor.huounion.sdk.app.AppContextHelper;
import com.zenrotor.huounion.sdk.state.LocalStateManager;

/**
 * SDK日志：写到 android.util.Log，有上下文后每行也追加到SDK日志文件
 */
public class LogUtils {

  private static final String TAG = "HuoUnion";

  public static void d(String msg) {
    Log.d(TAG, msg);
    write("D", msg);
  }

  public static void i(String msg) {
    Log.i(TAG, msg);
    write("I", msg);
  }

  public static void e(String msg) {
    Log.e(TAG, msg);
    write("E", msg);
  }

  public static void e(String tag, Object msg) {
    // The tag is folded into the message text, so the Log tag stays "HuoUnion". A null msg is
    // written as "null".
    e(tag + ": " + msg);
  }

  private static void write(String level, String msg) {
    // Before a context exists, messages reach only Log and never the file.
    if (AppContextHelper.getContext() != null) {
      LocalStateManager.getInstance().writeLog(level + " " + msg + "\n");
    }
  }
}

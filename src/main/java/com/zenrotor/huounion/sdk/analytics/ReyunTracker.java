/*
 * Wraps the Reyun Tracking SDK behind static calls. init reads an app key and a channel id from
 * the manifest meta-data, and only when both are non-empty does it start the SDK and set enabled.
 * Every track method returns early while enabled is false, so init must succeed before any event
 * is reported. The Application handed to the SDK comes from reflection on ActivityThread, not from
 * the passed context.
 */
package com.zenrotor.huounion.sdk.analytics;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.zenrotor.huounion.sdk.util.LogUtils;
import com.zenrotor.huounion.sdk.util.PreferenceUtil;
import com.reyun.tracking.sdk.Tracking;

import java.lang.reflect.Method;

/**
 * 数据统计工具类（Reyun数据统计平台）
 */
public class ReyunTracker {

  public final static String REGISTER_ACCOUNT_KEY = "register_account";
  /**
   * Set to true only by a successful init. It is never reset here, so it stays true for the life
   * of the process.
   */
  public static boolean enabled = false;

  public static void init(Context context) {
    Tracking.setDebugMode(true);
    Log.d("acmeLog", "reyun:init 1");
    try {
      ApplicationInfo appInfo = context.getPackageManager()
              .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      // Without meta-data there are no keys, so tracking stays disabled.
      if (appInfo.metaData == null)
        return;
      String appkey = appInfo.metaData.getString("reyun_appkey");
      String channelId =
              appInfo.metaData.getString("reyun_channel_id");

      if (!TextUtils.isEmpty(appkey) && !TextUtils.isEmpty(channelId)) {
        Log.d("acmeLog", "acmeLog reyun:init channel = "+ channelId);
        // getApplication() returns null if its reflection fails, and that null is passed on to the
        // SDK as is.
        Tracking.initWithKeyAndChannelId(getApplication(), appkey, channelId);
        enabled = true;
        LogUtils.d("acmeLog reyun:init success");
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
  }

  // 通过反射ActivityThread获取当前Application
  public static Application getApplication() {
    // Both the lookup and the invoke calls are inside one try block, so any failure prints the
    // stack trace and returns null.
    Application application = null;
    try {
      Class clazz = Class.forName("android.app.ActivityThread");
      Method currentApplicationMethod = clazz.getDeclaredMethod("currentApplication");
      Method currentActivityThreadMethod = clazz.getDeclaredMethod("currentActivityThread");
      Object activityThread = currentActivityThreadMethod.invoke(null);
      application = (Application) currentApplicationMethod.invoke(activityThread);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return application;
  }

  public static void trackRegisterAccount(Context context, String account) {
    // The account is compared with the last one stored under REGISTER_ACCOUNT_KEY. Repeating the
    // call with the same account reports nothing; a different account is stored and then reported.
    if (!enabled || PreferenceUtil.getString(context , REGISTER_ACCOUNT_KEY).equals(account))
      return;
    PreferenceUtil.putString(context,REGISTER_ACCOUNT_KEY, account);

    Log.d("acmeLog", "acmeLog reyun: register account=" + account);
    Tracking.setRegisterWithAccountID(account);
  }

  public static void trackLogin(String account) {
    if (!enabled)
      return;
    Log.d("acmeLog", "acmeLog reyun: login");
    Tracking.setLoginSuccessBusiness(account);
  }

  public static void trackPayment(String orderID, String paymentType, float currencyAmount) {
    if (!enabled)
      return;
    Log.d("acmeLog", "acmeLog reyun: paySuccess orderId=" + orderID + " paymentType=" + paymentType + " currencyAmount=" + currencyAmount);
    // The currency is always "CNY", whatever the caller passes.
    Tracking.setPayment(orderID, paymentType, "CNY", currencyAmount);
  }

  public static void trackExit() {
    if (!enabled)
      return;
    Log.d("acmeLog", "acmeLog reyun: exit");
    Tracking.exitSdk();
  }
}

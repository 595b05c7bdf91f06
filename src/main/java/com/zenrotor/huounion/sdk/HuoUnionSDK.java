/*
 * Singleton that takes the application's and the game activity's lifecycle calls for the HuoUnion
 * SDK. onAppAttachBaseContext stores the context for AppContextHelper, onAppCreate creates the
 * activity lifecycle tracker and starts tracking, and the remaining hooks only log. The order
 * matters: HuoUnionHelper.init reads the tracker, which is null until onAppCreate has run.
 */
package com.zenrotor.huounion.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.zenrotor.huounion.sdk.analytics.ReyunTracker;
import com.zenrotor.huounion.sdk.app.AppContextHelper;
import com.zenrotor.huounion.sdk.tracker.ActivityLifecycleTracker;
import com.zenrotor.huounion.sdk.util.LogUtils;

/**
 * HuoUnion SDK 的应用与游戏Activity生命周期入口
 */
public class HuoUnionSDK {

  private static HuoUnionSDK instance;

  private ActivityLifecycleTracker activityLifecycleTracker;

  public static HuoUnionSDK getInstance() {
    if (instance == null) {
      instance = new HuoUnionSDK();
    }
    return instance;
  }

  public void onAppAttachBaseContext(Application application, Context context) {
    AppContextHelper.setContext(context);
  }

  public void onAppCreate(Application application) {
    // A second onAppCreate replaces the tracker with a new one.
    activityLifecycleTracker = new ActivityLifecycleTracker(application);
    ReyunTracker.init(application);
  }

  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return activityLifecycleTracker;
  }

  public void onConfigurationChanged(Configuration newConfig) {
    LogUtils.d("onConfigurationChanged " + newConfig);
  }

  public void onAppTerminate() {
    LogUtils.d("onAppTerminate");
  }

  public void onStart() {
    LogUtils.d("onStart");
  }

  public void onResume() {
    LogUtils.d("onResume");
  }

  public void onPause() {
    LogUtils.d("onPause");
  }

  public void onStop() {
    LogUtils.d("onStop");
  }

  public void onDestroy() {
    LogUtils.d("onDestroy");
  }
}

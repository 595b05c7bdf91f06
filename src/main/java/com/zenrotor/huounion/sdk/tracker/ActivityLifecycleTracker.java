/*
 * Forwards Activity lifecycle events to HuoUnionSDK for one chosen Activity class. The tracker
 * registers itself with the Application when it is constructed and keeps every created Activity in
 * a list until that Activity is destroyed. Start, resume, pause, stop and destroy are forwarded
 * only when the Activity's class name equals the one saved by recordContextClassName. Until that
 * call is made, contextClassName is null, equals never matches, and nothing is forwarded.
 */
package com.zenrotor.huounion.sdk.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.zenrotor.huounion.sdk.HuoUnionSDK;

import java.util.LinkedList;
import java.util.List;

/**
 * activity生命周期跟踪器
 *
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

  // 所有创建的Activity
  private List<Activity> activities;

  // 记录的上下文类名，用于SDK生命周期自动回调
  private String contextClassName;

  public ActivityLifecycleTracker(Application application) {
    init(application);
  }

  /**
   * 记录上下文类名称，用于生命周期回调
   * @param context 记录SDK调用方上下文
   */
  public void recordContextClassName(Context context) {
    // Every instance of the same class matches, not only this context object.
    contextClassName = context.getClass().getName();
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      activities.add(activity);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    if (activity.getClass().getName().equals(contextClassName))
      HuoUnionSDK.getInstance().onStart();
  }

  @Override
  public void onActivityResumed(Activity activity) {
    if (activity.getClass().getName().equals(contextClassName))
      HuoUnionSDK.getInstance().onResume();
  }

  @Override
  public void onActivityPaused(Activity activity) {
    if (activity.getClass().getName().equals(contextClassName))
      HuoUnionSDK.getInstance().onPause();
  }

  @Override
  public void onActivityStopped(Activity activity) {
    if (activity.getClass().getName().equals(contextClassName))
      HuoUnionSDK.getInstance().onStop();
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    if (activity.getClass().getName().equals(contextClassName))
    HuoUnionSDK.getInstance().onDestroy();
    // Removed after the destroy callback has been forwarded, so the list still holds the Activity
    // while HuoUnionSDK.onDestroy runs.
    activities.remove(activity);
  }

  public void init(Application application) {
    activities = new LinkedList<>();
    // The list must exist before registration, because onActivityCreated can add to it as soon as
    // this tracker is registered.
    application.registerActivityLifecycleCallbacks(this);
  }

  // 判断给定的activity是否为仅剩的一个activity
  private boolean isLastActivity(Activity activity) {
    return activities != null && activities.size() == 1 && activity == activities.get(0);
  }
}

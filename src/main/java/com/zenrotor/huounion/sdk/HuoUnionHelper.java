/*
 * Singleton front of the HuoUnion SDK that keeps the current game activity and callback. init
 * stores them, makes sure a device ID exists, clears the log on the first init of a day and sends
 * an init event whose answer later arrives as onInitResult 1 or -1. The account and exit calls
 * answer through the same callback with fixed codes, the float button offers account switching,
 * and the activity event methods only log. init must run before logout, switchLogin or the exit
 * methods, because they use the stored callback and activity.
 */
package com.zenrotor.huounion.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.zenrotor.huounion.sdk.analytics.ReyunTracker;
import com.zenrotor.huounion.sdk.domain.BaseServerCallback;
import com.zenrotor.huounion.sdk.domain.NetworkApi;
import com.zenrotor.huounion.sdk.domain.pojo.Event;
import com.zenrotor.huounion.sdk.domain.pojo.Result;
import com.zenrotor.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.zenrotor.huounion.sdk.state.LocalStateManager;
import com.zenrotor.huounion.sdk.tracker.EventManager;
import com.zenrotor.huounion.sdk.user.HuoUnionUser;
import com.zenrotor.huounion.sdk.util.LogUtils;
import com.zenrotor.huounion.sdk.util.stream.StringUtils;

import java.util.Arrays;
import java.util.UUID;

/**
 * HuoUnion SDK 的接入入口
 */
public class HuoUnionHelper {

  private static HuoUnionHelper instance;

  /**
   * The activity from the last init; dialogs and the float button are built on it.
   */
  private Activity activity;
  private IHuoUnionSDKCallback callback;
  private Button floatButton; // 悬浮按钮，点击切换账号

  public static HuoUnionHelper getInstance() {
    if (instance == null) {
      instance = new HuoUnionHelper();
    }
    return instance;
  }

  public Activity getActivity() {
    return activity;
  }

  public IHuoUnionSDKCallback getCallback() {
    return callback;
  }

  public void init(Activity activity, final IHuoUnionSDKCallback callback, boolean debug) {
    // The button belongs to the old activity's view tree, so a new activity gets its own button on
    // the next showFloatButton.
    if (activity != this.activity) {
      floatButton = null; // 新的Activity需要自己的悬浮按钮
    }
    this.activity = activity;
    this.callback = callback;
    // Needs HuoUnionSDK.onAppCreate to have run first, because the tracker is null before that.
    HuoUnionSDK.getInstance().getActivityLifecycleTracker().recordContextClassName(activity);

    LocalStateManager state = LocalStateManager.getInstance();
    // The device ID is made once and kept in local state, so later inits reuse it.
    if (StringUtils.isEmpty(state.getDeviceId())) {
      state.setDeviceId(UUID.randomUUID().toString());
    }
    // 每天第一次初始化时清空SDK日志
    if (state.isLastInitBeforeToday()) {
      state.clearLog();
    }
    state.updateLastInitTime();
    LogUtils.d("init debug=" + debug + " deviceId=" + state.getDeviceId());

    Event event = new Event(EventManager.EVENT_INIT, state.getDeviceId());
    event.setStatus("2");
    event.setContext(activity.getClass().getName());
    NetworkApi.getInstance().event(event).enqueue(new BaseServerCallback<Object>() {
      @Override
      public void onSuccess(Object data, String message) {
        callback.onInitResult(1, "init success");
      }

      @Override
      public void onError(Result<Object> result, String message) {
        LogUtils.e("init fail " + message);
        // The message comes from BaseServerCallback and may be an HTTP status text such as HTTP
        // 500 or an exception message.
        callback.onInitResult(-1, message);
      }
    });
  }

  public void login() {
    HuoUnionUser.getInstance().login();
  }

  public void logout() {
    HuoUnionUser.getInstance().logout();
    // Reports 0 right after asking the user module to log out, without waiting for it.
    callback.onLogoutFinished(0);
  }

  public void switchLogin() {
    // Reports 1 on the same callback that logout uses, without logging out here, so the game tells
    // switching from logging out by the code alone.
    callback.onLogoutFinished(1);
  }

  // HuoUnion 没有自己的退出界面，由接入方决定
  public void exitGame() {
    // The game gets -1 and decides for itself, for instance by calling showDefaultExitUI, whose
    // buttons report 1 for yes and 0 for no.
    callback.onExitGameResult(-1);
  }

  public void showDefaultExitUI() {
    new AlertDialog.Builder(activity)
            .setTitle("Exit")
            .setMessage("Exit the game?")
            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                callback.onExitGameResult(1);
              }
            })
            .setNegativeButton("No", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                callback.onExitGameResult(0);
              }
            })
            .show();
  }

  /**
   * Finishes the activity passed in, which need not be the stored one, after recording the exit
   * with the tracker.
   */
  public void killGame(Activity activity) {
    ReyunTracker.trackExit();
    activity.finish();
  }

  public void showFloatButton() {
    // Built once per activity and reused, so repeated calls only make it visible again.
    if (floatButton == null) {
      floatButton = new Button(activity);
      floatButton.setText("Account");
      floatButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          switchLogin();
        }
      });
      // Added on top of the game's content in the top end corner, sized to its text.
      activity.addContentView(floatButton, new FrameLayout.LayoutParams(
              ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
              Gravity.TOP | Gravity.END));
    }
    floatButton.setVisibility(View.VISIBLE);
  }

  public void hideFloatButton() {
    // Before the first show there is no button, and hiding does nothing.
    if (floatButton != null) {
      floatButton.setVisibility(View.GONE);
    }
  }

  public void onNewIntent(Intent intent) {
    LogUtils.d("onNewIntent " + intent);
  }

  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    LogUtils.d("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions)
               + " " + Arrays.toString(grantResults));
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    LogUtils.d("onActivityResult " + requestCode + " " + resultCode + " " + data);
  }

  public void onRestart() {
    LogUtils.d("onRestart");
  }
}

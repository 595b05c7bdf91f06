/*
 * The interface the game integrator implements to receive SDK results. HuoUnionUser and
 * HuoUnionPay invoke the login and pay methods from Retrofit callbacks, which always run on the
 * main thread.
 */
package com.zenrotor.huounion.sdk.plugin;

import com.zenrotor.huounion.sdk.domain.pojo.UserToken;

/**
 * HuoUnion SDK 回调给接入方的结果
 */
public interface IHuoUnionSDKCallback {

  // code 1 成功，-1 失败
  void onInitResult(int code, String msg);

  void onLoginSuccess(UserToken token);

  /**
   * code is the server's Result code, or -1 when no Result arrived.
   */
  void onLoginFail(int code, String msg);

  void onPaySuccess();

  /**
   * Gets the same code rule as onLoginFail.
   */
  void onPayFail(int code, String msg);

  // type 0 登出，1 切换账号
  void onLogoutFinished(int type);

  // -1 SDK没有退出界面，1 确认退出，0 取消
  void onExitGameResult(int code);

  void submitRoleEventResult(int code, String msg);
}

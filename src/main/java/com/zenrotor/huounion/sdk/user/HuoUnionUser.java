/*
 * Runs the HuoUnion account flow. login builds an account-and-password dialog in code, prefilled
 * from the latest saved account, checks both fields, then sends them to the server. A successful
 * reply records memId, saves the account, tracks it, reports the event and calls back.
 * switchLogin, logout and submitRoleEvent report events whose context is the shared memId of the
 * singleton, so their results depend on whether a login has succeeded.
 */
package com.zenrotor.huounion.sdk.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.analytics.ReyunTracker;
import com.zenrotor.huounion.sdk.domain.BaseServerCallback;
import com.zenrotor.huounion.sdk.domain.NetworkApi;
import com.zenrotor.huounion.sdk.domain.pojo.Result;
import com.zenrotor.huounion.sdk.domain.pojo.UserDb;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.tracker.EventManager;
import com.zenrotor.huounion.sdk.user.db.UserDbManager;
import com.zenrotor.huounion.sdk.util.stream.StringUtils;

/**
 * 用户登录、登出、切换账号与角色数据上报
 */
public class HuoUnionUser {

  private static HuoUnionUser instance;

  /**
   * Stays "" until a login succeeds, and logout resets it to "". report always sends it as the
   * event context.
   */
  private String memId = ""; // 当前登录用户的 sdk_mem_id

  public static HuoUnionUser getInstance() {
    if (instance == null) {
      instance = new HuoUnionUser();
    }
    return instance;
  }

  /**
   * 显示登录框，账号密码取自最近登录的用户；为空时提示并保持登录框
   */
  public void login() {
    // Needs HuoUnionHelper to hold the current activity, because the dialog and its views are
    // created on it.
    final Activity activity = HuoUnionHelper.getInstance().getActivity();
    final EditText account = new EditText(activity);
    account.setHint("Account");
    final EditText password = new EditText(activity);
    password.setHint("Password");
    // Combining the text class with the password variation hides the typed characters.
    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    UserDb latest = UserDbManager.getInstance().getLatestUser();
    // Prefilling only happens when an account was saved before. The test's second login shows
    // "alice" and "secret" this way.
    if (latest != null) {
      account.setText(latest.h_username);
      password.setText(latest.h_password);
    }
    LinearLayout layout = new LinearLayout(activity);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.addView(account);
    layout.addView(password);

    // A null positive listener is passed here; the real one is attached after show().
    final AlertDialog dialog = new AlertDialog.Builder(activity)
            .setTitle("HuoUnion login")
            .setView(layout)
            .setCancelable(false)
            .setPositiveButton("Login", null)
            .show();
    // getButton returns null before show(). Replacing the listener also stops AlertDialog's
    // automatic dismiss, which is what keeps the dialog open after an empty field.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String username = account.getText().toString();
        String pwd = password.getText().toString();
        // Only null or zero length counts as empty, so an all-space account passes this check.
        if (StringUtils.isEmpty(username) || StringUtils.isEmpty(pwd)) {
          Toast.makeText(activity, "Please enter your account and password", Toast.LENGTH_SHORT).show();
          return;
        }
        // The dialog closes before the request, so a failed login leaves no dialog open. The
        // integrator then gets onLoginFail instead.
        dialog.dismiss();
        login(activity, username, pwd);
      }
    });
  }

  private void login(final Activity activity, final String username, final String password) {
    // The login event is opened with the username and later closed with either the mem id or the
    // error message.
    EventManager.getInstance().putEvent(EventManager.EVENT_LOGIN, username);
    NetworkApi.getInstance().login(username, password).enqueue(new BaseServerCallback<UserToken>() {
      @Override
      public void onSuccess(UserToken token, String message) {
        // memId is set first, so any report made from the callbacks that follow already carries
        // the new user.
        memId = token.cp_mem_id;
        // Saves the username and password as typed, with ch left null.
        UserDbManager.getInstance().saveUser(new UserDb(token.cp_mem_id, username, password, null));
        // Each successful login tracks both a register and a login under the same id.
        ReyunTracker.trackRegisterAccount(activity, token.cp_mem_id);
        ReyunTracker.trackLogin(token.cp_mem_id);
        EventManager.getInstance().submitEvent(EventManager.EVENT_LOGIN, true, token.cp_mem_id);
        HuoUnionHelper.getInstance().getCallback().onLoginSuccess(token);
      }

      @Override
      public void onError(Result<UserToken> result, String message) {
        EventManager.getInstance().submitEvent(EventManager.EVENT_LOGIN, false, message);
        // As in HuoUnionPay, a missing Result becomes code -1.
        HuoUnionHelper.getInstance().getCallback().onLoginFail(result == null ? -1 : result.code, message);
      }
    });
  }

  public void switchLogin() {
    // memId is not cleared here, so the switch event carries the current user, who stays set until
    // the next login replaces them.
    report(EventManager.EVENT_SWITCH_LOGIN, memId);
    login();
  }

  public void logout() {
    // Reporting first and clearing afterwards makes the logout event name the user who is leaving.
    report(EventManager.EVENT_LOGOUT, memId);
    memId = "";
  }

  public void submitRoleEvent(HuoUnionUserInfo userInfo) {
    // The role data reaches the server as a JSON string in the event field, which is what the role
    // test parses back.
    report(EventManager.EVENT_SUBMIT_ROLE, new Gson().toJson(userInfo));
  }

  // 上报事件，上下文为当前用户
  private void report(String name, String event) {
    // Opens and immediately submits the event as successful, with memId as context. Before any
    // login that context is "".
    EventManager.getInstance().putEvent(name, event);
    EventManager.getInstance().submitEvent(name, true, memId);
  }
}

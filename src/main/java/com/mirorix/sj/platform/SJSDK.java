/*
 * Singleton bridge between the game and its channel plugins. The game registers a listener and
 * then calls init with its activity, which runs two chained permission checks and creates the user
 * and pay plugins only in the innermost success; until then every login, pay or similar call is
 * skipped. Plugins report back through the on...Result methods, which all lead to the one
 * listener, and the activity's lifecycle events are passed to the current IActivityCallback.
 */
package com.mirorix.sj.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.mirorix.sj.bean.SJPayParams;
import com.mirorix.sj.bean.SJSDKParams;
import com.mirorix.sj.bean.SJUserExtraData;
import com.mirorix.sj.callinterface.IActivityCallback;
import com.mirorix.sj.callinterface.IPay;
import com.mirorix.sj.callinterface.IPermissionCallBack;
import com.mirorix.sj.callinterface.ISJSDKListener;
import com.mirorix.sj.callinterface.IUser;
import com.mirorix.sj.callinterfaceimpl.ActivityCallbackAdapter;
import com.mirorix.sj.log.Log;
import com.mirorix.sj.utils.CheckPermissionUtil;
import com.sj.sdk.BiaoHePay;
import com.sj.sdk.BiaoHeUser;

/**
 * The SDK layer the game talks to: it hands the game's calls to the channel plugins, the game's
 * activity events to the activity callback last set, and the results to the game's listener.
 */
public class SJSDK {
    private static final String TAG = "SJSDK";
    /**
     * Created lazily by the first getInstance call and then shared by every caller.
     */
    private static SJSDK instance;

    private Application application;
    /**
     * Null until onAppAttachBaseContext runs; getSDKParams returns whatever is here.
     */
    private SJSDKParams sdkParams;
    /**
     * Starts as the do-nothing adapter, so the forwarding methods never need a null check.
     */
    private IActivityCallback activityCallback = new ActivityCallbackAdapter();
    /**
     * May be null; results raised while it is null are only logged.
     */
    private ISJSDKListener listener;
    /**
     * Both plugins stay null until the second permission check in init succeeds.
     */
    private IUser user;
    private IPay pay;

    private SJSDK() {
    }

    public static SJSDK getInstance() {
        if (instance == null) {
            instance = new SJSDK();
        }
        return instance;
    }

    public void onAppAttachBaseContext(Application application, Context context) {
        Log.d(TAG, "onAppAttachBaseContext");
        this.application = application;
        sdkParams = new SJSDKParams();
    }

    public void onAppCreate(Application application) {
        Log.d(TAG, "onAppCreate");
        this.application = application;
    }

    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
        Log.d(TAG, "onAppConfigurationChanged " + newConfig);
    }

    public void onTerminate() {
        Log.d(TAG, "onTerminate");
    }

    public SJSDKParams getSDKParams() {
        return sdkParams;
    }

    public void setSDKListener(ISJSDKListener listener) {
        this.listener = listener;
    }

    /**
     * The newest callback replaces the one before.
     */
    public void setActivityCallback(IActivityCallback callback) {
        this.activityCallback = callback;
    }

    /**
     * Checks the SDK's own permissions, then the third parties', then creates the plugins.
     */
    public void init(final Activity activity) {
        Log.d(TAG, "init");
        // The third-party check starts only from the first check's success, so the order is SDK
        // permissions, then third-party permissions, then plugins; if either check never succeeds,
        // no plugins are created.
        CheckPermissionUtil.checkPermission(activity, CheckPermissionUtil.LOCAL_PERMISSIONS, new IPermissionCallBack() {
            @Override
            public void success() {
                CheckPermissionUtil.checkPermission(activity, CheckPermissionUtil.THIRD_PERMISSIONS, new IPermissionCallBack() {
                    @Override
                    public void success() {
                        // Each init that gets this far replaces the plugins with new ones bound to
                        // this activity.
                        user = new BiaoHeUser(activity);
                        pay = new BiaoHePay(activity);
                    }
                });
            }
        });
    }

    public void login() {
        if (supports(user, "login")) {
            user.login();
        }
    }

    public void logout() {
        if (supports(user, "logout")) {
            user.logout();
        }
    }

    public void switchLogin() {
        if (supports(user, "switchLogin")) {
            user.switchLogin();
        }
    }

    public void exit() {
        if (supports(user, "exit")) {
            user.exit();
        }
    }

    public void submitExtraData(SJUserExtraData data) {
        if (supports(user, "submitExtraData")) {
            user.submitExtraData(data);
        }
    }

    public void pay(SJPayParams params) {
        // The same rule as supports, written out because this plugin is an IPay.
        if (pay != null && pay.isSupportMethod("pay")) {
            pay.pay(params);
        }
    }

    /**
     * A missing plugin counts as unsupported, so calls made before init finishes do nothing and
     * report nothing.
     */
    private boolean supports(IUser plugin, String methodName) {
        return plugin != null && plugin.isSupportMethod(methodName);
    }

    public void onInitResult(int code, String msg) {
        onResult(code, msg);
    }

    public void onLoginResult(int code, String msg) {
        onResult(code, msg);
    }

    public void onPayResult(int code, String msg) {
        onResult(code, msg);
    }

    /**
     * Logout carries only a code; the listener gets an empty message.
     */
    public void onLogout(int code) {
        onResult(code, "");
    }

    /**
     * All four result paths end here, so the listener can tell results apart only by their code
     * and message.
     */
    private void onResult(int code, String msg) {
        Log.d(TAG, "onResult " + code + " " + msg);
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }

    /**
     * Each forwarder uses the callback that is current when it is called, so a callback set later
     * sees only later events.
     */
    public void onCreate(Bundle savedInstanceState) {
        activityCallback.onCreate(savedInstanceState);
    }

    public void onResume() {
        activityCallback.onResume();
    }

    public void onStop() {
        activityCallback.onStop();
    }

    public void onRestart() {
        activityCallback.onRestart();
    }

    public void onBackPressed() {
        activityCallback.onBackPressed();
    }

    public void onNewIntent(Intent intent) {
        activityCallback.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        activityCallback.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        activityCallback.onRequestPermissionResult(requestCode, permissions, grantResults);
    }
}

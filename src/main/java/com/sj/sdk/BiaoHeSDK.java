/*
 * Lazily created singleton that adapts the Huo union SDK to the SJSDK platform. initSDK has to run
 * first: it stores the Activity, builds one callback that turns union results (init, login, pay,
 * logout, exit) into SJSDK result calls with fixed codes, registers lifecycle hooks that relay
 * Activity events to HuoUnionHelper, and only then starts the union init. login, logout, pay,
 * submitGameData and switchLogin call the union SDK directly and return nothing. Their outcomes
 * come back through that shared callback, which also keeps the isLogin flag current.
 */
package com.sj.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.HuoUnionPay;
import com.zenrotor.huounion.sdk.pay.Order;
import com.zenrotor.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.zenrotor.huounion.sdk.user.HuoUnionUser;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.mirorix.sj.bean.SJPayParams;
import com.mirorix.sj.bean.SJSDKParams;
import com.mirorix.sj.bean.SJUserExtraData;
import com.mirorix.sj.callinterfaceimpl.ActivityCallbackAdapter;
import com.mirorix.sj.platform.SJSDK;

import org.json.JSONObject;

public class BiaoHeSDK {
    /**
     * Single shared instance, created on the first getInstance call and reused after that.
     */
    private static BiaoHeSDK instance = null;
    /**
     * Built in initSDK and handed to the union init; it stays null until initSDK has run.
     */
    private IHuoUnionSDKCallback iHuoUnionSDKCallback;
    private static final String TAG = "BiaoHeSDK";
    private Activity context;
    /**
     * Set true on login success, and false on login failure or on logout.
     */
    private boolean isLogin = false;
    /**
     * Holds the last init outcome: true after code 1 and false after code -1, while any other code
     * leaves it unchanged.
     */
    private boolean sdkIsInitialized = false;
    private long uid;

    private BiaoHeSDK() {
    }


    /**
     * Packs the member id and token under the keys mem_id and user_token. For example, ("42",
     * "abc") gives {"mem_id":"42","user_token":"abc"}. If put throws, the trace is printed and the
     * partly filled object is still returned.
     */
    private String encodeLoginResult(String memId, String userToken) {

        JSONObject object = new JSONObject();

        try {
            object.put("mem_id", memId);
            object.put("user_token", userToken);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BiaoHeSDK getInstance() {
        if (instance == null) {
            instance = new BiaoHeSDK();
            Log.e(TAG,"getInstance");
        }
        return instance;
    }

    /**
     * The outcome is delivered later to onExitGameResult, which chooses between killing the game
     * and showing the default exit UI.
     */
    public void exit(Activity activity) {
        Log.e(TAG,"logout");
        HuoUnionHelper.getInstance().exitGame();
    }

    /**
     * The callback and the lifecycle adapter are both set up before the union init starts, so the
     * init result and later Activity events already have handlers.
     */
    public void initSDK(final Activity activity) {
        context = activity;
        Log.e(TAG,"context--"+context);

        Log.e(TAG, "sdk start init=---");
        iHuoUnionSDKCallback = new IHuoUnionSDKCallback() {
            @Override
            public void onInitResult(int code, String msg) {
                Log.d(TAG, "onInitResult is " + code+"msg---"+msg);
                // Code -1 is sent to SJSDK as init code 2 with the union message appended, and
                // code 1 as init code 1. Any other code sends no init result at all.
                if (code == -1) {
                    sdkIsInitialized = false;
                    SJSDK.getInstance().onInitResult(2, "CODE_INIT_FAIL" + msg);
                } else if (code == 1) {
                    sdkIsInitialized = true;
                    SJSDK.getInstance().onInitResult(1, "CODE_INIT_SUCCESS");
                }
            }

            @Override
            public void onLoginSuccess(UserToken token) {
                isLogin = true;
                // The SJSDK login result is the JSON built from cp_mem_id and cp_user_token, sent
                // with code 3.
                String cp_mem_id = token.cp_mem_id;
                String cp_user_token = token.cp_user_token;

                String result = encodeLoginResult(cp_mem_id, cp_user_token);

                SJSDK.getInstance().onLoginResult(3, result);

            }

            @Override
            public void onLoginFail(int code, String msg) {
                Log.e(TAG, "BiaoHeSDK fail login =---");
                isLogin = false;
                // Code 4 goes with text carrying the union code and message, e.g. code 5 and msg
                // "x" give "code==5==msg==x".
                SJSDK.getInstance().onLoginResult(4, "code==" + code + "==msg==" + msg);
            }

            @Override
            public void onPaySuccess() {
                Log.e(TAG,"onPaySuccess--");
                // Success is passed on as code 12 with a fixed text.
                SJSDK.getInstance().onPayResult(12, "onPaySuccess");

            }

            @Override
            public void onPayFail(int code, String msg) {

                Log.e(TAG,"onPayFail--code--"+code+"---msg--"+msg);
                // The union failure code and message are only logged; SJSDK always gets code 13
                // with a fixed text.
                SJSDK.getInstance().onPayResult(13, "onPayFail");

            }

            @Override
            public void onLogoutFinished(int type) {
                Log.e(TAG, "onLogoutFinished=--");
                Log.e(TAG,"登出成功，类型type="+type);
                // The login flag is cleared before SJSDK hears code 10; type 1 then also opens the
                // switch-login flow at once.
                isLogin = false;
                SJSDK.getInstance().onLogout(10);
                if (type == 1) {
                    HuoUnionUser.getInstance().switchLogin();
                }
            }

            @Override
            public void onExitGameResult(int code) {
                // Code 0 does nothing here, 1 kills the game using the Activity captured by
                // initSDK, and -1 shows the union default exit dialog.
                Log.d(TAG, "onExistResult is " + code);
                // 此处仅供参考
                // 在SDK没有自定义的退出游戏，游戏自己有的退出游戏，弹出游戏窗
                if (code == 0) {

                } else if (code == 1) {
                    HuoUnionHelper.getInstance().killGame(activity);
                } else if (code == -1) {
                    // 游戏实现多个地方调用到退出的估计，fake退出游戏显示下面的UI
                    HuoUnionHelper.getInstance().showDefaultExitUI();
                }
            }

            @Override
            public void submitRoleEventResult(int code, String msg) {

            }
        };


        // Each override except onBackPressed calls super first. It then relays the event to the
        // union helper, so that the float button, intents, permission results, activity results
        // and restarts reach the union SDK. onCreate only logs.
        SJSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {


            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                Log.e(TAG, "setActivityCallback=---");

                Log.e(TAG, "sdk start init=---");
            }

            // The back key starts the union exit flow instead of calling super; the result then
            // arrives in onExitGameResult.
            @Override
            public void onBackPressed() {
                // 点击 返回键 回调
                HuoUnionHelper.getInstance().exitGame();

            }

            @Override
            public void onResume() {
                super.onResume();
                // App 的 onResume() 调用时回调接口
                Log.e(TAG, "sdk onResume---");
                // The float button is shown on each resume and hidden on each stop, so its
                // visibility follows whether the Activity is in the foreground.
                HuoUnionHelper.getInstance().showFloatButton();
            }

            @Override
            public void onStop() {
                super.onStop();
                // App 的 onStop() 调用时回调接口
                Log.e(TAG, "sdk onStop---");
                HuoUnionHelper.getInstance().hideFloatButton();
            }

            @Override
            public void onNewIntent(Intent intent) {
                super.onNewIntent(intent);
                // App onNewIntent() 调用时回调接口
                HuoUnionHelper.getInstance().onNewIntent(intent);
            }

            @Override
            public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
                super.onRequestPermissionResult(requestCode, permissions, grantResults);
                // App onRequestPermissionsResult() 调用时回调接口
                // 权限调试，此处调用请勿删除
                HuoUnionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
                // App onActivityResult() 调用时回调接口
                // 不要忘记
                HuoUnionHelper.getInstance().onActivityResult(requestCode, resultCode, data);
            }

            @Override
            public void onRestart() {
                super.onRestart();
                // App 的 onRestart() 调用时回调接口
                // 不要忘记
                HuoUnionHelper.getInstance().onRestart();
            }
        });
        // Init is started last, once both handlers are registered, so its result reaches
        // onInitResult.
        HuoUnionHelper.getInstance().init(activity, iHuoUnionSDKCallback, false);

    }

    /**
     * The params are accepted, but initialization runs exactly as in initSDK.
     */
    public void initSDKFromApplication(Activity activity, SJSDKParams params) {
        initSDK(activity);
    }
    /**
     * The outcome arrives through onLoginSuccess or onLoginFail, not as a return value.
     */
    public void login(Activity activity) {
        Log.e(TAG,"login");
        HuoUnionHelper.getInstance().login();
    }

    /**
     * Completion is reported through onLogoutFinished, which clears isLogin and notifies SJSDK.
     */
    public void logout(Activity activity) {
        Log.e(TAG,"logout");
        HuoUnionHelper.getInstance().logout();
    }

    /**
     * A null params object sends no order and reports no result.
     */
    public void pay(SJPayParams sjPayParams, Activity context) {
        if (sjPayParams!=null){
            Log.e(TAG, "pay--getPrice" + sjPayParams.getPrice() + "---CurrencyType--" + sjPayParams.getCurrencyType() + "--ServerId-" + sjPayParams.getServerId() + "---ProductDes---" + sjPayParams.getProductDesc());

            Order order = new Order();
            // The same order id serves both as the CP order id and as the pass-through ext field.
            order.setCpOrderId(sjPayParams.getOrderID());// 尽量保证CP的唯一性
            order.setCurrency(sjPayParams.getCurrencyType());// 币种，货币单位
            // The 0.1f fallback is kept only if getPrice throws.
            float price = 0.1f;
            try {
                price = sjPayParams.getPrice();
            } catch (Exception e) {
                e.printStackTrace();
            }
            order.setProductPrice(price);// 金额
            order.setProductName(sjPayParams.getProductName());// 商品名称
            order.setExt(sjPayParams.getOrderID());// 此订单透传字段，请勿包含中文，URL以及MD5等字符
            order.setProductCnt(sjPayParams.getBuyNum());// 购买数量
            order.setIsStandard(2);
            order.setProductDesc(sjPayParams.getProductDesc());
            order.setProductId(sjPayParams.getProductId());
            // The outcome of the order comes back through onPaySuccess or onPayFail.
            HuoUnionPay.getInstance().pay(order);

        }

    }

    /**
     * Null or empty strings become "" and an empty level or vip becomes 0. Otherwise level and vip
     * go through Integer.parseInt, so a value such as "10a" throws NumberFormatException out of
     * this method.
     */
    public void submitGameData(SJUserExtraData data, Activity context) {
        int dataType = data.getDataType();
        Log.e(TAG,"datatype"+dataType);
        HuoUnionUserInfo gameInfo = new HuoUnionUserInfo();
        gameInfo.setServerId(String.valueOf(data.getServerID()));
        if (TextUtils.isEmpty(data.getServerName())) {
            gameInfo.setServerName("");
        } else {
            gameInfo.setServerName(data.getServerName());
        }
        // Online time is in whole seconds, truncated, e.g. 5999 ms becomes 5.
        gameInfo.setOnlineTime(System.currentTimeMillis() / 1000);

        if (TextUtils.isEmpty(data.getRoleID())) {
            gameInfo.setRoleId("");
        } else {
            gameInfo.setRoleId(data.getRoleID());
        }
        if (TextUtils.isEmpty(data.getRoleName())) {
            gameInfo.setRoleName("");
        } else {
            gameInfo.setRoleName(data.getRoleName());
        }

        if (TextUtils.isEmpty(data.getRoleLevel())) {
            gameInfo.setRoleLevel(0);
        } else {
            gameInfo.setRoleLevel(Integer.parseInt(data.getRoleLevel()));
        }

        if (TextUtils.isEmpty(data.getVip())) {
            gameInfo.setRoleVip(0);
        } else {
            gameInfo.setRoleVip(Integer.parseInt(data.getVip()));
        }


        // 数据类型 3/2/4 对应事件 1/2/3
        if (dataType == 3) {
            gameInfo.setEvent("1");
        } else if (dataType == 2) {
            gameInfo.setEvent("2");
        } else if (dataType == 4) {
            gameInfo.setEvent("3");
        }

        // The record is submitted for every data type; types other than 3, 2 and 4 leave the event
        // unset.
        HuoUnionUser.getInstance().submitRoleEvent(gameInfo);
    }


    /**
     * Goes through HuoUnionHelper, whereas the type-1 logout path in the callback uses
     * HuoUnionUser.switchLogin.
     */
    public void switchLogin() {
        Log.e(TAG,"switchLogin");
        HuoUnionHelper.getInstance().switchLogin();
    }


}

/*
 * User-side bridge that starts SDK initialization as soon as it is constructed. It then forwards
 * login, switch, logout, exit and role-data calls to the BiaoHeSDK singleton, passing the Activity
 * stored at construction.
 */
package com.sj.sdk;

import android.app.Activity;

import com.mirorix.sj.bean.SJUserExtraData;
import com.mirorix.sj.callinterfaceimpl.SJUserAdapter;
import com.mirorix.sj.log.Log;
import com.mirorix.sj.platform.SJSDK;
import com.mirorix.sj.utils.Util;

public class BiaoHeUser extends SJUserAdapter {

    /**
     *  SDK 支持的功能,SJUser接口中的对应方法，如不支持则不设置supportedMethods
     */
    private String[] supportedMethods = new String[]{"login", "logout", "switchLogin", "submitExtraData","exit"};

    private Activity context;

    public BiaoHeUser(Activity activity) {
        context = activity;
        Log.e("BiaoHeSDK","BiaoHeSDK_context"+context);
        // Constructing this object is what registers the callback and starts the union init, so it
        // must exist before login results can come back.
        BiaoHeSDK.getInstance().initSDKFromApplication(activity, SJSDK.getInstance().getSDKParams());
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Only names listed in supportedMethods report true; any other name reports false.
        return Util.contain(supportedMethods, methodName);
    }

    @Override
    public void login() {
        BiaoHeSDK.getInstance().login(context);
    }

    @Override
    public void switchLogin() {
        BiaoHeSDK.getInstance().switchLogin();
    }

    @Override
    public void logout() {
        BiaoHeSDK.getInstance().logout(context);
    }

    @Override
    public void exit() {
        BiaoHeSDK.getInstance().exit(context);
    }

    @Override
    public void submitExtraData(SJUserExtraData sjUserExtraData) {
        BiaoHeSDK.getInstance().submitGameData(sjUserExtraData, context);
    }
}

/*
 * Forwards each application lifecycle callback to the SJSDK singleton and then to the HuoUnionSDK
 * singleton, always after the framework's own handling. Log is set up in attachBaseContext before
 * either SDK is notified, and it is torn down in onTerminate.
 */
package com.mirorix.sj.platform;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.mirorix.sj.log.Log;

/**
 * SDK声明的Application, 游戏可以继承, 在此基础上添加自己的逻辑
 */
public class SJApplication extends Application {
    private static final String TAG = "BiaoHeSDK";

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.init(base);
        SJSDK.getInstance().onAppAttachBaseContext(this, base);
        HuoUnionSDK.getInstance().onAppAttachBaseContext(this, base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SJSDK.getInstance().onAppConfigurationChanged(this, newConfig);
        HuoUnionSDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SJSDK.getInstance().onAppCreate(this);
        HuoUnionSDK.getInstance().onAppCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        SJSDK.getInstance().onTerminate();
        // Log.destory runs between the two SDK terminate calls, so HuoUnionSDK's onAppTerminate
        // runs after Log has been destroyed.
        Log.destory();
        HuoUnionSDK.getInstance().onAppTerminate();
    }
}

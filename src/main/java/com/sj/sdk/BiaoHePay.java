/*
 * Payment bridge that logs the account id and then hands each pay request, with the Activity given
 * at construction, to the BiaoHeSDK singleton; every method name is reported as supported.
 */
package com.sj.sdk;

import android.app.Activity;
import android.util.Log;

import com.mirorix.sj.bean.SJPayParams;
import com.mirorix.sj.callinterface.IPay;

public class BiaoHePay implements IPay {

    private Activity context;

    public BiaoHePay(Activity activity) {
        context = activity;
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        //接入者根据自己的业务是否需要填写该方法
        return true;
    }

    @Override
    public void pay(SJPayParams sjPayParams) {
        Log.e("BiaoHe","pay--SJPayParams"+sjPayParams.getAccountId());
        BiaoHeSDK.getInstance().pay(sjPayParams,context);
    }
}

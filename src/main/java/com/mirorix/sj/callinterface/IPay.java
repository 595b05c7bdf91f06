/*
 * Pay plugin; SJSDK checks isSupportMethod("pay") before it calls pay.
 */
package com.mirorix.sj.callinterface;

import com.mirorix.sj.bean.SJPayParams;

public interface IPay {
    boolean isSupportMethod(String methodName);

    void pay(SJPayParams payParams);
}

/*
 * Account plugin; before each call SJSDK asks isSupportMethod with that method's name and skips
 * the call on false.
 */
package com.mirorix.sj.callinterface;

import com.mirorix.sj.bean.SJUserExtraData;

public interface IUser {
    boolean isSupportMethod(String methodName);

    void login();

    void switchLogin();

    void logout();

    void exit();

    void submitExtraData(SJUserExtraData extraData);
}

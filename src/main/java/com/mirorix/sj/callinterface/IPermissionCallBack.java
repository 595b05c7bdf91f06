/*
 * SJSDK.init chains two permission checks; success starts the next step.
 */
package com.mirorix.sj.callinterface;

public interface IPermissionCallBack {
    void success();
}

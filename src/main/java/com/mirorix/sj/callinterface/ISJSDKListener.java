/*
 * SJSDK routes init, login, pay and logout results here; logout's message is empty.
 */
package com.mirorix.sj.callinterface;

/**
 * The game's listener: each SDK result comes back as a code and a message.
 */
public interface ISJSDKListener {
    void onResult(int code, String msg);
}

/*
 * Stand-in for the Reyun analytics SDK, which no registry serves: it records and logs each call
 * that ReyunTracker makes, and sends nothing anywhere.
 */
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Tracking {
    private static final String TAG = "Tracking";

    /** Each call, as its name and arguments, oldest first. */
    public static final List<String> calls = new ArrayList<>();

    private static void record(String call) {
        calls.add(call);
        Log.d(TAG, call);
    }

    public static void setDebugMode(boolean debug) {
        record("setDebugMode " + debug);
    }

    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        record("initWithKeyAndChannelId " + appKey + " " + channelId);
    }

    public static void setRegisterWithAccountID(String accountId) {
        record("setRegisterWithAccountID " + accountId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        record("setLoginSuccessBusiness " + accountId);
    }

    public static void setPayment(String transactionId, String paymentType, String currencyType, float currencyAmount) {
        record("setPayment " + transactionId + " " + paymentType + " " + currencyType + " " + currencyAmount);
    }

    public static void exitSdk() {
        record("exitSdk");
    }
}

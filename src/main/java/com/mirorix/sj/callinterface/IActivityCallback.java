/*
 * Receives the game activity's lifecycle, intent, result and permission events from SJSDK, which
 * forwards each one to the callback set last; ActivityCallbackAdapter is the do-nothing default.
 */
package com.mirorix.sj.callinterface;

import android.content.Intent;
import android.os.Bundle;

/**
 * The game activity's events, handed on by SJSDK.
 */
public interface IActivityCallback {
    void onCreate(Bundle savedInstanceState);

    void onResume();

    void onStop();

    void onRestart();

    void onBackPressed();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);
}

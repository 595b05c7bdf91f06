/*
 * Does nothing for every event. SJSDK starts with one as its activity callback, so it can forward
 * events without a null check, and they are dropped until setActivityCallback installs another.
 * Subclasses can override just the events they need.
 */
package com.mirorix.sj.callinterfaceimpl;

import android.content.Intent;
import android.os.Bundle;

import com.mirorix.sj.callinterface.IActivityCallback;

public class ActivityCallbackAdapter implements IActivityCallback {
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}

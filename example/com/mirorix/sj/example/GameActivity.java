/*
 * Hosts the game screen and connects it to SJSDK. onCreate registers a listener that stores and
 * prints every result, then starts the SDK. Each lifecycle, intent, activity-result and permission
 * event is then handed straight to SJSDK, which passes it on to its activity callback. GamePlayer
 * drives this activity and reads the stored results.
 */
package com.mirorix.sj.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mirorix.sj.callinterface.ISJSDKListener;
import com.mirorix.sj.platform.SJSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's part: it listens to SJSDK, prints each result, starts the SDK and hands its
 * activity events on.
 */
public class GameActivity extends Activity {
    /** Each result the game heard, as "code message". */
    public final List<String> results = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is set before init so that results raised while init runs already reach it.
        SJSDK.getInstance().setSDKListener(new ISJSDKListener() {
            @Override
            public void onResult(int code, String msg) {
                results.add(code + " " + msg);
                System.out.println(code + " " + msg);
            }
        });
        // init runs on every onCreate, so a recreated activity sets the SDK up again with itself
        // as the activity.
        SJSDK.getInstance().init(this);
        SJSDK.getInstance().onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SJSDK.getInstance().onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SJSDK.getInstance().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SJSDK.getInstance().onRestart();
    }

    @Override
    public void onBackPressed() {
        // super is never called, so Back does not finish the activity by itself; only SJSDK's
        // activity callback gets the press.
        SJSDK.getInstance().onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SJSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SJSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SJSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }
}

/*
 * Drives GameActivity like a player. The constructor creates and resumes the activity, and play
 * maps one action word to an SJSDK call, a dialog button, a view click or a permission answer.
 * settle then runs the main looper until it is quiet and prints any new dialog, toast or finish.
 * lastDialog, toasts and orders carry state from one action to the next, so account, yes and no
 * act on the dialog the previous settle saw.
 */
package com.mirorix.sj.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mirorix.sj.bean.SJPayParams;
import com.mirorix.sj.bean.SJUserExtraData;
import com.mirorix.sj.platform.SJSDK;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The player: starts the game activity under Robolectric, plays the start's actions on it and
 * prints the dialogs and messages that show.
 */
public class GamePlayer {
    public final ActivityController<GameActivity> controller;
    public final GameActivity game;
    /**
     * The newest dialog seen by the last settle; account, yes and no click on it, so it must be an
     * AlertDialog by then.
     */
    private Dialog lastDialog;
    /**
     * Toast count already printed, so each settle reports only toasts that are new.
     */
    private int toasts;
    /**
     * Counts orders so that each pay gets a new ID: order-1, order-2 and so on.
     */
    private int orders;

    public GamePlayer() {
        // setup takes the activity through create, start and resume, so SJSDK.init has already
        // been called before the first settle.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        game = controller.get();
        settle();
    }

    public void play(String action) {
        // A limit of -1 keeps empty trailing fields: account:hero: gives ["account", "hero", ""],
        // an empty password.
        String[] words = action.split(":", -1);
        switch (words[0]) {
            case "grant":
            case "deny":
                answerPermissions(words[0].equals("deny"));
                break;
            case "login":
                SJSDK.getInstance().login();
                break;
            case "account":
                // Expects the login dialog's custom view to be a LinearLayout whose first two
                // children are the account and password fields.
                LinearLayout fields = (LinearLayout) shadowOf((AlertDialog) lastDialog).getView();
                ((EditText) fields.getChildAt(0)).setText(words[1]);
                ((EditText) fields.getChildAt(1)).setText(words[2]);
                ((AlertDialog) lastDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                break;
            case "role":
                SJSDK.getInstance().submitExtraData(role(Integer.parseInt(words[1])));
                break;
            case "pay":
                SJSDK.getInstance().pay(order(Float.parseFloat(words[1])));
                break;
            case "switch":
                SJSDK.getInstance().switchLogin();
                break;
            case "float":
                ViewGroup content = game.findViewById(android.R.id.content);
                // The float button is the last view in the content frame, since addContentView
                // appends it; clicking it runs HuoUnionHelper.switchLogin.
                content.getChildAt(content.getChildCount() - 1).performClick();
                break;
            case "logout":
                SJSDK.getInstance().logout();
                break;
            case "exit":
                SJSDK.getInstance().exit();
                break;
            case "back":
                // Calls the activity directly; GameActivity hands Back to SJSDK only, without
                // finishing.
                game.onBackPressed();
                break;
            case "yes":
            case "no":
                ((AlertDialog) lastDialog).getButton(words[0].equals("yes")
                        ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
                break;
            default:
                throw new IllegalArgumentException("unknown action: " + action);
        }
        // Every action ends with settle, so answers posted from other threads are handled before
        // the next action starts.
        settle();
    }

    /**
     * Answers the last permission request, all granted or the first one denied, while the
     * system's permission dialog keeps the game paused.
     */
    private void answerPermissions(boolean denyFirst) {
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        String[] permissions = request.requestedPermissions;
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            // Only the first permission can be denied; entries left at zero mean granted, because
            // PERMISSION_GRANTED is 0.
            if (denyFirst && i == 0) {
                results[i] = PackageManager.PERMISSION_DENIED;
            } else {
                // Granting on the shadow application makes later checkSelfPermission calls see
                // these permissions as held.
                shadowOf(game.getApplication()).grantPermissions(permissions[i]);
            }
        }
        System.out.println("[permissions] " + Arrays.toString(permissions) + " " + Arrays.toString(results));
        // The pause and resume around the answer follow the real order, and the resume reaches
        // SJSDK.onResume through GameActivity.
        controller.pause();
        game.onRequestPermissionsResult(request.requestCode, permissions, results);
        controller.resume();
    }

    /**
     * Role data with fixed server and role values; only the type comes from the action, so role:2
     * sets dataType 2.
     */
    private SJUserExtraData role(int dataType) {
        SJUserExtraData data = new SJUserExtraData();
        data.setDataType(dataType);
        data.setServerID(1);
        data.setServerName("S1");
        data.setRoleID("1001");
        data.setRoleName("Hero");
        data.setRoleLevel("10");
        data.setVip("2");
        return data;
    }

    private SJPayParams order(float price) {
        SJPayParams params = new SJPayParams();
        // Pre-increment makes the first ID order-1.
        params.setOrderID("order-" + (++orders));
        params.setProductId("gems");
        params.setProductName("Gems");
        params.setProductDesc("A bag of gems");
        // The price is parsed from pay:N as a float, so pay:6 gives 6.0.
        params.setPrice(price);
        params.setBuyNum(1);
        params.setServerId("1");
        params.setCurrencyType("CNY");
        return params;
    }

    /** Runs the main looper until it has been quiet for a while (answers from the server included). */
    public void settle() {
        ShadowLooper looper = shadowOf(getMainLooper());
        // Stops after ten idle checks in a row or 250 rounds in all. Each idle check sleeps 20 ms,
        // so at least 200 ms without work are needed, which gives other threads time to post their
        // answers; any work that runs resets the count.
        for (int quiet = 0, round = 0; quiet < 10 && round < 250; round++) {
            if (looper.isIdle()) {
                quiet++;
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            } else {
                looper.idle();
                quiet = 0;
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Prints only a dialog that is new and still showing; the cast assumes the shown dialog is
        // an AlertDialog.
        if (dialog != lastDialog && dialog != null && dialog.isShowing()) {
            ShadowAlertDialog shown = shadowOf((AlertDialog) dialog);
            System.out.println("[dialog] " + shown.getTitle() + (TextUtils.isEmpty(shown.getMessage()) ? "" : ": " + shown.getMessage()));
        }
        // Updated even when nothing is printed, so a dismissed dialog is never announced later.
        lastDialog = dialog;
        // Only the newest toast text is printed, so two toasts within one settle show just the
        // second.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        // Checked on every settle, so once the game is finishing this line repeats after each
        // later action.
        if (game.isFinishing()) {
            System.out.println("[game] finished");
        }
    }
}

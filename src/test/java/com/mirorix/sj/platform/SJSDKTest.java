/*
 * Plays a game end to end against the test server. Each test checks three things: the result
 * strings the game records, the events and orders the server received, and dialogs, toasts and
 * tracking calls. Results are "code text" strings indexed in order, where index 0 is init, so a
 * test's first own result is result(1). The server's last event shows what HuoUnionUser or
 * HuoUnionPay reported most recently.
 */
package com.mirorix.sj.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirorix.sj.example.GamePlayer;
import com.mirorix.sj.example.GameTestBase;
import com.reyun.tracking.sdk.Tracking;
import com.sj.sdk.BiaoHePay;
import com.sj.sdk.BiaoHeUser;
import com.zenrotor.huounion.sdk.state.LocalStateManager;
import com.zenrotor.huounion.sdk.user.db.UserDbManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The game's calls through SJSDK, BiaoHe and HuoUnion to the server stand-in and back.
 */
public class SJSDKTest extends GameTestBase {

    private JsonObject lastEvent() {
        // The newest event the server recorded; it fails if none arrived.
        return server.events.get(server.events.size() - 1);
    }

    private String lastEvent(String field) {
        return lastEvent().get(field).getAsString();
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void initReportsSuccessAndSendsTheDeviceId() {
        startGame();
        assertEquals("init", lastEvent("name"));
        // The init event carries the device id LocalStateManager holds.
        assertEquals(LocalStateManager.getInstance().getDeviceId(), lastEvent("event"));
    }

    @Test
    public void initFailsWhenTheServerCantBeReached() {
        // Stopping the server before the game starts makes the init request fail.
        server.stop();
        player = new GamePlayer();
        player.play("grant");
        player.play("grant");
        assertTrue(result(0).startsWith("2 CODE_INIT_FAIL"));
    }

    @Test
    public void loginSavesTheAccountAndFillsTheNextLogin() {
        startGame();
        player.play("login");
        player.play("account:alice:secret");
        // Expects code 3 followed by JSON with mem_id "1" and a user_token made of hex digits and
        // dashes.
        assertTrue(result(1).matches("3 \\{\"mem_id\":\"1\",\"user_token\":\"[-0-9a-f]+\"}"));
        // The first account the server registers gets mem id "1", and HuoUnionUser saved it under
        // "alice".
        assertEquals("1", UserDbManager.getInstance().findByUsername("alice").sdk_mem_id);
        assertEquals("login", lastEvent("name"));

        player.play("login");
        // The second login dialog is the prefilled one: child 0 is the account field and child 1
        // is the password field.
        LinearLayout fields = (LinearLayout) shadowOf(dialog()).getView();
        assertEquals("alice", ((EditText) fields.getChildAt(0)).getText().toString());
        assertEquals("secret", ((EditText) fields.getChildAt(1)).getText().toString());
    }

    @Test
    public void loginRefusesAWrongPasswordAndAnEmptyField() {
        startGame();
        player.play("login");
        // bob logs in once with "right" and gets result(1). The next login dialog is prefilled
        // with bob and right.
        player.play("account:bob:right");
        player.play("login");
        // An empty password triggers the toast and leaves the dialog open, with no result added.
        player.play("account:bob:");
        assertEquals("Please enter your account and password", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing());
        player.play("account:bob:wrong");
        // The wrong password gives code 4 with the server's code 1001 and message. Exactly three
        // results prove the empty attempt added none.
        assertEquals("4 code==1001==msg==wrong password", result(2));
        assertEquals(3, player.game.results.size());
    }

    @Test
    public void switchAccountLogsOutAndShowsTheLoginAgain() {
        startGame();
        player.play("switch");
        // Switching reports code 10 with an empty text, and then shows the login dialog.
        assertEquals("10 ", result(1));
        assertEquals("switchLogin", lastEvent("name"));
        assertTrue(dialog().isShowing());
        dialog().dismiss();
        // The float button leads to the same code 10 and a fresh login dialog.
        player.play("float");
        assertEquals("10 ", result(2));
        assertTrue(dialog().isShowing());
    }

    @Test
    public void logoutReportsCode10() {
        startGame();
        player.play("logout");
        assertEquals("10 ", result(1));
        // logout is reported as the last event with the name "logout".
        assertEquals("logout", lastEvent("name"));
    }

    @Test
    public void roleDataReachesTheServerWithItsEvent() {
        startGame();
        String[] events = {"1", "2", "3"};
        // Data types 3, 2 and 4 are expected to arrive as role events "1", "2" and "3".
        int[] dataTypes = {3, 2, 4};
        for (int i = 0; i < 3; i++) {
            player.play("role:" + dataTypes[i]);
            assertEquals("submitRoleEvent", lastEvent("name"));
            // The event field holds the role as JSON text, so it is parsed before fields are
            // compared.
            JsonObject role = JsonParser.parseString(lastEvent("event")).getAsJsonObject();
            assertEquals(events[i], role.get("event").getAsString());
            assertEquals("Hero", role.get("roleName").getAsString());
            assertEquals(10, role.get("roleLevel").getAsInt());
        }
    }

    @Test
    public void payFailsUnpaidAndSucceedsPaid() {
        startGame();
        player.play("pay:6");
        // An unpaid order fails with code 13, the server keeps order-1, and the event status is
        // "1".
        assertEquals("13 onPayFail", result(1));
        assertEquals("order-1", server.orders.get(0).get("cpOrderId").getAsString());
        assertEquals("1", lastEvent("status"));
        // Marking the server paid makes the next order succeed, with status "2".
        server.setPaid(true);
        player.play("pay:6");
        assertEquals("12 onPaySuccess", result(2));
        assertEquals("2", lastEvent("status"));
        // The tracking call carries order-2, HuoUnionPay's payment type "huounion", CNY and the
        // float price 6.0.
        assertEquals("setPayment order-2 huounion CNY 6.0", Tracking.calls.get(Tracking.calls.size() - 1));
    }

    @Test
    public void exitAsksAndFinishesOnlyOnYes() {
        startGame();
        player.play("back");
        // Declining the exit prompt must leave the activity running.
        player.play("no");
        assertFalse(player.game.isFinishing());
        player.play("exit");
        // Confirming finishes the game, and the last tracking call is "exitSdk".
        player.play("yes");
        assertTrue(player.game.isFinishing());
        assertEquals("exitSdk", Tracking.calls.get(Tracking.calls.size() - 1));
    }

    @Test
    public void activityEventsReachBiaoHeAndHuoUnion() {
        startGame();
        ViewGroup content = player.game.findViewById(android.R.id.content);
        // The float button is the last view added to the content frame.
        View floatButton = content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, floatButton.getVisibility());
        // Pausing and stopping hide the button, and restarting and resuming show it again.
        player.controller.pause().stop();
        assertEquals(View.GONE, floatButton.getVisibility());
        player.controller.restart().resume();
        assertEquals(View.VISIBLE, floatButton.getVisibility());

        Intent intent = new Intent("game.REQUEST");
        player.controller.newIntent(intent);
        player.game.startActivityForResult(intent, 5);
        shadowOf(player.game).receiveResult(intent, 7, null);
        player.game.onRequestPermissionsResult(9, new String[]{"p"}, new int[]{0});
        // Each forwarded activity callback must appear in the SDK log with its arguments.
        String log = LocalStateManager.getInstance().readLog();
        assertTrue(log, log.contains("onRestart"));
        assertTrue(log, log.contains("onNewIntent Intent { act=game.REQUEST }"));
        assertTrue(log, log.contains("onActivityResult 5 7 null"));
        assertTrue(log, log.contains("onRequestPermissionsResult 9 [p] [0]"));
    }

    @Test
    public void pluginsSupportTheirMethods() {
        GamePlayer game = startGame();
        BiaoHeUser user = new BiaoHeUser(game.game);
        // BiaoHeUser supports submitExtraData but not showAccountCenter. BiaoHePay answers true
        // for any method name.
        assertTrue(user.isSupportMethod("submitExtraData"));
        assertFalse(user.isSupportMethod("showAccountCenter"));
        assertTrue(new BiaoHePay(game.game).isSupportMethod("anything"));
    }
}

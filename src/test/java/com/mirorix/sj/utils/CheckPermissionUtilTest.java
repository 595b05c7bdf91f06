/*
 * Checks how CheckPermissionUtil handles its permission lists on a Robolectric activity.
 * Permissions already granted succeed at once with no request. Missing ones are requested with
 * code 1, and after SJSDK forwards the result, a hint dialog lists only the denied ones and
 * re-requests them. Each successful check bumps the successes counter through the callback.
 */
package com.mirorix.sj.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.mirorix.sj.platform.SJSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CheckPermissionUtilTest {
    private static final String PHONE = "android.permission.READ_PHONE_STATE";
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String LOCATION = "android.permission.ACCESS_COARSE_LOCATION";

    /**
     * A fully set-up activity, so permission requests and dialogs have a window to use.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private int successes;

    private void check(int type) {
        // The callback only counts, so a check that never succeeds leaves successes unchanged.
        CheckPermissionUtil.checkPermission(activity, type, () -> successes++);
    }

    @Test
    public void grantedPermissionsOfBothTypesSucceedAtOnce() {
        // Granting all three before checking means neither list needs a request, so the last
        // requested permission stays null.
        shadowOf(activity.getApplication()).grantPermissions(PHONE, STORAGE, LOCATION);
        check(CheckPermissionUtil.LOCAL_PERMISSIONS);
        check(CheckPermissionUtil.THIRD_PERMISSIONS);
        assertEquals(2, successes);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void missingPermissionsAreAskedAndDeclinedOnesAskedAgainFromTheHint() {
        check(CheckPermissionUtil.LOCAL_PERMISSIONS);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The local list asks for phone and storage together, in that order.
        assertArrayEquals(new String[]{PHONE, STORAGE}, request.requestedPermissions);
        assertEquals(1, request.requestCode);

        // 0 grants phone and -1 denies storage, using Android's PERMISSION_GRANTED and
        // PERMISSION_DENIED values.
        SJSDK.getInstance().onRequestPermissionResult(1, request.requestedPermissions, new int[]{0, -1});
        AlertDialog hint = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = shadowOf(hint).getMessage().toString();
        // The hint names storage, the only denied permission, and no success has been counted yet.
        assertTrue(message, message.contains(STORAGE) && !message.contains(PHONE));
        assertEquals(0, successes);

        hint.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets anything the click posted run before the new request is
        // read.
        shadowOf(getMainLooper()).idle();
        request = shadowOf(activity).getLastRequestedPermission();
        // Only storage is asked again, still with code 1.
        assertArrayEquals(new String[]{STORAGE}, request.requestedPermissions);
        assertEquals(1, request.requestCode);
        SJSDK.getInstance().onRequestPermissionResult(1, request.requestedPermissions, new int[]{0});
        assertEquals(1, successes);
    }

    @Test
    public void noListSucceedsAtOnce() {
        // Type 0 has no permission list, so the callback runs at once without any request.
        check(0);
        assertEquals(1, successes);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}

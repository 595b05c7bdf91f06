/*
 * Helps an activity with runtime permissions. checkPermissions returns true when nothing is
 * missing; otherwise it starts a system request for just the missing ones, whose answer later
 * reaches the activity's onRequestPermissionsResult under REQUEST_CODE. showHintDialog is the
 * follow-up for declined permissions and asks again with the same code.
 */
package com.dramevia.checkpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission helper: asks for what is missing, and asks again for what was declined.
 */
public class CheckPermission {

    /**
     * The first request and the repeat both use this code, so a result handler cannot tell them
     * apart by code.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * True when every permission is granted; else asks for the missing ones and returns false.
     */
    public static boolean checkPermissions(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty permissions array also returns true without any request.
        if (missing.isEmpty()) {
            return true;
        }
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        return false;
    }

    /**
     * Names the declined permissions; the button asks for them again.
     */
    public static void showHintDialog(final Activity activity, final List<String> declinedPermissions) {
        // The dialog cannot be cancelled, so Back or a touch outside does not close it; the only
        // way out is Grant, which asks again for the same list.
        new AlertDialog.Builder(activity)
                .setTitle("Permissions needed")
                .setMessage("The game needs these permissions to run:\n"
                        + TextUtils.join("\n", declinedPermissions))
                .setCancelable(false)
                .setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.requestPermissions(declinedPermissions.toArray(new String[0]), REQUEST_CODE);
                    }
                })
                .show();
    }
}

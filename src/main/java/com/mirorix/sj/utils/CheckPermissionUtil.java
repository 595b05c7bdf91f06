/*
 * Reads a comma-separated permission list from an asset file chosen by type. It reports success at
 * once when no list is found, when the OS is below API 23, or when CheckPermission reports that
 * every permission passes. Otherwise it registers an activity callback on SJSDK, and that callback
 * decides the outcome from the permission request result. Success there needs every returned
 * permission to be granted; if any is declined, a hint dialog lists the declined ones.
 */
package com.mirorix.sj.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.mirorix.sj.callinterface.IPermissionCallBack;
import com.mirorix.sj.callinterfaceimpl.ActivityCallbackAdapter;
import com.mirorix.sj.log.Log;
import com.mirorix.sj.platform.SJSDK;
import com.dramevia.checkpermission.CheckPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description: //用于SDK权限检查封装
 */
public class CheckPermissionUtil {

    public static final int LOCAL_PERMISSIONS = 100;//SDK本身需要的权限
    public static final int THIRD_PERMISSIONS = 101;//接入第三方需要的权限

    public static void checkPermission(final Activity context, int type, final IPermissionCallBack permissionCallBack) {
        final String[] permissions;
        String data = null;
        // Any type other than the two constants leaves data null, so the callback reports success
        // without any check.
        if (LOCAL_PERMISSIONS == type) {
            data = SDKTools.getAssetConfigs(context, "SJ_permission_config.xml");
        } else if (THIRD_PERMISSIONS == type) {
            data = SDKTools.getAssetConfigs(context, "SJ_third_statistics_permission_config.xml");
        }

        if (!TextUtils.isEmpty(data)) {
            // The text is split on commas only, so whitespace around an entry stays part of that
            // permission name.
            permissions = data.split(",");
            if (permissions != null) {
                Log.d("sjsdk", "sdk need permissions :" + Arrays.asList(permissions));
            }
        } else {
            permissions = null;
        }

        if (permissions == null) {
            permissionCallBack.success();
            return;
        }
        Log.d("sjsdk", "we need check permissions :" + Arrays.asList(permissions));

        // Below Android M, permissions are granted at install time, so there is nothing to check
        // at runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            permissionCallBack.success();
            return;
        }

        if (CheckPermission.checkPermissions(context, permissions)) {
            Log.d("sjsdk", "we  check permissions :" + Arrays.asList(permissions) + "success");
            permissionCallBack.success();
        } else {
            // Success is deferred to this result handler. If any permission is declined, neither
            // success nor a failure is reported to permissionCallBack; only the hint dialog is
            // shown.
            SJSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
                @Override
                public void onRequestPermissionResult(int requestCode, String[] permission, int[] grantResults) {
                    Log.i("sjsdk", "刚刚申请的权限是 permission==" + permission + " ==requestCode===="
                            + requestCode + " ==grantResults====" + grantResults);
                    // Only results with CheckPermission's request code and a non-empty result array
                    // are handled. permission[i] is read for every index of grantResults.
                    if (requestCode == CheckPermission.REQUEST_CODE && grantResults.length > 0) {
                        List<String> declinedPermissionList = new ArrayList<>();
                        List<String> agreePermissionList = new ArrayList<>();

                        // For example, permission {A, B} with grantResults {GRANTED, DENIED} puts
                        // B in the declined list and A in the agreed list.
                        for (int i = 0; i < grantResults.length; i++) {
                            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                declinedPermissionList.add(permission[i]);
                            } else {
                                agreePermissionList.add(permission[i]);
                            }
                        }

                        // A non-empty declined list sends control to the dialog instead of
                        // success, so the caller waits until a later result has every permission
                        // granted.
                        if (declinedPermissionList.isEmpty()) {
                            permissionCallBack.success();
                        } else {
                            CheckPermission.showHintDialog(context, declinedPermissionList);
                        }

                    }
                }


            });

        }
    }

}

/*
 * Checks runtime permissions and requests the missing ones under REQ_PERMISSION_CODE. The static
 * onRequestPermissionsResult then gathers the answers for that same code and passes them to a
 * listener. A false from checkPermission means a request is now pending, and the outcome arrives
 * only through that result path.
 */
package com.selnorel.smart.printer.local;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Permissions {
    public interface OnPermissionHandleOverListener {
        void onHandleOver(boolean isAllGranted, Map<String, Integer> resultInfos);
    }

    public static final int REQ_PERMISSION_CODE = 18;

    public static boolean checkPermission(Activity activity, String[] permissions) {
        boolean result;
        // Below Android M, permissions are granted at install, so the method returns true at once.
        // A null or empty array also counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || permissions == null || permissions.length <= 0) {
            result = true;
        } else {
            List<String> toApplyPermissions = new ArrayList<>();
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                    toApplyPermissions.add(permission);
                }
            }
            // Only the denied permissions are requested, so the dialog lists just those. Example:
            // of three permissions with one denied, a one-element array is sent and false is
            // returned.
            if (toApplyPermissions.size() > 0) {
                String[] toApplys = new String[toApplyPermissions.size()];
                toApplyPermissions.toArray(toApplys);
                activity.requestPermissions(toApplys, REQ_PERMISSION_CODE);
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, OnPermissionHandleOverListener l) {
        switch (requestCode) {
            case REQ_PERMISSION_CODE:
                boolean isAllGranted = true;
                Map<String, Integer> resultInfos = new HashMap<>();
                // Stopping at the shorter array keeps indexing in bounds if the two arrays differ
                // in length.
                for (int i = 0; i < Math.min(permissions.length, grantResults.length); i++) {
                    resultInfos.put(permissions[i], grantResults[i]);
                    // One denial makes isAllGranted false. An empty result leaves it true.
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        isAllGranted = false;
                    }
                }

                if (null != l) {
                    l.onHandleOver(isAllGranted, resultInfos);
                }
                break;
        }
    }
}

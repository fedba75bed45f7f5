/*
 * Runtime permission helper in two steps. checkPermission requests any permissions not yet granted
 * under one request code. It returns whether all were already held. The activity then passes its
 * result to onRequestPermissionsResult, which records each grant result and tells the listener
 * whether all were granted.
 */
package com.selnorel.smart.sdk.local;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Permissions {

    public interface OnPermissionHandleOverListener {
        /**
         * 申请结果
         *
         * @param allPermissionGranted        是否所有权限都已经授权
         * @param deniedPermissionNotTipAgain 各权限的授权结果
         */
        void onHandleOver(boolean allPermissionGranted, Map<String, Integer> deniedPermissionNotTipAgain);
    }

    //请求码
    public static final int REQ_PERMISSION_CODE = 18;

    // 1.是否需要检查权限，2.需要请求的权限是否已经授权，3.需要请求的权限列表
    public static boolean checkPermission(Activity mActivity, String[] permissions) {
        //1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && null != permissions && permissions.length > 0) {
            List<String> mPerms = new ArrayList<>();
            for (String permission : permissions) {
                //2
                if (mActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                    mPerms.add(permission);
                }
            }
            //3
            if (mPerms.size() > 0) {
                // Only the denied subset is requested; false tells the caller to wait for the
                // result callback instead of going on.
                mActivity.requestPermissions(mPerms.toArray(new String[mPerms.size()]), REQ_PERMISSION_CODE);
                return false;
            } else {
                return true;
            }

        } else {
            //如果系统不支持权限检查就认为全部允许了
            return true;
        }
    }

    /**
     * 在请求权限结果中分发该响应
     */
    public static void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults, OnPermissionHandleOverListener listener) {
        // Results with any other request code are ignored and the listener is not called.
        switch (requestCode) {
            case REQ_PERMISSION_CODE: {
                Map<String, Integer> notTipMap = new HashMap<>();
                boolean isAllGranted = true; //是否全部授权
                // Bounding by the shorter array avoids an index error if the arrays differ; with
                // empty arrays the map stays empty and isAllGranted stays true.
                for (int i = 0, len = Math.min(permissions.length, grantResults.length); i < len; i++) {
                    String permission = permissions[i];
                    // Every permission is recorded, granted or denied; a repeated name keeps its
                    // last result.
                    notTipMap.put(permission, grantResults[i]);

                    if (grantResults[i] == PackageManager.PERMISSION_DENIED)
                        isAllGranted = false;
                }

                if (listener != null) {
                    listener.onHandleOver(isAllGranted, notTipMap);
                }
                break;
            }
        }
    }
}

/*
 * Checks a set of permission groups through XXPermissions and, if any is missing, asks for every
 * flagged permission in one request. The boolean returned describes the state before that request.
 */
package com.renvanix.warehous.utils;

import android.Manifest;
import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.renvanix.warehous.utils.permission.PermissionInterceptor;

import java.util.ArrayList;
import java.util.List;

public class PermissionsUtils {
    /**
     * 权限获取 是否全部获取
     *
     * @param camera  相机权限
     * @param files   文件权限
     * @param storage 存储权限
     */
    public Boolean popUpReminder(Activity activity, boolean camera, boolean storage
            , boolean files, boolean location, boolean phone, boolean bluetooth) {
        // Unflagged groups keep true, so they never cause a false result.
        boolean isAllGranted = true;
        boolean cameraGranted = true;
        boolean storageGranted = true;
        boolean locationGranted = true;
        boolean phoneGranted = true;
        boolean bluetoothGranted = true;
        if (camera) {
            cameraGranted = checkPermission(activity, Manifest.permission.CAMERA);
        }
        // storage and files both map to the same MANAGE_EXTERNAL_STORAGE permission, added once.
        if (storage || files) {
            storageGranted = checkPermission(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
        if (location) {
            // Both location permissions must be granted for the group to count as granted.
            locationGranted = checkPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                    && checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (phone) {
            phoneGranted = checkPermission(activity, Manifest.permission.CALL_PHONE);
        }
        if (bluetooth) {
            bluetoothGranted = checkPermission(activity, Manifest.permission.BLUETOOTH_SCAN)
                    && checkPermission(activity, Manifest.permission.BLUETOOTH_CONNECT)
                    && checkPermission(activity, Manifest.permission.BLUETOOTH_ADVERTISE);
        }
        if (!locationGranted || !phoneGranted || !storageGranted || !cameraGranted || !bluetoothGranted) {
            isAllGranted = false;
        }
        if (!isAllGranted) {
            // Granted permissions of a flagged group are requested again together with the missing
            // ones.
            List<String> permissionList = new ArrayList<>();
            if (camera) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            if (storage || files) {
                permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            }
            if (location) {
                permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (phone) {
                permissionList.add(Manifest.permission.CALL_PHONE);
            }
            if (bluetooth) {
                permissionList.add(Manifest.permission.BLUETOOTH_SCAN);
                permissionList.add(Manifest.permission.BLUETOOTH_CONNECT);
                permissionList.add(Manifest.permission.BLUETOOTH_ADVERTISE);
            }
            XXPermissions.with(activity)
                    .unchecked()
                    .permission(permissionList.toArray(new String[permissionList.size()]))
                    .interceptor(new PermissionInterceptor())
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {

                        }
                    });
        }
        return isAllGranted;
    }

    //检测权限
    private boolean checkPermission(Activity activity, String permission) {
        boolean isGranted = true;

        if (!XXPermissions.isGranted(activity, permission)) {
            isGranted = false;
        }

        return isGranted;
    }
}

package com.alibaba.sdk.android.push;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for the Alibaba Cloud push service (alicloud-android-push, not served): the members
 * WarehouseLogistics calls. No push server: register, bind and unbind answer success with this
 * device's id, and nothing is ever delivered.
 */
public class CloudPushService {
    private final String deviceId = UUID.randomUUID().toString().replace("-", "");

    public void setLogLevel(int level) {
    }

    public void register(Context context, CommonCallback callback) {
        callback.onSuccess(deviceId);
    }

    public void bindAccount(String account, CommonCallback callback) {
        // MainActivity binds with no callback
        if (callback != null) callback.onSuccess(deviceId);
    }

    public void unbindAccount(CommonCallback callback) {
        if (callback != null) callback.onSuccess(deviceId);
    }

    public String getDeviceId() {
        return deviceId;
    }
}

package com.alibaba.sdk.android.push;

/** Stand-in for the Alibaba Cloud push SDK result callback (alicloud-android-push, not served). */
public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}

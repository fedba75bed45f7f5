package com.alibaba.sdk.android.push.register;

import android.content.Context;

/** Stand-in for the Alibaba Cloud push Xiaomi channel (not served): there is no Xiaomi channel here. */
public class MiPushRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}

package com.alibaba.sdk.android.push.huawei;

import android.content.Context;

/** Stand-in for the Alibaba Cloud push Huawei channel (not served): there is no Huawei channel here. */
public class HuaWeiRegister {
    public static void register(Context context) {
    }
}

package com.selnorel.smart.sdk.api;

import com.selnorel.smart.sdk.util.DateUtil;

public class ApiParams {

    /**
     * SDK 接口授权签名: 密钥 + 当天日期 的 MD5
     */
    public static String getSDKAuthorize() {
        return ApiWrapper.MD5("YOUR_SDK_KEY" + DateUtil.getCurrentDate() + "YOUR_SDK_KEY");
    }
}

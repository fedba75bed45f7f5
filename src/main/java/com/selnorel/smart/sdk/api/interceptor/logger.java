/*
 * Writes request log text to the Android info log under one fixed tag.
 */
package com.selnorel.smart.sdk.api.interceptor;

import android.util.Log;

public class logger {
    public static void info(String text) {
        Log.i("请求日志", text);
    }
}

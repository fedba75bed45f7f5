/*
 * Writes a request-log message to Android logcat at info level under one fixed tag.
 */
package com.renvanix.warehous.api.interceptor;

import android.util.Log;

public class logger {
    public static void info(String info) {
        Log.i("请求日志", info);
    }
}

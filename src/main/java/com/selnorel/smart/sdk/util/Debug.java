/*
 * Static log switch. d writes to Logcat only while the configured level is at most Log.DEBUG (3);
 * for example, level 4 silences it.
 */
package com.selnorel.smart.sdk.util;

import android.util.Log;

/**
 * 调试日志: config 设置日志标签和级别(0 输出全部, 大于 Log.DEBUG 时不输出 d)
 */
public class Debug {
    static String tag = "Debug";
    static int level = 0;

    public static void config(String logTag, int logLevel) {
        tag = logTag;
        level = logLevel;
    }

    public static void d(String msg) {
        if (level <= Log.DEBUG)
            Log.d(tag, String.valueOf(msg));
    }
}

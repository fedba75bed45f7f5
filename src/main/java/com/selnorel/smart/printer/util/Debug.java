/*
 * Static logging switch: config replaces the shared tag and level, and d writes to Logcat only
 * while the level is DEBUG or lower.
 */
package com.selnorel.smart.printer.util;

import android.util.Log;

/**
 * 打印库日志：config 设置标签和级别，d 在级别不高于 DEBUG 时输出
 */
public class Debug {
    static String tag = "printer";
    static int level = Log.DEBUG;

    public static void config(String _tag, int _level) {
        tag = _tag;
        level = _level;
    }

    public static void d(String msg) {
        // Setting the level to Log.INFO or higher through config silences d; VERBOSE and DEBUG
        // keep it on.
        if (level <= Log.DEBUG)
            Log.d(tag, String.valueOf(msg));
    }
}

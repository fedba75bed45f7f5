/*
 * Formats the current moment as a date or as a date and time, using the device's default time
 * zone.
 */
package com.selnorel.smart.printer.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 打印日期/时间字段
 */
public class DateUtil {

    public static String getCurrentDate() {
        // A new formatter on every call, because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

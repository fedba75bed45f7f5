/*
 * Formats the current time with a new SimpleDateFormat on each call, in the device's default time
 * zone.
 */
package com.selnorel.smart.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    // 当前日期 yyyy-MM-dd
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    // 时间戳 sample:20160919124438
    public static String getTimeStamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }
}

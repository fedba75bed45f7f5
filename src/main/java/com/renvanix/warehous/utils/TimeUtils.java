/*
 * Returns the current wall-clock time in milliseconds since the epoch.
 */
package com.renvanix.warehous.utils;

public class TimeUtils {

    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }
}

/*
 * Throttles calls through one static timestamp shared by every caller, so a call passes only when
 * enough time has gone by since the last call that passed.
 */
package com.renvanix.warehous.utils;

/**
 * 节流：只放行一段时间内的第一次调用。
 */
public class ThrottleUtil {

    private static long lastTime;

    /**
     * 距上次放行超过 windowDuration 毫秒才放行；间隔小于 minInterval 毫秒的连续调用总是拦下
     */
    public static synchronized boolean throttleFirst(int minInterval, int windowDuration) {
        long now = System.currentTimeMillis();
        long interval = now - lastTime;
        // The larger argument sets the gap, and blocked calls leave lastTime alone: with (500,
        // 1000), a pass at t blocks t+800 and lets t+1200 through.
        if (interval < minInterval || interval < windowDuration) {
            return false;
        }
        lastTime = now;
        return true;
    }
}

/*
 * Formats and computes dates for common ranges: today, N days back, this week, this month. Dates
 * use yyyy-MM-dd and times use yyyy-MM-dd HH:mm:ss. Computed ranges start from a Calendar for now
 * in the default time zone. startOfDay zeroes that Calendar, and field arithmetic then moves it to
 * the wanted boundary before formatting.
 */
package com.renvanix.warehous.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：日期为 yyyy-MM-dd，时间为 yyyy-MM-dd HH:mm:ss；带 Times 的方法返回含时分秒的时间。
 */
public class DateUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private static String format(Date date, String pattern) {
        // A new SimpleDateFormat is built on each call because instances are not thread-safe and
        // so cannot be shared in a static field.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Changes the given Calendar in place and returns that same object, so callers can chain
     * further add calls on it.
     */
    private static Calendar startOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    public static Calendar calendar() {
        return Calendar.getInstance();
    }

    /**
     * 当天日期 yyyy-MM-dd
     */
    public static String getCurrentDate() {
        return format(new Date(), DATE);
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        return format(new Date(), TIME);
    }

    /**
     * 当前时间去掉日期，如 " 10:20:30"，接在日期后成为完整时间
     */
    public static String getCurrentNoDateTime() {
        // The leading space lets the result be appended straight to a yyyy-MM-dd date to form a
        // full time.
        return format(new Date(), " HH:mm:ss");
    }

    public static String currentDatetime(Date date) {
        return format(date, DATE);
    }

    public static String currentDatetimes(Date date) {
        return format(date, TIME);
    }

    /**
     * 以当前时间按 pattern 格式化，如 "yy"、"MM"、"yyyyMMdd"
     */
    public static String formatToDate(String pattern) {
        return format(new Date(), pattern);
    }

    /**
     * 去掉时间中的 T，如 2020-01-02T10:20:30 -> 2020-01-02 10:20:30
     */
    public static String formatDateT(String date) {
        // Replaces every T, not only the date-time separator.
        return date == null ? null : date.replace("T", " ");
    }

    /**
     * 去掉时分秒，只留日期部分
     */
    public static String dateRemoveHMS(String date) {
        if (date == null) return null;
        date = formatDateT(date);
        int index = date.indexOf(' ');
        // Text with no space, such as "2020-01-02", comes back unchanged.
        return index < 0 ? date : date.substring(0, index);
    }

    /**
     * 时间转日期：yyyy-MM-dd HH:mm:ss -> yyyy-MM-dd，无法解析时原样返回
     */
    public static String timeToData(String time) {
        if (time == null) return null;
        try {
            // Parsing with the date-only pattern works on full times because parse(String) stops
            // after the pattern and ignores the rest, so "2020-01-02 10:20:30" gives "2020-01-02".
            return format(new SimpleDateFormat(DATE, Locale.getDefault()).parse(formatDateT(time)), DATE);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * 时间 yyyy-MM-dd HH:mm:ss 转毫秒，无法解析时为 0
     */
    public static long stringToLong(String time) {
        try {
            // The input must include hours, minutes and seconds. A date-only string, or null
            // (which reaches parse as null), ends in the catch and gives 0.
            return new SimpleDateFormat(TIME, Locale.getDefault()).parse(formatDateT(time)).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * day 天前的日期
     */
    public static String getInterValDate(int day) {
        Calendar c = calendar();
        // A negative day moves forward, so getInterValDate(-1) gives tomorrow.
        c.add(Calendar.DAY_OF_MONTH, -day);
        return format(c.getTime(), DATE);
    }

    /**
     * 30 天前的日期
     */
    public static String getTimeForThirty() {
        return getInterValDate(30);
    }

    /**
     * 近 7 天（含今天）的第一天
     */
    public static String getStartOfLast7Days() {
        // Six days back plus today makes seven days.
        return getInterValDate(6);
    }

    public static String getstartOfYesterday() {
        return getInterValDate(1);
    }

    /**
     * 今天 00:00:00
     */
    public static String getTimesmorning() {
        return format(startOfDay(calendar()).getTime(), TIME);
    }

    /**
     * 今天 23:59:59
     */
    public static String getTimesnight() {
        Calendar c = startOfDay(calendar());
        c.add(Calendar.DAY_OF_MONTH, 1);
        // Midnight tomorrow minus one second gives today at 23:59:59.
        c.add(Calendar.SECOND, -1);
        return format(c.getTime(), TIME);
    }

    private static Calendar monday() {
        Calendar c = startOfDay(calendar());
        int week = c.get(Calendar.DAY_OF_WEEK);
        // Treats Monday as the first day of the week. DAY_OF_WEEK runs from SUNDAY=1 to
        // SATURDAY=7, so a Wednesday (4) moves by MONDAY-4 = -2, and Sunday moves back 6 days
        // instead of forward 1.
        c.add(Calendar.DAY_OF_MONTH, week == Calendar.SUNDAY ? -6 : Calendar.MONDAY - week);
        return c;
    }

    /**
     * 本周一
     */
    public static String getMondayOfThisWeek() {
        return format(monday().getTime(), DATE);
    }

    public static String getMondayOfThisWeekTimes() {
        return format(monday().getTime(), TIME);
    }

    /**
     * 本周日
     */
    public static Date sunday() {
        Calendar c = monday();
        // Returns Sunday at 00:00:00, because monday() has already zeroed the time.
        c.add(Calendar.DAY_OF_MONTH, 6);
        return c.getTime();
    }

    /**
     * 本周日 23:59:59
     */
    public static Date sundayTimes() {
        Calendar c = monday();
        c.add(Calendar.DAY_OF_MONTH, 7);
        // Next Monday 00:00:00 minus one second gives this Sunday at 23:59:59.
        c.add(Calendar.SECOND, -1);
        return c.getTime();
    }

    /**
     * 本月第一天
     */
    public static String getOnedayOfThisMonth() {
        return getLastAndNextMonthDay(0);
    }

    private static Calendar monthDay(int type) {
        Calendar c = startOfDay(calendar());
        c.set(Calendar.DAY_OF_MONTH, 1);
        if (type != 0) {
            // The first day of next month minus one second gives the last day of this month at
            // 23:59:59. For March, April 1 00:00:00 becomes March 31 23:59:59, which also follows
            // leap years.
            c.add(Calendar.MONTH, 1);
            c.add(Calendar.SECOND, -1);
        }
        return c;
    }

    /**
     * type 0 本月第一天，其他 本月最后一天
     */
    public static String getLastAndNextMonthDay(int type) {
        return format(monthDay(type).getTime(), DATE);
    }

    /**
     * type 0 本月第一天 00:00:00，其他 本月最后一天 23:59:59
     */
    public static String getLastAndNextMonthDayTimes(int type) {
        return format(monthDay(type).getTime(), TIME);
    }
}

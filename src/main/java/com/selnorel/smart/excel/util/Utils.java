/*
 * Static helpers that read the screen width in pixels and round numbers to two decimals with
 * half-up rounding.
 */
package com.selnorel.smart.excel.util;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Utils {

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 保留两位小数, 四舍五入
     */
    public static double doubleDecial(double value) {
        // valueOf goes through the double's decimal string, so 2.675 becomes 2.68 and does not
        // follow its slightly smaller binary value.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static float floatDecial(float value) {
        // Float.toString gives the short decimal form first, so 1.005f rounds to 1.01.
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * 显示用: 两位小数, 不用科学计数法
     */
    public static BigDecimal double2BigDecial(Double value) {
        // A null argument fails on unboxing, and the result keeps scale 2, so 3.0 becomes 3.00.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }
}

/*
 * Does decimal arithmetic on numeric strings with BigDecimal, which avoids binary floating-point
 * error. The private value helper turns null or empty input into zero and trims the rest. Each
 * public method goes through it, then either returns the BigDecimal or rounds half-up to a given
 * scale and prints the result without an exponent.
 */
package com.renvanix.warehous.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 以 BigDecimal 做精确的四则运算，空串按 0 计。
 */
public class ArithmeticUtils {

    private static BigDecimal value(String v) {
        // Only null or "" counts as zero. A string of only spaces trims to "" and makes the
        // BigDecimal constructor throw NumberFormatException, and so does any non-numeric text.
        return TextUtils.isEmpty(v) ? BigDecimal.ZERO : new BigDecimal(v.trim());
    }

    public static BigDecimal add(String v1, String v2) {
        return value(v1).add(value(v2));
    }

    /**
     * 相加后保留 scale 位小数（四舍五入）
     */
    public static String add(String v1, String v2, int scale) {
        // Rounds half-up after adding, for example add("1.004", "0.001", 2) gives 1.005, which
        // rounds to "1.01".
        return add(v1, v2).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static BigDecimal mul(String v1, String v2) {
        return value(v1).multiply(value(v2));
    }

    /**
     * 相除保留 scale 位小数（四舍五入）
     */
    public static String div(String v1, String v2, int scale) {
        // An empty divisor becomes zero and divide throws ArithmeticException. As an example,
        // div("10", "3", 2) returns "3.33".
        return value(v1).divide(value(v2), scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * v1 是否大于 v2
     */
    public static boolean compare(String v1, String v2) {
        return value(v1).compareTo(value(v2)) > 0;
    }

    /**
     * 去掉数字末尾多余的 0，如 2.50 -> 2.5，3.0 -> 3；不是数字时原样返回
     */
    public static String formatNumber(String v) {
        try {
            // toPlainString is needed because stripTrailingZeros turns "100" into 1E+2, which
            // prints back as "100" only in plain form.
            BigDecimal d = new BigDecimal(v.trim()).stripTrailingZeros();
            // The signum check returns "0" for any zero input, such as "0.00", whatever scale
            // stripTrailingZeros leaves.
            return d.signum() == 0 ? "0" : d.toPlainString();
        } catch (Exception e) {
            // Null input throws inside the try and is returned as null. Any other non-numeric text
            // comes back unchanged.
            return v;
        }
    }
}

/*
 * Static conversions between strings, doubles, BigDecimal, Chinese numerals, model objects and
 * screen units. The string parsers map null or empty input to zero. Several methods round by
 * formatting with the same two-decimal DecimalFormat pattern and English symbols, then parse the
 * text back.
 */
package com.renvanix.warehous.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ConvertUtils {

    /**
     * Null or empty gives 0; any other text that is not a valid int, including surrounding spaces,
     * throws NumberFormatException.
     */
    public static int string2Int(String intNum) {
        if (TextUtils.isEmpty(intNum)) {
            return 0;
        } else {
            return Integer.valueOf(intNum);
        }
    }

    public static long string2Long(String longNum) {
        if (TextUtils.isEmpty(longNum)) {
            return 0;
        } else {
            return Long.valueOf(longNum);
        }
    }

    public static double string2Double(String doubleNum) {
        if (TextUtils.isEmpty(doubleNum)) {
            return 0;
        } else {
            double num = Double.valueOf(doubleNum);
            // The parsed value is rounded to two decimals, so 3.14159 comes back as 3.14.
            num = doubleDecial(num);
            return num;
        }
    }

    /**
     * double保留两位小数
     *
     * @param value
     * @return
     */
    public static double doubleDecial(double value) {
        // English symbols keep the decimal separator a dot, which Double.parseDouble requires; the
        // pattern has no grouping and always writes two decimals, so 7.1 formats as 7.10.
        DecimalFormat decimalFormat = new DecimalFormat("#####0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        return Double.parseDouble(decimalFormat.format(value));
    }

    /**
     * double保留两位小数，若不大于0显示空字符串
     *
     * @param value
     * @return
     */
    public static String doubleDecialZeroToEmpty(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("#####0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        double number = Double.parseDouble(decimalFormat.format(value));
        // The test runs after rounding, so 0.004 becomes 0.00 and returns an empty string;
        // String.valueOf prints 1.5, not 1.50.
        if (number > 0) {
            return String.valueOf(number);
        } else {
            return "";
        }
    }
    /**
     * double不大于0显示空字符串
     * @param value
     * @return
     */
    public static String doubleZeroToEmpty(double value) {
        if (value > 0) {
            return String.valueOf(value);
        } else {
            return "";
        }
    }
    /**
     * double转为BigDecimal类型，保留两位小数
     *
     * @param value
     * @return
     */
    public static BigDecimal double2BigDecial(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("#####0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

        double v = Double.parseDouble(decimalFormat.format(value));
        // The BigDecimal is set to a scale of 2. For example, 0.1 gives 0.10.
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * doube转String，不以科学计数法的形式展示
     *
     * @param doubleNum
     */
    public static String double2String(double doubleNum) {
        // Up to 11 fraction digits and no exponent, so 1.0E10 prints as 10000000000. No integer
        // digit is required, so 0.5 prints as .5, and the separator follows the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
        return decimalFormat.format(doubleNum);
    }

    /**
     * 格式化为两位小数的字符串，不以科学计数法展示
     *
     * @param d
     */
    public static String resumerScientific(double d) {
        // English locale keeps a dot separator; for example, 1234567.891 gives 1234567.89.
        return String.format(Locale.ENGLISH, "%.2f", d);
    }

    /**
     * Copies by serializing a to JSON and reading it back as bClass, so fields match by name and
     * unmatched ones keep defaults; any exception returns null.
     */
    public static <A, B> B modelA2B(A a, Class<B> bClass) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(a);
            return gson.fromJson(json, bClass);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the numeral digit by digit from the lowest place, then strips redundant zeros; 0 or a
     * negative number returns an empty string, and 10 gives 一十.
     */
    public static String number2chinese(int number) {
        String[] digits = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] unit = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
        int unitIndex = 0;
        String string = "";
        while (number > 0) {
            //从低位起取每位上的数并拼接单位
            string = digits[number % 10] + unit[unitIndex] + string;

            number = number / 10;          //进位
            unitIndex++;
        }

        // For 10010, the raw string is 一万零千零百一十零. Dropping zero-plus-unit gives 一万零零一十零, merging
        // zeros gives 一万零一十零, and removing the trailing zero gives 一万零一十.
        string = string.replaceAll("零[千百十]", "零");
        string = string.replaceAll("零+万", "万");                  // 零+(万|亿)
        string = string.replaceAll("零+亿", "亿");
        string = string.replaceAll("亿万", "亿零");
        string = string.replaceAll("零+", "零");                    // 合并连续的零
        string = string.replaceAll("零$", "");                      // 去掉末尾的零

        return string;
    }

    //dp-px
    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel; for
        // example, density 1.5 and 5 dp give 7.5 + 0.5 = 8.
        return (int) (dp * scale + 0.5f);
    }


}

/*
 * Unit and data conversions for printing: millimetres to printer dots, label counts and serial
 * numbers, Chinese numerals for 0 to 99, lenient integer parsing, and turning a DataEntity into a
 * JSONObject through Gson.
 */
package com.selnorel.smart.printer.util;

import com.google.gson.Gson;
import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.EntryEntity;
import com.selnorel.smart.printer.local.constant.PrinterModels;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打印用的单位和数据转换
 */
public class CovertUtil {

    /**
     * 毫米转打印机点数：各型号均为 203dpi，即 8 点/毫米
     */
    public static int transforLattice(PrinterModels model, int mm) {
        // The model is not consulted: every model uses 8 dots per millimetre, so 10 mm gives 80
        // dots.
        return mm * 8;
    }

    /**
     * 标签总数：各明细数量之和，数量不大于 0 的明细不出标签，不计入
     */
    public static int totalLabelQty(DataEntity dataEntity) {
        int total = 0;
        for (EntryEntity entry : dataEntity.getEntryEntities()) {
            // For entries with quantities 2, 0 and 3 the total is 5; the 0 entry adds nothing.
            if (entry.getQty() > 0) {
                total += entry.getQty();
            }
        }
        return total;
    }

    /**
     * 标签流水号：运单号后接 4 位页码，如 FT001 第 3 张为 FT0010003
     */
    public static String tranferSerialNumber(String ftid, int page) {
        // %04d pads to at least four digits. Page 12345 would add five digits, not four.
        return ftid + String.format("%04d", page);
    }

    /**
     * 0-99 转中文数字，如 1 为 "一"，12 为 "十二"，20 为 "二十"
     */
    public static String numberToChinese(int number) {
        String[] digits = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        if (number < 10) return digits[number];
        int ten = number / 10, one = number % 10;
        // For 15: ten=1 drops the leading digit, giving "十五". For 30: one=0 drops the trailing
        // digit, giving "三十".
        return (ten == 1 ? "" : digits[ten]) + "十" + (one == 0 ? "" : digits[one]);
    }

    /**
     * 非数字返回 0
     */
    public static int string2Int(String value) {
        try {
            // Any exception, including a null value or text such as "12a", gives 0.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 运单数据转 json，key 为 DataEntity 的字段名(即 BilingField 的 field)
     */
    public static JSONObject toFeild(DataEntity entity) {
        try {
            // Gson serializes the entity and JSONObject parses the result back. Gson leaves out
            // null fields by default, so their keys are absent. A parse failure gives an empty
            // object.
            return new JSONObject(new Gson().toJson(entity));
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }
}

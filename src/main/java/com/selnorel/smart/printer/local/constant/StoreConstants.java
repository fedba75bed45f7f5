/*
 * Holds the string keys that name printer settings, each value a short camel-case word. The fields
 * are public, static and not final, so reassigning one changes that key for all code that reads it
 * afterwards.
 */
package com.selnorel.smart.printer.local.constant;

public class StoreConstants {
    //打印处理方式
    public static String KEY_PRINTER_PROCESS_MODEL = "printerProcessModel";
    //打印方窗式
    public static String KEY_PRINTER_WINDOW_MODEL = "printerWindowModel";
    //打印机
    public static String KEY_PRINTER = "printer";
    //打印初始化
    public static String KEY_PRINTER_INIT = "printerInit";
    //打印实体
    public static String KEY_PRINTER_ENTITY = "printerEntity";
    //打印特殊
    public static String KEY_PRINTER_SPECIAL = "printerSpecial";
    /**
     * These two values begin with "is", while the keys above begin with "printer".
     */
    public static String KEY_SURNAME="isSurname";
    public static String KEY_RECEIVER_PHONE="isReceiverPhone";
    //编辑份数
    public static String KEY_PRINTER_EDIT_QTY="printerEditQty";
    /**
     * The value of each key is fixed text, so two keys that are given the same text would clash.
     */
    public static String KEY_PRINTER_TYPE_LIST="printerTypeList";
    public static String KEY_PRINTER_RECEIVER_NUM="printerReceiverNum";
}

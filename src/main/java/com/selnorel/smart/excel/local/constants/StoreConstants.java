/*
 * Two key strings, public and not final, so reassignable.
 */
package com.selnorel.smart.excel.local.constants;

public class StoreConstants{

    public static String KEY_EXCEL = "excelStore";
    public static String KEY_EXCEL_TABLE = "excelTable";

}

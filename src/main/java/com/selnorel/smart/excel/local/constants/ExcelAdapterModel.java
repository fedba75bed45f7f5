/*
 * Three int mode codes, valued 0 to 2.
 */
package com.selnorel.smart.excel.local.constants;

public class ExcelAdapterModel{

    public static final int NORMAL = 0x00;
    public static final int BATCH = 0x01;
    public static final int DELETE = 0x02;

}

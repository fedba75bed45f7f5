/*
 * Fixed names for the component folder and the two bill layout XML files.
 */
package com.renvanix.warehous.local.constant;

public class Constants {
    /**
     * OSS 上组件文件目录
     */
    public static final String OSS_COMPONENT = "component";
    /**
     * 开单组件布局文件
     */
    public static final String PROGRAM_BILL_XML = "programBill.xml";
    public static final String SAAS_BILL_XML = "saasBill.xml";
}

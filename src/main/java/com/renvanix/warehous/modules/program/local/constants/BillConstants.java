/*
 * Constant values for bill handling: an upload folder name, codes telling a bill query from a bill
 * change, three modes for assigning the waybill number, and payment-method labels held as text.
 */
package com.renvanix.warehous.modules.program.local.constants;

public class BillConstants {
    public static final String UPLOAD_FOLDER_BILL = "手机开单";
    public static final int SOURCE_BILL_QUERY = 0;//开单查询
    public static final int SOURCE_BILL_CHANGE = 1;//开单更改
    public static final int BILL_NO_DEFAULT = 0;//运单号默认动态生成
    public static final int BILL_NO_CUSTOM = 1;//运单号自定义
    public static final int BILL_NO_AREA = 2;//运单号分区分配

    public static final String PAYMENT_FCASH = "现付";//现付
    public static final String PAYMENT_FCARRY = "提付";//提付
    public static final String PAYMENT_FBACK = "回单付";//回单付
    public static final String PAYMENT_FCODDEL = "货款扣";//货款扣
    public static final String PAYMENT_FMONTH = "月结";//月结
    public static final String PAYMENT_TWO = "两笔付";//两笔付
}

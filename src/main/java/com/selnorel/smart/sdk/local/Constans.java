/*
 * Shared request code, intent and storage keys, payment-result codes and payment-type codes, with
 * two lookups between payment-type codes and their display labels.
 */
package com.selnorel.smart.sdk.local;

public class Constans {
    public static final int SDK_PAY_SCAN_REQUEST = 1001;
    public static final String SDK_PAY_RESULT = "pay_result";
    public static final String SDK_PAY_SCAN_RESULT = "scan_result";

    public static final String SDK_PAY_PARAMS = "sdk_pay_params";

    // PayResult
    public static final String PayResult_NoMsg = "-1"; //无结果
    public static final String PayResult_NoPay = "01"; //未支付
    public static final String PayResult_Success = "02"; //支付成功
    public static final String PayResult_Failure = "03"; //支付失败
    public static final String PayResult_Process = "04"; //支付进行中
    public static final String PayResult_Refund = "05"; //转退款
    public static final String PayResult_RefundSuccess = "06"; //成功退款

    public static final String STORE_SDK_SET_DEFALUT = "sdk_store_pay_set_default";
    public static final String STORE_SDK_SET_VOICE = "sdk_store_pay_set_voice";
    public static final String STORE_KEY_SDK = "sdk_store";
    public static final String STORE_SDK_PAY = "sdk_store_pay";

    // 支付方式
    public static final int FType_FCash = 1; //现付
    public static final int FType_FCarry = 2; //提付
    public static final int FType_FBack = 3; //回单付
    public static final int FType_FMonth = 4; //月结
    public static final int FType_FCoddle = 5; //货款扣
    public static final int FType_FCod = 6; //代收货款
    public static final int FType_FCarryAndFCod = 7; //提付代收货款

    /**
     * Only four of the seven codes have a label here; FType_FBack, FType_FMonth, FType_FCoddle and
     * any unknown code fall through to the empty string, e.g. getFTypeValue(4) returns "".
     */
    public static String getFTypeValue(int code){
        switch (code){
            case FType_FCash:
                return "现付";
            case FType_FCarry:
                return "提付";
            case FType_FCod:
                return "代收货款";
            case FType_FCarryAndFCod:
                return "提付+代收货款";
        }
        return "";
    }
    /**
     * Covers all seven labels, so every label from getFTypeValue maps back, e.g. "提付" gives 2;
     * unknown text gives -1, and a null argument throws NullPointerException because a String
     * switch dereferences it.
     */
    public static int getFTypeCode(String fTypeValue){
        switch (fTypeValue){
            case "现付":
                return FType_FCash;
            case "提付":
                return FType_FCarry;
            case "代收货款":
                return FType_FCod;
            case "提付+代收货款":
                return FType_FCarryAndFCod;
            case "月结":
                return FType_FMonth;
            case "货款扣":
                return FType_FCoddle;
            case "回单付":
                return FType_FBack;
        }
        return -1;
    }
}

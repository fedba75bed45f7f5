/*
 * String codes for the two supported payment channels.
 */
package com.selnorel.smart.sdk.local.constant;

public class PayType {
    //支付类型
    public final static String Pay_WeiXin = "1001"; //微信支付
    public final static String Pay_ZhiFuBao = "1003"; //支付宝支付
}

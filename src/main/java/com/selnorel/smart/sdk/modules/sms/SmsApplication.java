/*
 * Lists the SMS push scenarios. Each constant has a Chinese display title and a key that repeats
 * the constant's own name. SmsManager sends only the title, as the Business field.
 */
package com.selnorel.smart.sdk.modules.sms;

/**
 * 短信推送场景
 */
public enum SmsApplication {

    MSG_TYPE_SUBMITBILING("提交运单","MSG_TYPE_SUBMITBILING"),//提交运单
    MSG_TYPE_VEHICLE("配载发车","MSG_TYPE_VEHICLE"),//	配载发车
    MSG_TYPE_CONFRIMATION("到达确认","MSG_TYPE_CONFRIMATION"),//	到达确认
    MSG_TYPE_SELFSIGN("自提签收","MSG_TYPE_SELFSIGN"),//	自提签收
    MSG_TYPE_SENDCAR("送货派车","MSG_TYPE_SENDCAR"),//	送货派车
    MSG_TYPE_SENDSIGN("送货签收","MSG_TYPE_SENDSIGN"),//	送货签收
    MSG_TYPE_BSTSEND("本地外发","MSG_TYPE_BSTSEND"),//	本地外发
    MSG_TYPE_ESTSEND("终端外发","MSG_TYPE_ESTSEND"),//	终端外发
    MSG_TYPE_PAYMENTRECEIVER("货款回收","MSG_TYPE_PAYMENTRECEIVER"),//	货款回收
    MSG_TYPE_PAYMENTGRANT("货款发放","MSG_TYPE_PAYMENTGRANT"),//	货款发放
    MSG_TYPE_RETURNSIGN("回单签收","MSG_TYPE_RETURNSIGN"),//	回单签收
    MSG_TYPE_RETURNSENDBACK("回单寄回","MSG_TYPE_RETURNSENDBACK"),//	回单寄回
    MSG_TYPE_RETURNRECEIVER("回单接收","MSG_TYPE_RETURNRECEIVER"),//	回单接收
    MSG_TYPE_CARTRACK("车辆跟踪","MSG_TYPE_CARTRACK"),//	车辆跟踪
    MSG_TYPE_LINESIGN("直送签收","MSG_TYPE_LINESIGN"),//	直送签收
    MSG_TYPE_OUTSENDTRACK("外发跟踪","MSG_TYPE_OUTSENDTRACK"),//	外发跟踪
    MSG_TYPE_OUTSENDSIGN("外发签收","MSG_TYPE_OUTSENDSIGN"),//	外发签收
    MSG_TYPE_SHORTVEHICLE("短途发车","MSG_TYPE_SHORTVEHICLE"),//	短途发车
    MSG_TYPE_SHORTARRIVATE("短途到货","MSG_TYPE_SHORTARRIVATE"),//	短途到货
    MSG_TYPE_STOCKNOTIFAY("库存通知","MSG_TYPE_STOCKNOTIFAY");//库存通知

    /**
     * Holds the same text as the constant name. It is public and not final, so a reassignment here
     * would be seen by every user of that constant.
     */
    public String key;
    public String title;

    /**
     * The arguments come title first, then key, the reverse of the field order, so each constant
     * above lists its Chinese title first.
     */
    SmsApplication(String title, String key){
        this.key = key;
        this.title = title;
    }
}

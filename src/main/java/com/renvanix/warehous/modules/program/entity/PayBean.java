/*
 * Carries a single private string, PayUrl, set and read through one accessor pair; it is null
 * until set.
 */
package com.renvanix.warehous.modules.program.entity;

public class PayBean {
    /**
     * 支付时返回支付二维码链接，App端（安卓/苹果）拿到url请求服务器可生成二维码，然后扫可支付
     * <p>
     * 扫码支付时，获取到以下字段，请参考PayUrl生成二维码（安卓设备请务必在主线程生成），扫码支付。
     */

    private String PayUrl;

    public String getPayUrl() {
        return PayUrl;
    }

    public void setPayUrl(String PayUrl) {
        this.PayUrl = PayUrl;
    }
}

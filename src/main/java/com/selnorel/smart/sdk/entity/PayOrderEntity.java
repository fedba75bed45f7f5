/*
 * Read-only holder for a created pay order's id and remark, exposed through getters only.
 */
package com.selnorel.smart.sdk.entity;

/**
 * 支付订单(创建订单的返回), remark 为反扫二维码内容
 */
public class PayOrderEntity {
    String zforderid;
    String remark;

    public String getZforderid() {
        return zforderid;
    }

    public String getRemark() {
        return remark;
    }
}

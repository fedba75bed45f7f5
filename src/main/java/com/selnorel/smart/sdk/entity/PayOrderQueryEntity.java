/*
 * Read-only holder for an order query's pay result code, exposed by one getter.
 */
package com.selnorel.smart.sdk.entity;

/**
 * 订单查询结果, payresultcode 见 Constans.PayResult_*
 */
public class PayOrderQueryEntity {
    String payresultcode;

    public String getPayresultcode() {
        return payresultcode;
    }
}

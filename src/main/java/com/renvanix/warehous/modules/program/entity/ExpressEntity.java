/*
 * Carries three order-related strings through plain getters and setters with no checks; all three
 * start as null and are stored exactly as passed.
 */
package com.renvanix.warehous.modules.program.entity;

public class ExpressEntity {
    String OrderId;
    String OrderRefId;
    String OCustContract;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getOrderRefId() {
        return OrderRefId;
    }

    public void setOrderRefId(String orderRefId) {
        OrderRefId = orderRefId;
    }

    public String getOCustContract() {
        return OCustContract;
    }

    public void setOCustContract(String OCustContract) {
        this.OCustContract = OCustContract;
    }
}

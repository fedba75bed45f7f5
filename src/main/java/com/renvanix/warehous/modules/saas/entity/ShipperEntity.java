/*
 * Serializable, read-only shipper contact record. CustomerEntity reads shipper, mobile, telphone
 * and address from it and prefers it over a consignee; detailAddress is not read there.
 */
package com.renvanix.warehous.modules.saas.entity;

import java.io.Serializable;

/**
 * 发货人
 */
public class ShipperEntity implements Serializable {
    String shipper;
    String mobile;
    String telphone;
    String address;
    String detailAddress;

    public String getShipper() {
        return shipper;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getAddress() {
        return address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }
}

/*
 * Serializable, read-only consignee contact record. CustomerEntity reads receiver, mobile,
 * telphone and address from it when no shipper is wrapped; detailAddress is not read there.
 */
package com.renvanix.warehous.modules.saas.entity;

import java.io.Serializable;

/**
 * 收货人
 */
public class ConsigneeEntity implements Serializable {
    String receiver;
    String mobile;
    String telphone;
    String address;
    String detailAddress;

    public String getReceiver() {
        return receiver;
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

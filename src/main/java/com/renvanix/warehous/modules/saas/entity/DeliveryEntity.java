/*
 * Read-only delivery note holding identifiers, network, driver and plate, counts and measures, and
 * a delivery charge. Dates and times are kept as raw strings with no parsing, and with no setters
 * each field keeps its Java default unless filled reflectively.
 */
package com.renvanix.warehous.modules.saas.entity;

/**
 * 送货单
 */
public class DeliveryEntity {
    int id;
    String deliveryNo;
    String shipNo;
    String network;
    String driverName;
    String licenseNo;
    String deliveryDate;
    String createTime;
    /**
     * amount is an int count, while weight, volume and deliveryCharge are doubles and keep
     * fractional values.
     */
    int amount;
    double weight;
    double volume;
    double deliveryCharge;

    public int getId() {
        return id;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public String getShipNo() {
        return shipNo;
    }

    public String getNetwork() {
        return network;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getAmount() {
        return amount;
    }

    public double getWeight() {
        return weight;
    }

    public double getVolume() {
        return volume;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }
}

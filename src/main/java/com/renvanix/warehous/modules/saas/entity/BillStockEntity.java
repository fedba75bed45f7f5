/*
 * Extends the shipping bill with stock figures: days in stock, a stock type code with its label,
 * and shipped volume, weight and piece count, all stored as given.
 */
package com.renvanix.warehous.modules.saas.entity;

/**
 * Gson also maps inherited fields and rejects a hierarchy with two fields under one JSON key, so
 * new fields here must not reuse a BillEntity field name.
 */
public class BillStockEntity extends BillEntity {

    int stockDays;
    String stockType;
    double shippingVolume;
    double shippingWeight;
    int shippingAmount;
    String stockTypeStr;

    public int getStockDays() {
        return stockDays;
    }

    public void setStockDays(int stockDays) {
        this.stockDays = stockDays;
    }

    public String getStockType() {
        return stockType;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public double getShippingVolume() {
        return shippingVolume;
    }

    public void setShippingVolume(double shippingVolume) {
        this.shippingVolume = shippingVolume;
    }

    public double getShippingWeight() {
        return shippingWeight;
    }

    public void setShippingWeight(double shippingWeight) {
        this.shippingWeight = shippingWeight;
    }

    public int getShippingAmount() {
        return shippingAmount;
    }

    public void setShippingAmount(int shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    public String getStockTypeStr() {
        return stockTypeStr;
    }

    public void setStockTypeStr(String stockTypeStr) {
        this.stockTypeStr = stockTypeStr;
    }

    /**
     * Reads the inherited shippingDate field directly, which works because both classes share a
     * package; it behaves the same as the parent accessor.
     */
    @Override
    public String getShippingDate() {
        return shippingDate;
    }

    /**
     * Writes the same inherited field the parent setter does, so either setter updates one value.
     */
    @Override
    public void setShippingDate(String shippingDate) {
        this.shippingDate = shippingDate;
    }
}

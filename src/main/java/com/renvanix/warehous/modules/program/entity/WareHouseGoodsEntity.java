/*
 * Holds one goods record as a mutable bean of text identifiers, names and codes plus three double
 * values, with getter and setter pairs that store and return each value unchanged.
 */
package com.renvanix.warehous.modules.program.entity;

public class WareHouseGoodsEntity {

    /**
     * Fields have default package access, so code in the same package can read and write them
     * without the setters; reference fields are null and doubles 0 until set.
     */
    String GoodsID;
    String GoodsName;
    String Marker;
    String PartnerID;
    String PartnerName;
    String GoodsTypeID;
    String GoodsSpec;
    String Producer;
    /**
     * Stored as given; nothing here applies it to any quantity or price, or rejects 0 or negative
     * values.
     */
    double AuxRate;
    String BarCode;
    String BoxBarCode;
    /**
     * Sale and purchase prices are independent doubles, with no check that either is positive or
     * that one exceeds the other; decimal prices held as double may carry small rounding
     * differences.
     */
    double SalePrice;
    double PurchasePrice;

    public String getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(String GoodsID) {
        this.GoodsID = GoodsID;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getMarker() {
        return Marker;
    }

    public void setMarker(String Marker) {
        this.Marker = Marker;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public void setPartnerID(String PartnerID) {
        this.PartnerID = PartnerID;
    }

    public String getPartnerName() {
        return PartnerName;
    }

    public void setPartnerName(String PartnerName) {
        this.PartnerName = PartnerName;
    }

    public String getGoodsTypeID() {
        return GoodsTypeID;
    }

    public void setGoodsTypeID(String GoodsTypeID) {
        this.GoodsTypeID = GoodsTypeID;
    }

    public String getGoodsSpec() {
        return GoodsSpec;
    }

    public void setGoodsSpec(String GoodsSpec) {
        this.GoodsSpec = GoodsSpec;
    }

    public String getProducer() {
        return Producer;
    }

    public void setProducer(String Producer) {
        this.Producer = Producer;
    }

    public double getAuxRate() {
        return AuxRate;
    }

    public void setAuxRate(double AuxRate) {
        this.AuxRate = AuxRate;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String BarCode) {
        this.BarCode = BarCode;
    }

    public String getBoxBarCode() {
        return BoxBarCode;
    }

    public void setBoxBarCode(String BoxBarCode) {
        this.BoxBarCode = BoxBarCode;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(double SalePrice) {
        this.SalePrice = SalePrice;
    }

    public double getPurchasePrice() {
        return PurchasePrice;
    }

    public void setPurchasePrice(double PurchasePrice) {
        this.PurchasePrice = PurchasePrice;
    }
}

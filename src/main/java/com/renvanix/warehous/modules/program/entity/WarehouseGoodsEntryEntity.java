/*
 * Describes one goods line of a bill: goods and store identity, batch and production data,
 * quantities, prices, weight and volume totals in a base unit and an auxiliary unit, plus an
 * amount, a gift flag and remarks. It implements Serializable and every field is a String, int or
 * boolean. No serialVersionUID is declared, so Java derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and bytes written before the change then fail
 * to deserialize. Each accessor only reads or writes its one field.
 */
package com.renvanix.warehous.modules.program.entity;

import java.io.Serializable;

/**
 * 商品实体信息
 */
public class WarehouseGoodsEntryEntity implements Serializable{

    /**
     * Gift is a primitive boolean, so an entry whose setGift was never called reads as false
     * rather than as unknown.
     */
    private boolean Gift;
    private String EntryID;
    /**
     * SeqNo is neither assigned nor checked here, so duplicate or skipped numbers are stored as
     * given.
     */
    private int SeqNo;
    private String GoodsID;
    private String GoodsName;
    private String GoodsSpec;
    private String Marker;
    private String BarCode;
    private String StoreID;
    private String StoreName;
    private String BatchID;
    /**
     * ProduceDate is a string, as is ValidPeriod, so no date format is parsed or enforced in this
     * class.
     */
    private String ProduceDate;
    private int BaseQty;
    private String BaseUnit;
    /**
     * Prices, weight and volume totals, the rate and the amount are all int, so they hold whole
     * numbers only. A value such as 12.5 cannot be stored, and the largest value is 2,147,483,647.
     */
    private int BasePrice;
    private int BaseTotalWeight;
    private int BaseTotalVolume;
    private int AuxQty;
    private String AuxUnit;
    private int AuxPrice;
    /**
     * AuxRate is accepted without checks, so zero or a negative rate is stored. No method in this
     * class converts between BaseQty and AuxQty with it.
     */
    private int AuxRate;
    private int AuxTotalWeight;
    private int AuxTotalVolume;
    /**
     * EntireQty is kept apart from BaseQty and AuxQty. No setter recomputes it when those change.
     */
    private int EntireQty;
    private int Amount;
    private String ProducePlace;
    private String CustomRemark1;
    private String Remark;
    private String ValidPeriod;

    /**
     * The accessors are written by hand and listed in a different order from the fields. A new
     * field needs both its getter and its setter added here.
     */
    public String getEntryID() {
        return EntryID;
    }

    public void setEntryID(String entryID) {
        EntryID = entryID;
    }

    public int getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(int seqNo) {
        SeqNo = seqNo;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(String goodsID) {
        GoodsID = goodsID;
    }

    public String getStoreID() {
        return StoreID;
    }

    public void setStoreID(String storeID) {
        StoreID = storeID;
    }

    public String getBatchID() {
        return BatchID;
    }

    public void setBatchID(String batchID) {
        BatchID = batchID;
    }

    public String getProduceDate() {
        return ProduceDate;
    }

    public void setProduceDate(String produceDate) {
        ProduceDate = produceDate;
    }

    public int getBaseQty() {
        return BaseQty;
    }

    public void setBaseQty(int baseQty) {
        BaseQty = baseQty;
    }

    public String getBaseUnit() {
        return BaseUnit;
    }

    public void setBaseUnit(String baseUnit) {
        BaseUnit = baseUnit;
    }

    public int getBasePrice() {
        return BasePrice;
    }

    public void setBasePrice(int basePrice) {
        BasePrice = basePrice;
    }

    public int getBaseTotalWeight() {
        return BaseTotalWeight;
    }

    public void setBaseTotalWeight(int baseTotalWeight) {
        BaseTotalWeight = baseTotalWeight;
    }

    public int getBaseTotalVolume() {
        return BaseTotalVolume;
    }

    public void setBaseTotalVolume(int baseTotalVolume) {
        BaseTotalVolume = baseTotalVolume;
    }

    public int getAuxQty() {
        return AuxQty;
    }

    public void setAuxQty(int auxQty) {
        AuxQty = auxQty;
    }

    public String getAuxUnit() {
        return AuxUnit;
    }

    public void setAuxUnit(String auxUnit) {
        AuxUnit = auxUnit;
    }

    public int getAuxPrice() {
        return AuxPrice;
    }

    public void setAuxPrice(int auxPrice) {
        AuxPrice = auxPrice;
    }

    public int getAuxRate() {
        return AuxRate;
    }

    public void setAuxRate(int auxRate) {
        AuxRate = auxRate;
    }

    public int getAuxTotalWeight() {
        return AuxTotalWeight;
    }

    public void setAuxTotalWeight(int auxTotalWeight) {
        AuxTotalWeight = auxTotalWeight;
    }

    public int getAuxTotalVolume() {
        return AuxTotalVolume;
    }

    public void setAuxTotalVolume(int auxTotalVolume) {
        AuxTotalVolume = auxTotalVolume;
    }

    public int getEntireQty() {
        return EntireQty;
    }

    public void setEntireQty(int entireQty) {
        EntireQty = entireQty;
    }

    public int getAmount() {
        return Amount;
    }

    public void setAmount(int amount) {
        Amount = amount;
    }

    public String getProducePlace() {
        return ProducePlace;
    }

    public void setProducePlace(String producePlace) {
        ProducePlace = producePlace;
    }

    /**
     * With the is prefix, bean-based tools see this flag as a property named gift.
     */
    public boolean isGift() {
        return Gift;
    }

    public void setGift(boolean gift) {
        Gift = gift;
    }

    public String getCustomRemark1() {
        return CustomRemark1;
    }

    public void setCustomRemark1(String customRemark1) {
        CustomRemark1 = customRemark1;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getGoodsSpec() {
        return GoodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        GoodsSpec = goodsSpec;
    }

    public String getMarker() {
        return Marker;
    }

    public void setMarker(String marker) {
        Marker = marker;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getValidPeriod() {
        return ValidPeriod;
    }

    public void setValidPeriod(String validPeriod) {
        ValidPeriod = validPeriod;
    }
}

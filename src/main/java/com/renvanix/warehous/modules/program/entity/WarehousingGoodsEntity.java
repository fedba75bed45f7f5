/*
 * Holds one goods line: goods identity and barcode, quantity, unit and price, a store and batch, a
 * gift flag, a remark, an auxiliary unit with a float rate, and four float base- and
 * auxiliary-unit quantities. Like the other entities, it is only direct get/set pairs, and its
 * fields stay at Java defaults (null, 0, false) until set.
 */
package com.renvanix.warehous.modules.program.entity;

public class WarehousingGoodsEntity {
    private String GoodsID;
    private String GoodsName;
    private String BarCode;
    private float Qty;
    private String Unit;
    private float Price;
    private String StoreID;
    private String BatchID;
    private String ProduceDate;
    /**
     * Defaults to false, so a line whose gift flag was never set reads as not a gift. The boolean
     * getter is isGift, giving the bean property gift.
     */
    private boolean Gift;
    private String Remark;
    private String AuxUnit;
    /**
     * A float here, so fractional rates such as 2.5 fit; the stock flow entity keeps AuxRate as an
     * int.
     */
    private float AuxRate;
    private String GoodsSpec;
    /**
     * ValidBaseQty, StockBaseQty and the two ChooseTake quantities are independent values. This
     * class computes none of them from another, or from Qty and AuxRate.
     */
    private float ValidBaseQty;
    private float StockBaseQty;
    private float ChooseTakeBaseQty;
    private float ChooseTakeAuxQty;

    public String getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(String goodsID) {
        GoodsID = goodsID;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    /**
     * Nothing in this class records whether Qty is in the base unit or the auxiliary unit; it is
     * tied to Unit only by the code that sets both.
     */
    public float getQty() {
        return Qty;
    }

    public void setQty(float qty) {
        Qty = qty;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public float getPrice() {
        return Price;
    }

    public void setPrice(float price) {
        Price = price;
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

    public boolean isGift() {
        return Gift;
    }

    public void setGift(boolean gift) {
        Gift = gift;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getAuxUnit() {
        return AuxUnit;
    }

    public void setAuxUnit(String auxUnit) {
        AuxUnit = auxUnit;
    }

    public float getAuxRate() {
        return AuxRate;
    }

    public void setAuxRate(float auxRate) {
        AuxRate = auxRate;
    }

    public String getGoodsSpec() {
        return GoodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        GoodsSpec = goodsSpec;
    }

    public float getValidBaseQty() {
        return ValidBaseQty;
    }

    public void setValidBaseQty(float validBaseQty) {
        ValidBaseQty = validBaseQty;
    }

    public float getStockBaseQty() {
        return StockBaseQty;
    }

    public void setStockBaseQty(float stockBaseQty) {
        StockBaseQty = stockBaseQty;
    }

    public float getChooseTakeBaseQty() {
        return ChooseTakeBaseQty;
    }

    public void setChooseTakeBaseQty(float chooseTakeBaseQty) {
        ChooseTakeBaseQty = chooseTakeBaseQty;
    }

    public float getChooseTakeAuxQty() {
        return ChooseTakeAuxQty;
    }

    public void setChooseTakeAuxQty(float chooseTakeAuxQty) {
        ChooseTakeAuxQty = chooseTakeAuxQty;
    }
}

/*
 * Holds one goods line being received into or sent out of a store. It carries goods identity and
 * barcode, one quantity with its unit and price, store, batch and production date, a gift flag,
 * and the auxiliary unit and rate. It also carries the valid and stock base amounts, a remark, and
 * the base and auxiliary amounts chosen. Every accessor stores or returns one field, with no
 * checks or conversions. There is no constructor, so strings start null, floats 0.0 and the gift
 * flag false.
 */
package com.renvanix.warehous.modules.program.entity;

public class WarehouseInOrOutGoodsEntity {
    /**
     * 商品id
     */
    private String GoodsID;
    /**
     * 商品名称
     */
    private String GoodsName;
    /**
     * 商品规格
     */
    private String GoodsSpec;
    /**
     * 条码
     */
    private String BarCode;
    /**
     * 数量
     */
    private float Qty;
    /**
     * 单位
     */
    private String Unit;
    /**
     * 入库单价
     */
    private float Price;
    /**
     * 仓库ID
     */
    private String StoreID;

    /**
     * 批号
     */
    private String BatchID;
    /**
     * 生产日期
     */
    private String ProduceDate;
    /**
     * 是否赠品
     */
    private boolean Gift;
    /**
     * 辅助单位
     */
    private String AuxUnit;
    /**
     * 辅助单位换算率
     */
    private float AuxRate;
    /**
     * 可用数量
     */
    private float ValidBaseQty;
    /**
     * 库存数量
     */
    private float StockBaseQty;
    /**
     * 备注信息
     */
    private String Remark;

    /**
     * 选取的基本数量
     */
    private float ChooseTakeBaseQty;
    /**
     * 选取的辅助单位数量
     */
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
     * Qty is stored independently of ChooseTakeBaseQty and ChooseTakeAuxQty, so setting one never
     * updates the others.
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

    /**
     * Price is a float with no range check, so zero and negative prices are accepted. No total is
     * computed from Price and Qty in this class.
     */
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

    /**
     * AuxRate is never applied here: ChooseTakeAuxQty is not derived from ChooseTakeBaseQty
     * through it. A caller that changes one chosen amount must set the other itself.
     */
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

    /**
     * Nothing here compares ValidBaseQty, StockBaseQty and the chosen amounts. A chosen amount
     * larger than the valid amount is stored without complaint.
     */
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

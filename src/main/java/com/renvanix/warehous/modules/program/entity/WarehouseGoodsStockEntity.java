/*
 * Holds one stock row for a goods item at a store location and batch. It carries goods identity
 * and codes, the store and its location code, batch and production date, and on-hand and available
 * amounts in base and auxiliary units. It also carries the unit names and conversion rate, three
 * tracking switches, the partner, and a list of chosen serial numbers. Amounts and the rate are
 * float and the switches are boolean, so an unset amount reads as 0.0 and an unset switch as
 * false. The accessors only store and return fields, and none derives one amount from another.
 */
package com.renvanix.warehous.modules.program.entity;

import java.util.List;

/**
 * 商品库存
 */
public class WarehouseGoodsStockEntity {
    /**
     * 商品id
     */
    private String GoodsID;
    /**
     * 商品名称
     */
    private String GoodsName;
    /**
     * 商品条码
     */
    private String GoodsBarCode;
    /**
     * 商品箱码
     */
    private String GoodsBoxBarCode;
    /**
     * 商品规格
     */
    private String GoodsSpec;
    /**
     * 仓库ID
     */
    private String StoreID;
    /**
     * 仓库名称
     */
    private String StoreName;
    /**
     *
     当商品不启用多条码管理，货位编号与货位条码相同
     当商品启用多条码管理，货位编号为真实编号
     */
    private String StoreBarCode;
    /**
     * 批号
     */
    private String BatchID;
    /**
     * 生产日期
     */
    private String ProduceDate;
    /**
     * 库存数量
     */
    private float StockBaseQty;
    /**
     * 库存辅助数量
     */
    private float StockAuxQty;
    /**
     * 可用数量
     */
    private float ValidBaseQty;
    /**
     * 可用辅助数量
     */
    private float ValidAuxQty;
    /**
     * 基本单位
     */
    private String BaseUnit;
    /**
     * 辅助单位
     */
    private String AuxUnit;
    /**
     * 辅助单位换算率
     */
    private float AuxRate;
    /**
     * 是否启用批号管理
     */
    private boolean UseBatch;
    /**
     * 是否启用有效期管理
     */
    private boolean UseValidPeriod;
    /**
     * 是否启用序列号管理
     */
    private boolean UseSerialNo;
    /**
     * 供应商ID
     */
    private String PartnerID;
    /**
     * 供应商名称
     */
    private String PartnerName;
    /**
     * 存储选中后的序列号
     */
    private List<String> SerialNos;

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

    public String getGoodsBarCode() {
        return GoodsBarCode;
    }

    public void setGoodsBarCode(String goodsBarCode) {
        GoodsBarCode = goodsBarCode;
    }

    public String getGoodsBoxBarCode() {
        return GoodsBoxBarCode;
    }

    public void setGoodsBoxBarCode(String goodsBoxBarCode) {
        GoodsBoxBarCode = goodsBoxBarCode;
    }

    public String getGoodsSpec() {
        return GoodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        GoodsSpec = goodsSpec;
    }

    public String getStoreID() {
        return StoreID;
    }

    public void setStoreID(String storeID) {
        StoreID = storeID;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    /**
     * StoreBarCode is returned exactly as set. This class does not check whether the goods use
     * multiple barcodes.
     */
    public String getStoreBarCode() {
        return StoreBarCode;
    }

    public void setStoreBarCode(String storeBarCode) {
        StoreBarCode = storeBarCode;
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

    /**
     * This int overload and the float setValidAuxQty further down write the same float field, and
     * an int argument selects this one as the exact match. An int converts to float exactly only
     * up to 16,777,216, so passing 16,777,217 stores 16,777,216.
     */
    public void setValidAuxQty(int validAuxQty) {
        ValidAuxQty = validAuxQty;
    }

    public String getBaseUnit() {
        return BaseUnit;
    }

    public void setBaseUnit(String baseUnit) {
        BaseUnit = baseUnit;
    }

    public String getAuxUnit() {
        return AuxUnit;
    }

    public void setAuxUnit(String auxUnit) {
        AuxUnit = auxUnit;
    }

    /**
     * The stock and valid amounts are independent floats. Nothing here keeps the valid amount at
     * or below the stock amount.
     */
    public float getStockBaseQty() {
        return StockBaseQty;
    }

    public void setStockBaseQty(float stockBaseQty) {
        StockBaseQty = stockBaseQty;
    }

    public float getStockAuxQty() {
        return StockAuxQty;
    }

    public void setStockAuxQty(float stockAuxQty) {
        StockAuxQty = stockAuxQty;
    }

    public float getValidBaseQty() {
        return ValidBaseQty;
    }

    public void setValidBaseQty(float validBaseQty) {
        ValidBaseQty = validBaseQty;
    }

    public float getValidAuxQty() {
        return ValidAuxQty;
    }

    public void setValidAuxQty(float validAuxQty) {
        ValidAuxQty = validAuxQty;
    }

    /**
     * AuxRate is only stored. Setting it does not change StockAuxQty or ValidAuxQty, and a rate of
     * 0 is accepted without error.
     */
    public float getAuxRate() {
        return AuxRate;
    }

    public void setAuxRate(float auxRate) {
        AuxRate = auxRate;
    }

    /**
     * The three switches are plain flags. Turning UseSerialNo on or off neither creates nor clears
     * the SerialNos list.
     */
    public boolean isUseBatch() {
        return UseBatch;
    }

    public void setUseBatch(boolean useBatch) {
        UseBatch = useBatch;
    }

    public boolean isUseValidPeriod() {
        return UseValidPeriod;
    }

    public void setUseValidPeriod(boolean useValidPeriod) {
        UseValidPeriod = useValidPeriod;
    }

    public boolean isUseSerialNo() {
        return UseSerialNo;
    }

    public void setUseSerialNo(boolean useSerialNo) {
        UseSerialNo = useSerialNo;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public String getPartnerName() {
        return PartnerName;
    }

    public void setPartnerName(String partnerName) {
        PartnerName = partnerName;
    }

    /**
     * SerialNos has no initial value, so this returns null until setSerialNos is called. After
     * that it returns the same list object, so changes made through it appear in this entity.
     */
    public List<String> getSerialNos() {
        return SerialNos;
    }

    /**
     * The caller's list is stored by reference, not copied, so the caller's later edits to it are
     * seen here.
     */
    public void setSerialNos(List<String> serialNos) {
        SerialNos = serialNos;
    }
}

/*
 * Tracks one goods line picked for shipment. It carries goods, store and batch identity, available
 * base and auxiliary amounts with their units and rate, and the goods, box and location codes. It
 * also carries the chosen base and auxiliary amounts, a completion flag, three tracking switches,
 * two serial number lists, the spec and the partner. The constructor gives each list its own empty
 * ArrayList, so both getters return a non-null list until a setter replaces it. Otherwise each
 * accessor reads or writes one field. No method here moves serial numbers between the lists or
 * derives one amount from another.
 */
package com.renvanix.warehous.modules.program.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发货商品
 */
public class WarehouseOutGoodsEntity {
    /**
     * 商品id
     */
    private String GoodsID;
    /**
     * 商品名称
     */
    private String GoodsName;
    /**
     * 仓库ID
     */
    private String StoreID;
    /**
     * 仓库名称
     */
    private String StoreName;
    /**
     * 批号
     */
    private String BatchID;
    /**
     * 生产日期
     */
    private String ProduceDate;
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
     * 商品条码
     */
    private String GoodsBarCode;
    /**
     * 商品箱码
     */
    private String GoodsBoxBarCode;
    /**
     *
     当商品不启用多条码管理，货位编号与货位条码相同
     当商品启用多条码管理，货位编号为真实编号
     */
    private String StoreBarCode;
    /**
     * 选取的基本数量
     */
    private float ChooseTakeBaseQty;
    /**
     * 选取的辅助单位数量
     */
    private float ChooseTakeAuxQty;
    /**
     * 是否完成拣货
     */
    private boolean isComplete;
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
     * 临时存储选中的序列号
     */
    private List<String> TemporarySerialNos;
    /**
     * 存储选中后的序列号
     */
    private List<String> SerialNos;
    /**
     * 商品规格
     */
    private String GoodsSpec;
    /**
     * 供应商ID
     */
    private String PartnerID;
    /**
     * 供应商名称
     */
    private String PartnerName;


    /**
     * Because the lists are created here, code can add serial numbers immediately without a null
     * check. The two lists are separate objects, so adding to TemporarySerialNos leaves SerialNos
     * unchanged.
     */
    public WarehouseOutGoodsEntity() {
        this.SerialNos = new ArrayList<>();
        this.TemporarySerialNos = new ArrayList<>();
    }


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

    /**
     * The list is returned by reference, so adding or removing items through it directly changes
     * this entity.
     */
    public List<String> getSerialNos() {
        return SerialNos;
    }

    /**
     * Passing null replaces the constructor's empty list, and getSerialNos then returns null. A
     * non-null list is stored as given, not copied.
     */
    public void setSerialNos(List<String> serialNos) {
        SerialNos = serialNos;
    }

    public List<String> getTemporarySerialNos() {
        return TemporarySerialNos;
    }

    /**
     * The same rules as setSerialNos apply: the list is kept by reference and null is accepted.
     */
    public void setTemporarySerialNos(List<String> temporarySerialNos) {
        TemporarySerialNos = temporarySerialNos;
    }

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
     * The valid amounts are not reduced when ChooseTakeBaseQty or ChooseTakeAuxQty is set. Nothing
     * here checks a chosen amount against them.
     */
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
     * AuxRate is only stored. No method here converts between base and auxiliary amounts with it,
     * so a rate of 0 raises no error in this class.
     */
    public float getAuxRate() {
        return AuxRate;
    }

    public void setAuxRate(float auxRate) {
        AuxRate = auxRate;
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

    public String getStoreBarCode() {
        return StoreBarCode;
    }

    public void setStoreBarCode(String storeBarCode) {
        StoreBarCode = storeBarCode;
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

    /**
     * The field is named isComplete, but the accessors follow JavaBeans naming, so bean-based
     * tools see a property called complete. The flag starts false, and no other method here
     * changes it.
     */
    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public String getGoodsSpec() {
        return GoodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        GoodsSpec = goodsSpec;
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
}

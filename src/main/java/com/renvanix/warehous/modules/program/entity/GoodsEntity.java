/*
 * Describes one goods item: identifiers and names, prices, stock limits, a base unit and an
 * auxiliary unit with their sizes, batch and validity settings, ten free-form custom strings, a
 * status and a version number. Every field is private behind a plain getter and setter, and no
 * setter checks or derives anything, so related values such as the auxiliary dimensions and volume
 * can disagree. Numeric fields are primitives, so an unset value reads as 0 or false rather than
 * null, and a caller cannot tell a value that was never set from an explicit zero.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * 商品信息
 */
public class GoodsEntity {

    /**
     * A numeric id kept apart from the string GoodsID. The two are set separately and nothing ties
     * one to the other.
     */
    private long ID;
    private String GoodsID;
    private String GoodsName;
    private String Marker;
    private String PartnerID;
    private String GoodsTypeID;
    private String GoodsSpec;
    private String Producer;
    private String BarCode;
    private String BoxBarCode;
    /**
     * Sale, purchase and charge prices are three separate values, and none is computed from
     * another.
     */
    private float SalePrice;
    private float PurchasePrice;
    /**
     * Any int is accepted here, including negative values.
     */
    private int TrayTier;
    /**
     * MinStock and MaxStock are separate floats, and nothing enforces MinStock <= MaxStock; for
     * example, 50 and 10 are both stored as given.
     */
    private float MinStock;
    private float MaxStock;
    private float ChargePrice;
    /**
     * The base unit and the auxiliary unit each have their own volume and weight. Neither set of
     * values is computed from the other, through AuxRate or in any other way.
     */
    private String BaseUnit;
    private float BaseVolume;
    private float BaseWeight;
    private String AuxUnit;
    /**
     * Stored only; no conversion between base and auxiliary quantities happens in this class.
     */
    private float AuxRate;
    private float AuxLength;
    private float AuxWidth;
    private float AuxHeight;
    /**
     * Not derived from AuxLength, AuxWidth and AuxHeight. Setting those three to 2, 3 and 4 leaves
     * AuxVolume at whatever it held before, 0 by default, rather than 24.
     */
    private float AuxVolume;
    private float AuxWeight;

    /**
     * UseBatch and BatchGenType are independent. BatchGenType keeps its value while UseBatch is
     * false, so a reader that ignores the flag may still see a type.
     */
    private boolean UseBatch;
    private int BatchGenType;
    /**
     * ValidDay, ValidWarning and InStockValidDay are likewise kept even when UseValidPeriod is
     * false, and no range or order among the three is checked.
     */
    private boolean UseValidPeriod;
    private int ValidDay;
    private int ValidWarning;
    private int InStockValidDay;

    /**
     * An integer code; no set of allowed values is defined here.
     */
    private int GoodsAttr;
    /**
     * Ten free-form strings, each with its own accessor pair; they have no meaning inside this
     * class.
     */
    private String Custom1;
    private String Custom2;
    private String Custom3;
    private String Custom4;
    private String Custom5;
    private String Custom6;
    private String Custom7;
    private String Custom8;
    private String Custom9;
    private String Custom10;
    private String Remark;
    /**
     * Status and VersionID are plain numbers. No setter increments VersionID, so whatever writes
     * the record must set it.
     */
    private int Status;
    private long VersionID;

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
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

    public String getMarker() {
        return Marker;
    }

    public void setMarker(String marker) {
        Marker = marker;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public String getGoodsTypeID() {
        return GoodsTypeID;
    }

    public void setGoodsTypeID(String goodsTypeID) {
        GoodsTypeID = goodsTypeID;
    }

    public String getGoodsSpec() {
        return GoodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        GoodsSpec = goodsSpec;
    }

    public String getProducer() {
        return Producer;
    }

    public void setProducer(String producer) {
        Producer = producer;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    public String getBoxBarCode() {
        return BoxBarCode;
    }

    public void setBoxBarCode(String boxBarCode) {
        BoxBarCode = boxBarCode;
    }

    public float getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(float salePrice) {
        SalePrice = salePrice;
    }

    public float getPurchasePrice() {
        return PurchasePrice;
    }

    public void setPurchasePrice(float purchasePrice) {
        PurchasePrice = purchasePrice;
    }

    public int getTrayTier() {
        return TrayTier;
    }

    public void setTrayTier(int trayTier) {
        TrayTier = trayTier;
    }

    public float getMinStock() {
        return MinStock;
    }

    public void setMinStock(float minStock) {
        MinStock = minStock;
    }

    public float getMaxStock() {
        return MaxStock;
    }

    public void setMaxStock(float maxStock) {
        MaxStock = maxStock;
    }

    public float getChargePrice() {
        return ChargePrice;
    }

    public void setChargePrice(float chargePrice) {
        ChargePrice = chargePrice;
    }

    public String getBaseUnit() {
        return BaseUnit;
    }

    public void setBaseUnit(String baseUnit) {
        BaseUnit = baseUnit;
    }

    public float getBaseVolume() {
        return BaseVolume;
    }

    public void setBaseVolume(float baseVolume) {
        BaseVolume = baseVolume;
    }

    public float getBaseWeight() {
        return BaseWeight;
    }

    public void setBaseWeight(float baseWeight) {
        BaseWeight = baseWeight;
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

    public float getAuxLength() {
        return AuxLength;
    }

    public void setAuxLength(float auxLength) {
        AuxLength = auxLength;
    }

    public float getAuxWidth() {
        return AuxWidth;
    }

    public void setAuxWidth(float auxWidth) {
        AuxWidth = auxWidth;
    }

    public float getAuxHeight() {
        return AuxHeight;
    }

    public void setAuxHeight(float auxHeight) {
        AuxHeight = auxHeight;
    }

    public float getAuxVolume() {
        return AuxVolume;
    }

    public void setAuxVolume(float auxVolume) {
        AuxVolume = auxVolume;
    }

    public float getAuxWeight() {
        return AuxWeight;
    }

    public void setAuxWeight(float auxWeight) {
        AuxWeight = auxWeight;
    }

    /**
     * Boolean getters use the "is" prefix, so bean-style introspection sees these properties as
     * useBatch and useValidPeriod.
     */
    public boolean isUseBatch() {
        return UseBatch;
    }

    public void setUseBatch(boolean useBatch) {
        UseBatch = useBatch;
    }

    public int getBatchGenType() {
        return BatchGenType;
    }

    public void setBatchGenType(int batchGenType) {
        BatchGenType = batchGenType;
    }

    public boolean isUseValidPeriod() {
        return UseValidPeriod;
    }

    public void setUseValidPeriod(boolean useValidPeriod) {
        UseValidPeriod = useValidPeriod;
    }

    public int getValidDay() {
        return ValidDay;
    }

    public void setValidDay(int validDay) {
        ValidDay = validDay;
    }

    public int getValidWarning() {
        return ValidWarning;
    }

    public void setValidWarning(int validWarning) {
        ValidWarning = validWarning;
    }

    public int getInStockValidDay() {
        return InStockValidDay;
    }

    public void setInStockValidDay(int inStockValidDay) {
        InStockValidDay = inStockValidDay;
    }

    public int getGoodsAttr() {
        return GoodsAttr;
    }

    public void setGoodsAttr(int goodsAttr) {
        GoodsAttr = goodsAttr;
    }

    public String getCustom1() {
        return Custom1;
    }

    public void setCustom1(String custom1) {
        Custom1 = custom1;
    }

    public String getCustom2() {
        return Custom2;
    }

    public void setCustom2(String custom2) {
        Custom2 = custom2;
    }

    public String getCustom3() {
        return Custom3;
    }

    public void setCustom3(String custom3) {
        Custom3 = custom3;
    }

    public String getCustom4() {
        return Custom4;
    }

    public void setCustom4(String custom4) {
        Custom4 = custom4;
    }

    public String getCustom5() {
        return Custom5;
    }

    public void setCustom5(String custom5) {
        Custom5 = custom5;
    }

    public String getCustom6() {
        return Custom6;
    }

    public void setCustom6(String custom6) {
        Custom6 = custom6;
    }

    public String getCustom7() {
        return Custom7;
    }

    public void setCustom7(String custom7) {
        Custom7 = custom7;
    }

    public String getCustom8() {
        return Custom8;
    }

    public void setCustom8(String custom8) {
        Custom8 = custom8;
    }

    public String getCustom9() {
        return Custom9;
    }

    public void setCustom9(String custom9) {
        Custom9 = custom9;
    }

    public String getCustom10() {
        return Custom10;
    }

    public void setCustom10(String custom10) {
        Custom10 = custom10;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public long getVersionID() {
        return VersionID;
    }

    public void setVersionID(long versionID) {
        VersionID = versionID;
    }
}

/*
 * Holds one row of a stock movement listing: document keys and dates, a goods line with batch and
 * validity data, quantities, prices, weights and volumes in a base and an auxiliary unit, location
 * and counterparty IDs and names, and text labels beside some numeric codes. Every setter stores
 * its argument unchanged and every getter returns the stored field, so no value here is derived
 * from another. Any agreement between related fields, such as a quantity and its total weight, has
 * to be kept by whatever code fills the object.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * Only the implicit no-argument constructor exists, so each field starts at its Java default: null
 * for the String fields and 0 for the int and float fields. A row whose BaseQty was never set
 * therefore reads 0, the same as a real zero quantity.
 */
public class WarehouseStockFlowEntity {
    /**
     * Fields are capitalised while the accessors follow JavaBeans naming, so the bean property
     * seen through getDocID is docID but the field itself is DocID. Mapping by field and mapping
     * by accessor therefore produce different names.
     */
    private String DocID;
    private int SeqNo;
    private String GoodsID;
    private String GoodsName;
    private String GoodsTypeID;
    private String GoodsSpec;
    private String Marker;
    private String Producer;
    private String GoodsAttrName;
    private String BatchID;
    /**
     * Dates and times in this class are plain text with no parsing or format check. Comparing them
     * as strings orders them correctly only when every value uses the same zero-padded, year-first
     * layout.
     */
    private String ProduceDate;
    /**
     * ValidWarning and ValidPeriod are text while ValidDay is an int, and nothing here keeps the
     * three consistent or computes one from another.
     */
    private String ValidWarning;
    private String ValidPeriod;
    private int ValidDay;
    /**
     * Prices, quantities, weights and volumes are float, which keeps about seven significant
     * decimal digits. For example, 0.1f is really 0.100000001490116..., and 16777217 is stored as
     * 16777216 because whole numbers above 2^24 are no longer all exact. Adding many such values
     * accumulates rounding error.
     */
    private float SalePrice;
    private float PurchasePrice;
    /**
     * BaseQty and AuxQty are set separately. No setter converts one into the other through
     * AuxRate, so changing one leaves the other as it was.
     */
    private float BaseQty;
    private String BaseUnit;
    private float BasePrice;
    private float BaseWeight;
    private float BaseVolume;
    /**
     * The total weight and volume fields are stored values, not products of BaseWeight or
     * BaseVolume and a quantity. After a quantity changes, they keep their old values until they
     * are set again.
     */
    private float BaseTotalWeight;
    private float BaseTotalVolume;
    private float AuxQty;
    private String AuxUnit;
    private float AuxPrice;
    private float AuxWeight;
    private float AuxVolume;
    /**
     * AuxRate is an int here but a float in WarehousingGoodsEntity. Moving a value from there to
     * here needs a narrowing cast, which drops the fraction, so 2.5f becomes 2.
     */
    private int AuxRate;
    private String QtyDesc;
    private float Weight;
    private float Volume;
    private float AuxTotalWeight;
    private float AuxTotalVolume;
    /**
     * Amount is an int while the prices and quantities are float. A cast from float truncates
     * toward zero, so 7.9f becomes 7, and values beyond the int range of about 2.1 billion cannot
     * be held.
     */
    private int Amount;
    private String FrameID;
    private String FrameName;
    private String PartnerID;
    private String PartnerName;
    private String DocDate;
    private String DocStatusName;
    private String InOutTypeName;
    private String TransitTypeName;
    private String FinishTime;
    private String CreateTypeName;
    private String SourceTypeName;
    private String SourceID;
    private String SourceNo;
    private String GiftName;
    private String ERemark;
    private String SourceDate;
    private String SupplierID;
    private String SupplierName;
    private String CustomerID;
    private String CustomerName;
    private String StoreID;
    private String StoreName;
    private String PickSort;
    /**
     * DocType holds a numeric code and DocTypeName a separate text. Setting one does not change
     * the other, so they can disagree if only one is updated.
     */
    private int DocType;
    private String DocTypeName;
    private String BarCode;
    private String BoxBarCode;
    /**
     * IsInName is a String, not a boolean, so it carries whatever text it was given and is null by
     * default rather than false.
     */
    private String IsInName;
    private String BRemark;
    private String UseBatchName;
    private String UseValidPeriodName;
    /**
     * OrderSeqNo is text while SeqNo is an int. Sorting OrderSeqNo as strings puts "10" before
     * "9", whereas SeqNo sorts 9 before 10.
     */
    private String OrderSeqNo;

    public int getDocType() {
        return DocType;
    }

    public void setDocType(int docType) {
        DocType = docType;
    }

    public String getDocTypeName() {
        return DocTypeName;
    }

    public void setDocTypeName(String docTypeName) {
        DocTypeName = docTypeName;
    }

    public String getDocID() {
        return DocID;
    }

    public void setDocID(String docID) {
        DocID = docID;
    }

    public String getIsInName() {
        return IsInName;
    }

    public void setIsInName(String isInName) {
        IsInName = isInName;
    }

    /**
     * Under the JavaBeans naming rule, a name whose first two letters are capitals keeps its case,
     * so getBRemark exposes the property BRemark rather than bRemark.
     */
    public String getBRemark() {
        return BRemark;
    }

    /**
     * this. is needed because the parameter has the same name as the field and hides it. A bare
     * BRemark = BRemark would assign the parameter to itself and leave the field unchanged.
     */
    public void setBRemark(String BRemark) {
        this.BRemark = BRemark;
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

    public float getBaseQty() {
        return BaseQty;
    }

    /**
     * Setters here do no validation: negative numbers, NaN for the floats, null and empty strings
     * are all stored exactly as passed.
     */
    public void setBaseQty(float baseQty) {
        BaseQty = baseQty;
    }

    public String getBaseUnit() {
        return BaseUnit;
    }

    public void setBaseUnit(String baseUnit) {
        BaseUnit = baseUnit;
    }

    public float getBasePrice() {
        return BasePrice;
    }

    public void setBasePrice(float basePrice) {
        BasePrice = basePrice;
    }

    public float getAuxQty() {
        return AuxQty;
    }

    public void setAuxQty(float auxQty) {
        AuxQty = auxQty;
    }

    public String getAuxUnit() {
        return AuxUnit;
    }

    public void setAuxUnit(String auxUnit) {
        AuxUnit = auxUnit;
    }

    public float getAuxPrice() {
        return AuxPrice;
    }

    public void setAuxPrice(float auxPrice) {
        AuxPrice = auxPrice;
    }

    public String getQtyDesc() {
        return QtyDesc;
    }

    public void setQtyDesc(String qtyDesc) {
        QtyDesc = qtyDesc;
    }

    public float getWeight() {
        return Weight;
    }

    public void setWeight(float weight) {
        Weight = weight;
    }

    public float getVolume() {
        return Volume;
    }

    public void setVolume(float volume) {
        Volume = volume;
    }

    public float getBaseTotalWeight() {
        return BaseTotalWeight;
    }

    /**
     * Stores the given total only; BaseWeight and BaseQty are neither read nor changed.
     */
    public void setBaseTotalWeight(float baseTotalWeight) {
        BaseTotalWeight = baseTotalWeight;
    }

    public float getBaseTotalVolume() {
        return BaseTotalVolume;
    }

    public void setBaseTotalVolume(float baseTotalVolume) {
        BaseTotalVolume = baseTotalVolume;
    }

    public float getAuxTotalWeight() {
        return AuxTotalWeight;
    }

    public void setAuxTotalWeight(float auxTotalWeight) {
        AuxTotalWeight = auxTotalWeight;
    }

    public float getAuxTotalVolume() {
        return AuxTotalVolume;
    }

    public void setAuxTotalVolume(float auxTotalVolume) {
        AuxTotalVolume = auxTotalVolume;
    }

    public int getAmount() {
        return Amount;
    }

    public void setAmount(int amount) {
        Amount = amount;
    }

    public String getGiftName() {
        return GiftName;
    }

    public void setGiftName(String giftName) {
        GiftName = giftName;
    }

    /**
     * For the same reason as BRemark, getERemark yields the bean property ERemark with its capital
     * E kept.
     */
    public String getERemark() {
        return ERemark;
    }

    /**
     * As in setBRemark, this. tells the field apart from the same-named parameter.
     */
    public void setERemark(String ERemark) {
        this.ERemark = ERemark;
    }

    public String getFrameID() {
        return FrameID;
    }

    public void setFrameID(String frameID) {
        FrameID = frameID;
    }

    public String getFrameName() {
        return FrameName;
    }

    public void setFrameName(String frameName) {
        FrameName = frameName;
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

    public String getDocDate() {
        return DocDate;
    }

    public void setDocDate(String docDate) {
        DocDate = docDate;
    }

    public String getDocStatusName() {
        return DocStatusName;
    }

    public void setDocStatusName(String docStatusName) {
        DocStatusName = docStatusName;
    }

    public String getInOutTypeName() {
        return InOutTypeName;
    }

    public void setInOutTypeName(String inOutTypeName) {
        InOutTypeName = inOutTypeName;
    }

    public String getTransitTypeName() {
        return TransitTypeName;
    }

    public void setTransitTypeName(String transitTypeName) {
        TransitTypeName = transitTypeName;
    }

    public String getFinishTime() {
        return FinishTime;
    }

    public void setFinishTime(String finishTime) {
        FinishTime = finishTime;
    }

    public String getCreateTypeName() {
        return CreateTypeName;
    }

    public void setCreateTypeName(String createTypeName) {
        CreateTypeName = createTypeName;
    }

    public String getSourceTypeName() {
        return SourceTypeName;
    }

    public void setSourceTypeName(String sourceTypeName) {
        SourceTypeName = sourceTypeName;
    }

    public String getSourceID() {
        return SourceID;
    }

    public void setSourceID(String sourceID) {
        SourceID = sourceID;
    }

    public String getSourceNo() {
        return SourceNo;
    }

    public void setSourceNo(String sourceNo) {
        SourceNo = sourceNo;
    }

    public String getOrderSeqNo() {
        return OrderSeqNo;
    }

    public void setOrderSeqNo(String orderSeqNo) {
        OrderSeqNo = orderSeqNo;
    }

    public String getSourceDate() {
        return SourceDate;
    }

    public void setSourceDate(String sourceDate) {
        SourceDate = sourceDate;
    }

    public String getSupplierID() {
        return SupplierID;
    }

    public void setSupplierID(String supplierID) {
        SupplierID = supplierID;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getPickSort() {
        return PickSort;
    }

    public void setPickSort(String pickSort) {
        PickSort = pickSort;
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

    public String getMarker() {
        return Marker;
    }

    public void setMarker(String marker) {
        Marker = marker;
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

    /**
     * Returns 0 until set. A caller that divides by this value while it is still 0 gets an
     * ArithmeticException in int division, or Infinity or NaN once it is widened to float.
     */
    public int getAuxRate() {
        return AuxRate;
    }

    public void setAuxRate(int auxRate) {
        AuxRate = auxRate;
    }

    public float getBaseWeight() {
        return BaseWeight;
    }

    public void setBaseWeight(float baseWeight) {
        BaseWeight = baseWeight;
    }

    public float getBaseVolume() {
        return BaseVolume;
    }

    public void setBaseVolume(float baseVolume) {
        BaseVolume = baseVolume;
    }

    public float getAuxWeight() {
        return AuxWeight;
    }

    public void setAuxWeight(float auxWeight) {
        AuxWeight = auxWeight;
    }

    public float getAuxVolume() {
        return AuxVolume;
    }

    public void setAuxVolume(float auxVolume) {
        AuxVolume = auxVolume;
    }

    public float getPurchasePrice() {
        return PurchasePrice;
    }

    public void setPurchasePrice(float purchasePrice) {
        PurchasePrice = purchasePrice;
    }

    public float getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(float salePrice) {
        SalePrice = salePrice;
    }

    public String getUseBatchName() {
        return UseBatchName;
    }

    public void setUseBatchName(String useBatchName) {
        UseBatchName = useBatchName;
    }

    public String getUseValidPeriodName() {
        return UseValidPeriodName;
    }

    public void setUseValidPeriodName(String useValidPeriodName) {
        UseValidPeriodName = useValidPeriodName;
    }

    public int getValidDay() {
        return ValidDay;
    }

    public void setValidDay(int validDay) {
        ValidDay = validDay;
    }

    public String getValidWarning() {
        return ValidWarning;
    }

    public void setValidWarning(String validWarning) {
        ValidWarning = validWarning;
    }

    public String getGoodsAttrName() {
        return GoodsAttrName;
    }

    public void setGoodsAttrName(String goodsAttrName) {
        GoodsAttrName = goodsAttrName;
    }

    public String getValidPeriod() {
        return ValidPeriod;
    }

    /**
     * Stores the text as given; ValidDay is not recalculated from it.
     */
    public void setValidPeriod(String validPeriod) {
        ValidPeriod = validPeriod;
    }
}

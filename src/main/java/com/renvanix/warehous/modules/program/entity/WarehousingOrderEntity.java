/*
 * Holds an order header and its entry lines. The header carries IDs with matching name strings for
 * frame, partner, supplier and poster, and int codes each paired with a separate text name for
 * type, receive type, status and workflow. It also has int totals prefixed T_, plus who-and-when
 * text fields for adding, updating, reviewing and finishing. The class is Serializable, so Java
 * serialization writes the whole graph, including the Entrys list and each entry it holds.
 * Accessors store and return values directly, and getEntrys hands back the very list that was set.
 */
package com.renvanix.warehous.modules.program.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 入库订单
 */
public class WarehousingOrderEntity implements Serializable{
    /**
     * The capitalised field OrderInID is exposed through getOrderInID as the bean property
     * orderInID.
     */
    private String OrderInID;
    private String FrameID;
    private String PartnerID;
    private String SupplierID;
    /**
     * InDate, EstimateArrTime and the audit times are plain strings with no parsing or format
     * check.
     */
    private String InDate;
    /**
     * InType is the numeric code and InTypeName its text. They are set separately and nothing
     * keeps them in step; the same holds for ReceiveType, Status and WorkFlowType with their Name
     * fields.
     */
    private int InType;
    private String InTypeName;
    /**
     * TransType is a String, unlike the int InType and ReceiveType codes.
     */
    private String TransType;
    private int ReceiveType;
    private String ReceiveTypeName;
    private String EstimateArrTime;
    /**
     * The totals are int, so they hold whole numbers only; a float sum such as 12.75f needs a cast
     * and becomes 12. Under the JavaBeans rule, getT_BaseQty exposes the property t_BaseQty,
     * because only the first letter is lowered when the second character is not a capital.
     */
    private int T_BaseQty;
    private int T_BaseTotalWeight;
    private int T_BaseTotalVolume;
    private int T_AuxQty;
    private int T_AuxTotalWeight;
    private int T_AuxTotalVolume;
    private int T_EntireQty;
    /**
     * T_Amount is an int too. If it is computed in int arithmetic before being set, values past
     * 2147483647 wrap around, so 2147483647 + 1 gives -2147483648.
     */
    private int T_Amount;
    private String PosterID;
    private String Custom2;
    private int CustomNum1;
    private int Status;
    private String StatusName;
    private String Remark;
    private String SourceNo;
    private String AddMan;
    private String AddTime;
    private String UpdateMan;
    private String UpdateTime;
    private String ReviewMan;
    private String ReviewTime;
    private String FinishMan;
    private String FinishTime;
    private int WorkFlowType;
    private String WorkFlowTypeName;
    private String FrameName;
    private String PartnerName;
    private String SupplierName;
    private String PosterName;
    private int OrderInBP;
    /**
     * Null until setEntrys is called, so a fresh instance returns null from getEntrys and a caller
     * that loops over it must check first. For Java serialization of this object to succeed, the
     * list and every element in it must be serializable at that time.
     */
    private List<WarehouseGoodsEntryEntity> Entrys;

    public String getOrderInID() {
        return OrderInID;
    }

    public void setOrderInID(String orderInID) {
        OrderInID = orderInID;
    }

    public String getFrameID() {
        return FrameID;
    }

    public void setFrameID(String frameID) {
        FrameID = frameID;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public String getSupplierID() {
        return SupplierID;
    }

    public void setSupplierID(String supplierID) {
        SupplierID = supplierID;
    }

    public String getInDate() {
        return InDate;
    }

    public void setInDate(String inDate) {
        InDate = inDate;
    }

    public int getInType() {
        return InType;
    }

    public void setInType(int inType) {
        InType = inType;
    }

    public String getInTypeName() {
        return InTypeName;
    }

    public void setInTypeName(String inTypeName) {
        InTypeName = inTypeName;
    }

    public String getTransType() {
        return TransType;
    }

    public void setTransType(String transType) {
        TransType = transType;
    }

    public int getReceiveType() {
        return ReceiveType;
    }

    public void setReceiveType(int receiveType) {
        ReceiveType = receiveType;
    }

    public String getReceiveTypeName() {
        return ReceiveTypeName;
    }

    public void setReceiveTypeName(String receiveTypeName) {
        ReceiveTypeName = receiveTypeName;
    }

    public String getEstimateArrTime() {
        return EstimateArrTime;
    }

    public void setEstimateArrTime(String estimateArrTime) {
        EstimateArrTime = estimateArrTime;
    }

    public int getT_BaseQty() {
        return T_BaseQty;
    }

    /**
     * No this. is needed here, because the parameter t_BaseQty differs from the field T_BaseQty in
     * case and Java names are case-sensitive.
     */
    public void setT_BaseQty(int t_BaseQty) {
        T_BaseQty = t_BaseQty;
    }

    public int getT_BaseTotalWeight() {
        return T_BaseTotalWeight;
    }

    public void setT_BaseTotalWeight(int t_BaseTotalWeight) {
        T_BaseTotalWeight = t_BaseTotalWeight;
    }

    public int getT_BaseTotalVolume() {
        return T_BaseTotalVolume;
    }

    public void setT_BaseTotalVolume(int t_BaseTotalVolume) {
        T_BaseTotalVolume = t_BaseTotalVolume;
    }

    public int getT_AuxQty() {
        return T_AuxQty;
    }

    public void setT_AuxQty(int t_AuxQty) {
        T_AuxQty = t_AuxQty;
    }

    public int getT_AuxTotalWeight() {
        return T_AuxTotalWeight;
    }

    public void setT_AuxTotalWeight(int t_AuxTotalWeight) {
        T_AuxTotalWeight = t_AuxTotalWeight;
    }

    public int getT_AuxTotalVolume() {
        return T_AuxTotalVolume;
    }

    public void setT_AuxTotalVolume(int t_AuxTotalVolume) {
        T_AuxTotalVolume = t_AuxTotalVolume;
    }

    public int getT_EntireQty() {
        return T_EntireQty;
    }

    public void setT_EntireQty(int t_EntireQty) {
        T_EntireQty = t_EntireQty;
    }

    public int getT_Amount() {
        return T_Amount;
    }

    public void setT_Amount(int t_Amount) {
        T_Amount = t_Amount;
    }

    public String getPosterID() {
        return PosterID;
    }

    public void setPosterID(String posterID) {
        PosterID = posterID;
    }

    public String getCustom2() {
        return Custom2;
    }

    public void setCustom2(String custom2) {
        Custom2 = custom2;
    }

    public int getCustomNum1() {
        return CustomNum1;
    }

    public void setCustomNum1(int customNum1) {
        CustomNum1 = customNum1;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getSourceNo() {
        return SourceNo;
    }

    public void setSourceNo(String sourceNo) {
        SourceNo = sourceNo;
    }

    public String getAddMan() {
        return AddMan;
    }

    /**
     * Audit fields use ordinary setters; nothing here fills AddTime or UpdateTime automatically
     * when a value changes.
     */
    public void setAddMan(String addMan) {
        AddMan = addMan;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getUpdateMan() {
        return UpdateMan;
    }

    public void setUpdateMan(String updateMan) {
        UpdateMan = updateMan;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getReviewMan() {
        return ReviewMan;
    }

    public void setReviewMan(String reviewMan) {
        ReviewMan = reviewMan;
    }

    public String getReviewTime() {
        return ReviewTime;
    }

    public void setReviewTime(String reviewTime) {
        ReviewTime = reviewTime;
    }

    public String getFinishMan() {
        return FinishMan;
    }

    public void setFinishMan(String finishMan) {
        FinishMan = finishMan;
    }

    public String getFinishTime() {
        return FinishTime;
    }

    public void setFinishTime(String finishTime) {
        FinishTime = finishTime;
    }

    public int getWorkFlowType() {
        return WorkFlowType;
    }

    public void setWorkFlowType(int workFlowType) {
        WorkFlowType = workFlowType;
    }

    public String getWorkFlowTypeName() {
        return WorkFlowTypeName;
    }

    public void setWorkFlowTypeName(String workFlowTypeName) {
        WorkFlowTypeName = workFlowTypeName;
    }

    public String getFrameName() {
        return FrameName;
    }

    public void setFrameName(String frameName) {
        FrameName = frameName;
    }

    public String getPartnerName() {
        return PartnerName;
    }

    public void setPartnerName(String partnerName) {
        PartnerName = partnerName;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getPosterName() {
        return PosterName;
    }

    public void setPosterName(String posterName) {
        PosterName = posterName;
    }

    public int getOrderInBP() {
        return OrderInBP;
    }

    public void setOrderInBP(int orderInBP) {
        OrderInBP = orderInBP;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this order's entries. The T_ totals are not recalculated when that happens.
     */
    public List<WarehouseGoodsEntryEntity> getEntrys() {
        return Entrys;
    }

    /**
     * Keeps a reference to the caller's list, so later changes the caller makes to it show up
     * here. Passing null is accepted and makes getEntrys return null.
     */
    public void setEntrys(List<WarehouseGoodsEntryEntity> entrys) {
        Entrys = entrys;
    }
}

/*
 * Holds one exception record as a mutable bean of plain string fields plus one int, with a
 * matching getter and setter for each field and no logic between them. Nothing is computed,
 * checked or converted: quantities, money, weight and volume are kept as text exactly as set, so
 * parsing them and comparing counts is left to the caller. Because the class is Serializable,
 * every field takes part in default Java serialization. All fields start as null except
 * EPayStatus, which starts at 0, and setters accept null in any order.
 */
package com.renvanix.warehous.modules.program.entity;

import java.io.Serializable;

/**
 * 异常单
 */
public class ExceptionEntity implements Serializable {
    String ErrorID;//异常单号
    String EDate;//异常日期
    /**
     * Kept as free text, and no set of allowed values is enforced here.
     */
    String DStatus;
    String Bst;//起始网点
    String Est;//目的网点
    String LEndSite;//流向目的网点
    String FName;//商品名称
    String Model;//商品型号
    String Qty;//商品数量
    /**
     * Stored apart from Qty, and nothing here checks that it stays within Qty; for example, Qty
     * "5" with EQty "8" is accepted as given.
     */
    String EQty;//异常数量
    String EMoney;//异常金额
    /**
     * Weight and Volume are strings like the counts above, so a value such as "12.5" stays
     * unparsed and a malformed value only shows up when someone reads it.
     */
    String Weight;
    String Volume;
    String FBSite;//理货网点
    String DtySite;//责任网点
    /**
     * Free text with no validation.
     */
    String EType;
    String FBManWr;//开单员
    String EDescribe;//异常描述
    String FBSiteSug;//理货意见
    String DtySiteSug;//责任网点意见
    String EDepSug;//异常部门意见
    String DResult;//处理结果
    /**
     * FTID, GNo, Shipper and Csige have no comment of their own; like every field here, each is
     * stored as set and read back unchanged.
     */
    String FTID;
    /**
     * The only primitive field, so it cannot hold null; a record whose status was never set reads
     * as 0, the same as one explicitly set to 0.
     */
    int EPayStatus;//赔付状态
    String GNo;
    String Shipper;
    String Csige;

    /**
     * Fields are package-private, so other classes in this package can read or write them directly
     * without going through these accessors.
     */
    public String getDStatus() {
        return DStatus;
    }

    public void setDStatus(String DStatus) {
        this.DStatus = DStatus;
    }

    public int getEPayStatus() {
        return EPayStatus;
    }

    public void setEPayStatus(int EPayStatus) {
        this.EPayStatus = EPayStatus;
    }

    public String getFTID() {
        return FTID;
    }

    public void setFTID(String FTID) {
        this.FTID = FTID;
    }

    public String getGNo() {
        return GNo;
    }

    public void setGNo(String GNo) {
        this.GNo = GNo;
    }

    public String getEDate() {
        return EDate;
    }

    public void setEDate(String EDate) {
        this.EDate = EDate;
    }

    public String getErrorID() {
        return ErrorID;
    }

    public void setErrorID(String errorID) {
        ErrorID = errorID;
    }

    public String getBst() {
        return Bst;
    }

    public void setBst(String bst) {
        Bst = bst;
    }

    public String getEst() {
        return Est;
    }

    public void setEst(String est) {
        Est = est;
    }

    public String getLEndSite() {
        return LEndSite;
    }

    public void setLEndSite(String LEndSite) {
        this.LEndSite = LEndSite;
    }

    public String getFName() {
        return FName;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getEQty() {
        return EQty;
    }

    public void setEQty(String EQty) {
        this.EQty = EQty;
    }

    public String getEMoney() {
        return EMoney;
    }

    public void setEMoney(String EMoney) {
        this.EMoney = EMoney;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getVolume() {
        return Volume;
    }

    public void setVolume(String volume) {
        Volume = volume;
    }

    public String getFBSite() {
        return FBSite;
    }

    public void setFBSite(String FBSite) {
        this.FBSite = FBSite;
    }

    public String getDtySite() {
        return DtySite;
    }

    public void setDtySite(String dtySite) {
        DtySite = dtySite;
    }

    public String getEType() {
        return EType;
    }

    public void setEType(String EType) {
        this.EType = EType;
    }

    public String getFBManWr() {
        return FBManWr;
    }

    public void setFBManWr(String FBManWr) {
        this.FBManWr = FBManWr;
    }

    public String getEDescribe() {
        return EDescribe;
    }

    public void setEDescribe(String EDescribe) {
        this.EDescribe = EDescribe;
    }

    public String getFBSiteSug() {
        return FBSiteSug;
    }

    public void setFBSiteSug(String FBSiteSug) {
        this.FBSiteSug = FBSiteSug;
    }

    public String getDtySiteSug() {
        return DtySiteSug;
    }

    public void setDtySiteSug(String dtySiteSug) {
        DtySiteSug = dtySiteSug;
    }

    public String getEDepSug() {
        return EDepSug;
    }

    public void setEDepSug(String EDepSug) {
        this.EDepSug = EDepSug;
    }

    public String getDResult() {
        return DResult;
    }

    public void setDResult(String DResult) {
        this.DResult = DResult;
    }

    public String getShipper() {
        return Shipper;
    }

    public void setShipper(String shipper) {
        Shipper = shipper;
    }

    public String getCsige() {
        return Csige;
    }

    public void setCsige(String csige) {
        Csige = csige;
    }
}

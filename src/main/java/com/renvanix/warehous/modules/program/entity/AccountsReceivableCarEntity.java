/*
 * Vehicle-level receivable record with route, driver, load, cost, cargo-size and settlement
 * fields. Each field has a getter and setter that pass the value through unchanged. It implements
 * Serializable, so an instance can be written whole with Java serialization, for example inside an
 * Android Bundle. Every field is a String, double or int, all of which serialize.
 */
package com.renvanix.warehous.modules.program.entity;

import java.io.Serializable;

/**
 *  应收对账单车辆信息实体类
 */
public class AccountsReceivableCarEntity implements Serializable {

    /**
     * VID, VBst, VEst and Driver start as "", so their getters return empty text before any set.
     * The remaining strings start as null.
     */
    private String VID="";
    private String CID;
    private String VBst="";
    private String VEst="";
    private String VDate;
    private String VechileNo;
    private String Driver="";
    private String DriTel;
    /**
     * LoadWt, RealWt and VQty are text while Volume is a double, so callers must parse them before
     * arithmetic.
     */
    private String LoadWt;
    private String RealWt;
    private String VQty;
    private double Volume;
    private double FMoney;
    private double FVLoad;
    private double FVOther;
    private String Vloader;
    private String VRemark;
    private String VPayment;
    private String VShipper;
    private String VConsige;
    private String VGName;
    /**
     * VLong, VWide and VHigh are not combined into Volume here. For example, 2 x 3 x 4 gives a
     * Volume of 24 only if the caller computes and sets it.
     */
    private double VLong;
    private double VWide;
    private double VHigh;
    private String LType;
    /**
     * EarnMoney is stored apart from FMoney, FVLoad and FVOther, and no sum or balance is derived.
     */
    private double EarnMoney;
    private String EarnStatus;

    /**
     * VStatus is a primitive, so an unset status reads as 0.
     */
    private int VStatus;
    public int getVStatus() {
        return this.VStatus;
    }
    public void setVStatus(int Value) {
        this.VStatus = Value;
    }

    public String getVID() {
        return this.VID;
    }
    /**
     * Setters accept null, so the "" default lasts only until a caller stores null.
     */
    public void setVID(String Value) {
        this.VID = Value;
    }

    public String getCID() {
        return this.CID;
    }
    public void setCID(String Value) {
        this.CID = Value;
    }


    public String getVBst() {
        return this.VBst;
    }
    public void setVBst(String Value) {
        this.VBst = Value;
    }
    public String getVEst() {
        return this.VEst;
    }
    public void setVEst(String Value) {
        this.VEst = Value;
    }
    public String getVDate() {
        return this.VDate;
    }
    public void setVDate(String Value) {
        this.VDate = Value;
    }
    public String getVechileNo() {
        return this.VechileNo;
    }
    public void setVechileNo(String Value) {
        this.VechileNo = Value;
    }
    public String getDriver() {
        return this.Driver;
    }
    public void setDriver(String Value) {
        this.Driver = Value;
    }
    public String getDriTel() {
        return this.DriTel;
    }
    public void setDriTel(String Value) {
        this.DriTel = Value;
    }
    public String getLoadWt() {
        return this.LoadWt;
    }
    public void setLoadWt(String Value) {
        this.LoadWt = Value;
    }
    public String getRealWt() {
        return this.RealWt;
    }
    public void setRealWt(String Value) {
        this.RealWt = Value;
    }
    public String getVQty() {
        return this.VQty;
    }
    public void setVQty(String Value) {
        this.VQty = Value;
    }
    public double getVolume() {
        return this.Volume;
    }
    public void setVolume(double Value) {
        this.Volume = Value;
    }
    public double getFMoney() {
        return this.FMoney;
    }
    public void setFMoney(double Value) {
        this.FMoney = Value;
    }
    public double getFVLoad() {
        return this.FVLoad;
    }
    public void setFVLoad(double Value) {
        this.FVLoad = Value;
    }
    public double getFVOther() {
        return this.FVOther;
    }
    public void setFVOther(double Value) {
        this.FVOther = Value;
    }
    public String getVloader() {
        return this.Vloader;
    }
    public void setVloader(String Value) {
        this.Vloader = Value;
    }
    public String getVRemark() {
        return this.VRemark;
    }
    public void setVRemark(String Value) {
        this.VRemark = Value;
    }
    public String getVPayment() {
        return this.VPayment;
    }
    public void setVPayment(String Value) {
        this.VPayment = Value;
    }
    public String getVShipper() {
        return this.VShipper;
    }
    public void setVShipper(String Value) {
        this.VShipper = Value;
    }
    public String getVConsige() {
        return this.VConsige;
    }
    public void setVConsige(String Value) {
        this.VConsige = Value;
    }
    public String getVGName() {
        return this.VGName;
    }
    public void setVGName(String Value) {
        this.VGName = Value;
    }
    public double getVLong() {
        return this.VLong;
    }
    public void setVLong(double Value) {
        this.VLong = Value;
    }
    public double getVWide() {
        return this.VWide;
    }
    public void setVWide(double Value) {
        this.VWide = Value;
    }
    public double getVHigh() {
        return this.VHigh;
    }
    public void setVHigh(double Value) {
        this.VHigh = Value;
    }
    public String getLType() {
        return LType;
    }

    public void setLType(String LType) {
        this.LType = LType;
    }

    public double getEarnMoney() {
        return EarnMoney;
    }

    public void setEarnMoney(double EarnMoney) {
        this.EarnMoney = EarnMoney;
    }

    public String getEarnStatus() {
        return EarnStatus;
    }

    public void setEarnStatus(String EarnStatus) {
        // EarnStatus is free text with no enforced values. It starts as null here, unlike
        // EarnStatus in the receivable bill class, which starts as "".
        this.EarnStatus = EarnStatus;
    }
}

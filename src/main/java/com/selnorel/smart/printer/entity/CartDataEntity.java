/*
 * Holds one record of string and number fields behind getter and setter pairs, plus a mutable list
 * of DataEntity items attached to it. getStatus turns the integer VStatus into a display label,
 * and clone gives a field-by-field copy of the record. No method checks or converts values: each
 * setter stores what it is given and each getter returns it unchanged.
 */
package com.selnorel.smart.printer.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CartDataEntity implements Serializable, Cloneable {

    /**
     * Fields have package access and no initializers, so until set the strings are null and the
     * numbers 0. An entity whose VStatus was never set therefore reports the first status label.
     */
    String CID;
    String CVDate;
    double CVolume;
    String DriTel;
    String Driver;
    double FPassArrived;
    double FVBack;
    double FVCarry;
    double FVCash;
    double FVTotal;
    double FVYBack;
    String OperDate;
    double RealWt;
    String TBStatus;
    String TBValue;
    String VBst;
    String VEst;
    String VGName;
    String VID;
    String VPayment;
    double VQty;
    String VRemark;
    String VSite;
    int VStatus;
    String Vechileno;
    String VestSite;
    String Voper;
    String ZTLoadStetus;

    /**
     * Starts as an empty ArrayList, so a new entity never returns null here unless setDataEntity
     * is given null. The field is also public, so code can replace or change it without going
     * through the setter.
     */
    public List<DataEntity> dataEntity = new ArrayList<>();

    public List<DataEntity> getDataEntity() {
        return dataEntity;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in this
     * entity and in any clone made from it.
     */
    public void setDataEntity(List<DataEntity> dataEntity) {
        this.dataEntity = dataEntity;
    }

    public int getVStatus() {
        return VStatus;
    }

    public void setVStatus(int status) {
        VStatus = status;
    }

    /**
     * Maps VStatus 0, 1 and 2 to three fixed Chinese labels: waiting to depart, departed and
     * arrived. Any other value, for example 3 or -1, yields an empty string rather than an error.
     */
    public String getStatus() {
        if (this.getVStatus() == 0) {
            return "待发车";
        } else if (this.getVStatus() == 1) {
            return "已发车";
        } else if (this.getVStatus() == 2) {
            return "已到达";
        }
        return "";
    }

    // VID
    public String getVID() {
        return VID;
    }

    public void setVID(String value) {
        VID = value;
    }

    // CID
    public String getCID() {
        return CID;
    }

    public void setCID(String value) {
        CID = value;
    }

    // VBst
    public String getVBst() {
        return VBst;
    }

    public void setVBst(String value) {
        VBst = value;
    }

    // VEst
    public String getVEst() {
        return VEst;
    }

    public void setVEst(String value) {
        VEst = value;
    }

    // VDate
    public String getVDate() {
        // Backed by the CVDate field; the accessor name and the field name differ, so search for
        // CVDate when tracing where this value is stored.
        return CVDate;
    }

    public void setVDate(String value) {
        CVDate = value;
    }

    // Vechileno
    public String getVechileno() {
        return Vechileno;
    }

    public void setVechileno(String value) {
        Vechileno = value;
    }

    // Driver
    public String getDriver() {
        return Driver;
    }

    public void setDriver(String value) {
        Driver = value;
    }

    // DriTel
    public String getDriTel() {
        return DriTel;
    }

    public void setDriTel(String value) {
        DriTel = value;
    }

    // RealWt
    public double getRealWt() {
        return RealWt;
    }

    public void setRealWt(double value) {
        RealWt = value;
    }

    // VQty
    public double getVQty() {
        return VQty;
    }

    public void setVQty(double value) {
        VQty = value;
    }

    // Volume
    public double getVolume() {
        // Backed by CVolume, not by a field named Volume, in the same way that the date accessors
        // use CVDate.
        return CVolume;
    }

    public void setVolume(double value) {
        CVolume = value;
    }

    // FVCash
    public double getFVCash() {
        return FVCash;
    }

    public void setFVCash(double value) {
        FVCash = value;
    }

    // FVCarry
    public double getFVCarry() {
        return FVCarry;
    }

    public void setFVCarry(double value) {
        FVCarry = value;
    }

    // FVBack
    public double getFVBack() {
        return FVBack;
    }

    public void setFVBack(double value) {
        FVBack = value;
    }

    // FVYBack
    public double getFVYBack() {
        return FVYBack;
    }

    public void setFVYBack(double value) {
        FVYBack = value;
    }

    // VPayment
    public String getVPayment() {
        return VPayment;
    }

    public void setVPayment(String value) {
        VPayment = value;
    }

    // FVTotal
    public double getFVTotal() {
        return FVTotal;
    }

    public void setFVTotal(double value) {
        FVTotal = value;
    }

    // VRemark
    public String getVRemark() {
        return VRemark;
    }

    public void setVRemark(String value) {
        VRemark = value;
    }

    // Voper
    public String getVoper() {
        return Voper;
    }

    public void setVoper(String value) {
        Voper = value;
    }

    // OperDate
    public String getOperDate() {
        return OperDate;
    }

    public void setOperDate(String value) {
        OperDate = value;
    }

    // VGName
    public String getVGName() {
        return VGName;
    }

    public void setVGName(String value) {
        VGName = value;
    }

    // VSite
    public String getVSite() {
        return VSite;
    }

    public void setVSite(String value) {
        VSite = value;
    }

    // FPassArrived
    public double getFPassArrived() {
        return FPassArrived;
    }

    public void setFPassArrived(double value) {
        FPassArrived = value;
    }

    // ZTLoadStetus
    public String getZTLoadStetus() {
        return ZTLoadStetus;
    }

    public void setZTLoadStetus(String value) {
        ZTLoadStetus = value;
    }

    // VestSite
    public String getVestSite() {
        return VestSite;
    }

    public void setVestSite(String value) {
        VestSite = value;
    }

    // TBStatus
    public String getTBStatus() {
        return TBStatus;
    }

    public void setTBStatus(String value) {
        TBStatus = value;
    }

    // TBValue
    public String getTBValue() {
        return TBValue;
    }

    public void setTBValue(String value) {
        TBValue = value;
    }

    /**
     * super.clone copies each field value, so the copy shares the dataEntity list and every item
     * in it. Adding an item through the copy also adds it to the original.
     */
    @Override
    public CartDataEntity clone() {
        CartDataEntity o = null;
        try {
            o = (CartDataEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // Falls back to returning this same object, so a caller then holds the original and
            // any change it makes reaches it. Because the class implements Cloneable, Object.clone
            // does not throw here.
            o = this;
        }
        return o;
    }
}

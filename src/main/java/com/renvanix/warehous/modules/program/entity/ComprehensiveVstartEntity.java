/*
 * Holds thirteen strings for one record: an ID, a date, VBst and VEst, the vehicle number, driver
 * and driver phone, an arrival date, and five FV-prefixed amounts. All values are stored as text,
 * null until set, and returned exactly as last set. ComprehensiveEntity has a Vstart field of this
 * type.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * Vstart
 */
public class ComprehensiveVstartEntity {

    /**
     * CID
     */

    String CID;

    /**
     * VDate
     */

    String VDate;

    /**
     * VBst
     */

    String VBst;

    /**
     * VEst
     */

    String VEst;

    /**
     * VechileNo
     */

    String VechileNo;

    /**
     * Driver
     */

    String Driver;

    /**
     * DriTel
     */

    String DriTel;

    /**
     * AArriveDate
     */

    String AArriveDate;

    /**
     * FVCash
     */

    String FVCash;

    /**
     * FVBack
     */

    String FVBack;

    /**
     * FVTotal
     */

    String FVTotal;

    /**
     * FVCarry
     */

    String FVCarry;

    /**
     * FVYBack
     */

    String FVYBack;

    public String getCID() {
        return CID;
    }

    public void setCID(String CID) {
        this.CID = CID;
    }

    public String getVDate() {
        return VDate;
    }

    public void setVDate(String VDate) {
        this.VDate = VDate;
    }

    public String getVBst() {
        return VBst;
    }

    public void setVBst(String VBst) {
        this.VBst = VBst;
    }

    public String getVEst() {
        return VEst;
    }

    public void setVEst(String VEst) {
        this.VEst = VEst;
    }

    public String getVechileNo() {
        return VechileNo;
    }

    public void setVechileNo(String VechileNo) {
        this.VechileNo = VechileNo;
    }

    public String getDriver() {
        return Driver;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the
     * unqualified assignment still reaches the field. Renaming the parameter to Driver would make
     * it assign to itself and leave the field unchanged.
     */
    public void setDriver(String driver) {
        Driver = driver;
    }

    public String getDriTel() {
        return DriTel;
    }

    /**
     * The same unqualified assignment works here only because driTel and DriTel differ in case.
     */
    public void setDriTel(String driTel) {
        DriTel = driTel;
    }

    /**
     * AArriveDate is text, so parsing it or comparing it with VDate is left to callers.
     */
    public String getAArriveDate() {
        return AArriveDate;
    }

    public void setAArriveDate(String AArriveDate) {
        this.AArriveDate = AArriveDate;
    }

    public String getFVCash() {
        return FVCash;
    }

    public void setFVCash(String FVCash) {
        this.FVCash = FVCash;
    }

    public String getFVBack() {
        return FVBack;
    }

    public void setFVBack(String FVBack) {
        this.FVBack = FVBack;
    }

    /**
     * FVTotal is stored independently; nothing here computes it from FVCash, FVBack, FVCarry or
     * FVYBack, so it can disagree with them.
     */
    public String getFVTotal() {
        return FVTotal;
    }

    public void setFVTotal(String FVTotal) {
        this.FVTotal = FVTotal;
    }

    public String getFVCarry() {
        return FVCarry;
    }

    public void setFVCarry(String FVCarry) {
        this.FVCarry = FVCarry;
    }

    public String getFVYBack() {
        return FVYBack;
    }

    public void setFVYBack(String FVYBack) {
        this.FVYBack = FVYBack;
    }
}

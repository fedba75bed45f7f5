/*
 * Holds one car record as mutable state, set and read through getter/setter pairs with no
 * validation or derived values. Text fields start null and FVTotal starts at 0.0f.
 */
package com.renvanix.warehous.modules.program.entity;

public class DrivingExpensesCarEntity {

    private String VID;
    /**
     * Stored as plain text with no parsing or format check.
     */
    private String VDate;
    private String VechileNo;
    private String Driver;
    private String DriTel;
    private String VRemark;
    private String VBst;
    private String VEst;
    private String VSite;
    /**
     * FVTotal is the only numeric field. It is a primitive float, so an unset value reads as 0.0f.
     */
    private float FVTotal;

    public String getVID() {
        return VID;
    }

    public void setVID(String VID) {
        this.VID = VID;
    }

    public String getVDate() {
        return VDate;
    }

    public void setVDate(String VDate) {
        this.VDate = VDate;
    }

    public String getVechileNo() {
        return VechileNo;
    }

    /**
     * The accessor names, not the field, give the bean property name vechileNo. Renaming either
     * accessor changes that property for code that binds by name.
     */
    public void setVechileNo(String vechileNo) {
        VechileNo = vechileNo;
    }

    public String getDriver() {
        return Driver;
    }

    public void setDriver(String driver) {
        Driver = driver;
    }

    public String getDriTel() {
        return DriTel;
    }

    public void setDriTel(String driTel) {
        DriTel = driTel;
    }

    public String getVRemark() {
        return VRemark;
    }

    public void setVRemark(String VRemark) {
        this.VRemark = VRemark;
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

    public String getVSite() {
        return VSite;
    }

    public void setVSite(String VSite) {
        this.VSite = VSite;
    }

    public float getFVTotal() {
        return FVTotal;
    }

    public void setFVTotal(float FVTotal) {
        this.FVTotal = FVTotal;
    }
}

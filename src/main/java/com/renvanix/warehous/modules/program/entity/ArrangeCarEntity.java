/*
 * Holds one record of identifiers, date, car number, driver and contact details, site, operator, a
 * total amount and six further amount fields, each with a getter and setter. The fields have no
 * access modifier, so classes in this package can read and write them directly and bypass the
 * accessors.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * 派车信息类
 */
public class ArrangeCarEntity {

    String SHID;//主调单ID
    String SHDate;//单据日期
    String SHCarNo;//车牌号
    String SHDriver;//驾驶员
    String SHTel;//联系号码
    String SHRemark;//备注信息
    String SHSite;//网点
    String AddMan;//操作员
    String AddTime;//操作时间
    /**
     * SHMoney is not computed from the F-prefixed amounts. For example, FCash 50 and FCarry 30
     * leave SHMoney at 0.0 unless it is set.
     */
    double SHMoney;//金额
    /**
     * The six amount fields are doubles that default to 0.0, so an unset amount and a zero amount
     * look the same.
     */
    double FCoddel;
    double FCash;
    double FCarry;
    double FMonth;
    double FBack;
    double FCod;

    public String getSHID() {
        return SHID;
    }

    public void setSHID(String SHID) {
        this.SHID = SHID;
    }

    public String getSHDate() {
        return SHDate;
    }

    public void setSHDate(String SHDate) {
        this.SHDate = SHDate;
    }

    public String getSHCarNo() {
        return SHCarNo;
    }

    public void setSHCarNo(String SHCarNo) {
        this.SHCarNo = SHCarNo;
    }

    public String getSHDriver() {
        return SHDriver;
    }

    public void setSHDriver(String SHDriver) {
        this.SHDriver = SHDriver;
    }

    public String getSHTel() {
        return SHTel;
    }

    public void setSHTel(String SHTel) {
        this.SHTel = SHTel;
    }

    public String getSHRemark() {
        return SHRemark;
    }

    public void setSHRemark(String SHRemark) {
        this.SHRemark = SHRemark;
    }

    public String getSHSite() {
        return SHSite;
    }

    public void setSHSite(String SHSite) {
        this.SHSite = SHSite;
    }

    public String getAddMan() {
        return AddMan;
    }

    public void setAddMan(String addMan) {
        // This unqualified assignment reaches the field because the parameter starts with a
        // lower-case letter.
        AddMan = addMan;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public double getSHMoney() {
        return SHMoney;
    }

    /**
     * Any double is accepted, including negatives and NaN.
     */
    public void setSHMoney(double SHMoney) {
        this.SHMoney = SHMoney;
    }

    public double getFCoddel() {
        return FCoddel;
    }

    public void setFCoddel(double FCoddel) {
        this.FCoddel = FCoddel;
    }

    public double getFCash() {
        return FCash;
    }

    public void setFCash(double FCash) {
        this.FCash = FCash;
    }

    public double getFCarry() {
        return FCarry;
    }

    public void setFCarry(double FCarry) {
        this.FCarry = FCarry;
    }

    public double getFBack() {
        return FBack;
    }

    public void setFBack(double FBack) {
        this.FBack = FBack;
    }

    public double getFMonth() {
        return FMonth;
    }

    public void setFMonth(double FMonth) {
        this.FMonth = FMonth;
    }

    public double getFCod() {
        return FCod;
    }

    public void setFCod(double FCod) {
        // Like the other amounts, the value is stored without rounding.
        this.FCod = FCod;
    }
}

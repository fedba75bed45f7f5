/*
 * Carries one short-haul row as plain strings: SID, a check status, SBst and SEst, a send time,
 * car number, driver and driver phone, an SType and three commission totals. Every accessor passes
 * its value through unchanged. It matches ShortRecordEntity field for field, except that it adds
 * SType and does not implement Serializable.
 */
package com.renvanix.warehous.modules.program.entity;

public class ShortArrivateEntity {

    private String SID;

    private String ChkStatus;
    public String getSID() {
        return SID;
    }

    public void setSID(String SID) {
        this.SID = SID;
    }

    public String getChkStatus() {
        return ChkStatus;
    }

    public void setChkStatus(String chkStatus) {
        ChkStatus = chkStatus;
    }


    /**
     * SBst, SEst and SendTime are kept as text, and no date or site parsing happens in this class,
     * so their format is whatever the source supplied.
     */
    private String SBst	;
    private String SEst;
    private String SendTime;
    private String CarNo;
    private String Driver;
    private String DrPhone;
    private String SType;

    public String getSBst() {
        return SBst;
    }

    public void setSBst(String SBst) {
        this.SBst = SBst;
    }

    public String getSEst() {
        return SEst;
    }

    public void setSEst(String SEst) {
        this.SEst = SEst;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public String getCarNo() {
        return CarNo;
    }

    public void setCarNo(String carNo) {
        CarNo = carNo;
    }

    public String getDriver() {
        return Driver;
    }

    public void setDriver(String driver) {
        Driver = driver;
    }

    public String getDrPhone() {
        return DrPhone;
    }

    public void setDrPhone(String drPhone) {
        DrPhone = drPhone;
    }

    /**
     * This accessor appears before its field's declaration, which Java permits because fields are
     * visible throughout the class body.
     */
    public String getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        TotalMoney = totalMoney;
    }
    /**
     * The totals are strings, so summing or comparing them needs a numeric conversion by the
     * caller; null here means unset, not 0.
     */
    private String TotalMoney;//提成费合计(总)
    private String TotalMoneyDF; //代付提成费合计
    private String TotalMoneyHF; //回付提成费合计

    public String getTotalMoneyDF() {
        return TotalMoneyDF;
    }

    public void setTotalMoneyDF(String totalMoneyDF) {
        TotalMoneyDF = totalMoneyDF;
    }

    public String getTotalMoneyHF() {
        return TotalMoneyHF;
    }

    public void setTotalMoneyHF(String totalMoneyHF) {
        TotalMoneyHF = totalMoneyHF;
    }

    public String getSType() {
        return SType;
    }

    public void setSType(String SType) {
        this.SType = SType;
    }
}

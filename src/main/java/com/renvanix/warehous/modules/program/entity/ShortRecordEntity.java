/*
 * Holds one short-haul record row as strings with plain accessors: SID, a check status, SBst,
 * SEst, a send time, car, driver, driver phone and three commission totals. It supports Java
 * serialization, unlike the otherwise matching ShortArrivateEntity, which also adds an SType.
 */
package com.renvanix.warehous.modules.program.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or renaming a
 * field changes it and breaks reading of instances serialized earlier.
 */
public class ShortRecordEntity implements Serializable{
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


    private String SBst	;
    private String SEst;
    private String SendTime;
    private String CarNo;
    private String Driver;
    private String DrPhone;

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

    public String getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        TotalMoney = totalMoney;
    }
    /**
     * The totals are strings, so a caller must parse them before adding TotalMoneyDF and
     * TotalMoneyHF or setting them against TotalMoney; nothing here keeps the three consistent.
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
}

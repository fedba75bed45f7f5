/*
 * Holds eleven string fields for one record. Every field starts as "" rather than null, so getters
 * on a fresh instance return empty text and callers can display or concatenate without null
 * checks. The setters store whatever they receive, so passing null removes that guarantee for that
 * field. ComprehensiveEntity has an SHQSInfo field of this type.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * SHQSInfo
 */
public class ComprehensiveSHQSEntity {

    /**
     * SHID
     */

    String SHID = "";

    /**
     * SHDriver
     */

    String SHDriver = "";

    /**
     * SHCarNo
     */

    String SHCarNo = "";

    /**
     * SHTel
     */

    String SHTel = "";

    /**
     * QSMan
     */

    String QSMan = "";

    /**
     * QSDate
     */

    String QSDate = "";

    /**
     * QSCardNo
     */

    String QSCardNo = "";

    /**
     * QSTel
     */

    String QSTel = "";

    /**
     * QSRemark
     */

    String QSRemark = "";

    /**
     * SHFTMoney
     */

    String SHFTMoney = "";

    /**
     * QSAddMan
     */

    String QSAddMan = "";

    /**
     * Returns "" for an instance whose SHID was never set, because of the field initializer.
     */
    public String getSHID() {
        return SHID;
    }

    /**
     * There is no null guard: passing null replaces the empty default, and the getter then returns
     * null.
     */
    public void setSHID(String SHID) {
        this.SHID = SHID;
    }

    public String getSHDriver() {
        return SHDriver;
    }

    public void setSHDriver(String SHDriver) {
        this.SHDriver = SHDriver;
    }

    public String getSHCarNo() {
        return SHCarNo;
    }

    public void setSHCarNo(String SHCarNo) {
        this.SHCarNo = SHCarNo;
    }

    public String getSHTel() {
        return SHTel;
    }

    public void setSHTel(String SHTel) {
        this.SHTel = SHTel;
    }

    public String getQSMan() {
        return QSMan;
    }

    public void setQSMan(String QSMan) {
        this.QSMan = QSMan;
    }

    public String getQSDate() {
        return QSDate;
    }

    public void setQSDate(String QSDate) {
        this.QSDate = QSDate;
    }

    public String getQSCardNo() {
        return QSCardNo;
    }

    public void setQSCardNo(String QSCardNo) {
        this.QSCardNo = QSCardNo;
    }

    public String getQSTel() {
        return QSTel;
    }

    public void setQSTel(String QSTel) {
        this.QSTel = QSTel;
    }

    public String getQSRemark() {
        return QSRemark;
    }

    public void setQSRemark(String QSRemark) {
        this.QSRemark = QSRemark;
    }

    public String getSHFTMoney() {
        return SHFTMoney;
    }

    /**
     * SHFTMoney is text that defaults to "", so parsing it as a number must handle the empty
     * string as well as non-numeric input.
     */
    public void setSHFTMoney(String SHFTMoney) {
        this.SHFTMoney = SHFTMoney;
    }

    public String getQSAddMan() {
        return QSAddMan;
    }

    public void setQSAddMan(String QSAddMan) {
        this.QSAddMan = QSAddMan;
    }
}

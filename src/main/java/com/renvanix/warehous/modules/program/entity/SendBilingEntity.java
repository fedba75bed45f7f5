/*
 * Extends BillEntity with nine string fields, seven prefixed SH and two prefixed QS, exposed
 * through getters and setters that store values without checks.
 */
package com.renvanix.warehous.modules.program.entity;

public class SendBilingEntity extends BillEntity{
    /**
     * All fields default to null, so a record read before its SH or QS values are set returns null
     * from each getter.
     */
    String SHID;
    String SHSite;
    String SHDate;
    String SHCarNo;
    String SHDriver;
    String SHTel;
    String SHRemark;
    /**
     * QSMan and QSDate form a separate person and date pair, set independently of the SH fields.
     */
    String QSMan;
    String QSDate;

    public String getSHID() {
        return SHID;
    }

    /**
     * The parameter shares the field's name, so this. is needed; a bare SHID = SHID would assign
     * the parameter to itself and leave the field unchanged.
     */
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
}

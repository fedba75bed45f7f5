/*
 * Extends BillEntity with four parallel groups of string fields, prefixed B, S, P and R, each
 * holding a person, a date, a remark, the person who added the entry and the time it was added.
 * The S group also has SType and the R group has RStatus. Unlike the neighbouring entities, the
 * fields are private, so all access goes through the getters and setters, which store values
 * without checks.
 */
package com.renvanix.warehous.modules.program.entity;

public class ReceiptRecordEntity extends BillEntity{

    /**
     * Fields default to null, so a group that was never filled returns null from every getter
     * rather than an empty string.
     */
    private String BMan;
    private String BDate;
    private String BRemark;
    private String BAddMan;
    /**
     * AddTime values are strings like the dates; no parsing or format check happens in this class.
     */
    private String BAddTime;


    /**
     * Same five-field pattern as the B group, plus SType, which has no counterpart in the other
     * groups.
     */
    private String SMan;
    private String SType;
    private String SDate;
    private String SRemark;
    private String SAddMan;
    private String SAddTime;

    /**
     * Same pattern again; each group is set on its own, so filling one leaves the others null.
     */
    private String PMan;
    private String PDate;
    private String PRemark;
    private String PAddMan;
    private String PAddTime;


    /**
     * Last group, following the same pattern and adding RStatus.
     */
    private String RMan;
    private String RDate;
    private String RRemark;
    private String RAddMan;
    private String RAddTime;
    /**
     * RStatus is a String, unlike the int status codes of the payment entities, so comparing it to
     * a value needs equals rather than ==.
     */
    private String RStatus;

    public String getRStatus() {
        return RStatus;
    }

    public void setRStatus(String RStatus) {
        this.RStatus = RStatus;
    }

    public String getSType() {
        return SType;
    }

    public void setSType(String SType) {
        this.SType = SType;
    }

    public String getSMan() {
        return SMan;
    }

    public void setSMan(String SMan) {
        this.SMan = SMan;
    }

    public String getSDate() {
        return SDate;
    }

    public void setSDate(String SDate) {
        this.SDate = SDate;
    }

    public String getSRemark() {
        return SRemark;
    }

    public void setSRemark(String SRemark) {
        this.SRemark = SRemark;
    }

    public String getSAddMan() {
        return SAddMan;
    }

    public void setSAddMan(String SAddMan) {
        this.SAddMan = SAddMan;
    }

    public String getSAddTime() {
        return SAddTime;
    }

    public void setSAddTime(String SAddTime) {
        this.SAddTime = SAddTime;
    }

    public String getPMan() {
        return PMan;
    }

    public void setPMan(String PMan) {
        this.PMan = PMan;
    }

    public String getPDate() {
        return PDate;
    }

    public void setPDate(String PDate) {
        this.PDate = PDate;
    }

    public String getPRemark() {
        return PRemark;
    }

    public void setPRemark(String PRemark) {
        this.PRemark = PRemark;
    }

    public String getPAddMan() {
        return PAddMan;
    }

    public void setPAddMan(String PAddMan) {
        this.PAddMan = PAddMan;
    }

    public String getPAddTime() {
        return PAddTime;
    }

    public void setPAddTime(String PAddTime) {
        this.PAddTime = PAddTime;
    }

    public String getRMan() {
        return RMan;
    }

    public void setRMan(String RMan) {
        this.RMan = RMan;
    }

    public String getRDate() {
        return RDate;
    }

    public void setRDate(String RDate) {
        this.RDate = RDate;
    }

    public String getRRemark() {
        return RRemark;
    }

    public void setRRemark(String RRemark) {
        this.RRemark = RRemark;
    }

    public String getRAddMan() {
        return RAddMan;
    }

    public void setRAddMan(String RAddMan) {
        this.RAddMan = RAddMan;
    }

    public String getRAddTime() {
        return RAddTime;
    }

    public void setRAddTime(String RAddTime) {
        this.RAddTime = RAddTime;
    }

    public String getBMan() {
        return BMan;
    }

    public void setBMan(String BMan) {
        this.BMan = BMan;
    }

    public String getBDate() {
        return BDate;
    }

    public void setBDate(String BDate) {
        this.BDate = BDate;
    }

    public String getBRemark() {
        return BRemark;
    }

    public void setBRemark(String BRemark) {
        this.BRemark = BRemark;
    }

    public String getBAddMan() {
        return BAddMan;
    }

    public void setBAddMan(String BAddMan) {
        this.BAddMan = BAddMan;
    }

    public String getBAddTime() {
        return BAddTime;
    }

    public void setBAddTime(String BAddTime) {
        this.BAddTime = BAddTime;
    }
}

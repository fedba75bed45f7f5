/*
 * Holds string fields for one record, which the banner comments split into three groups.
 * S-prefixed sender fields and the RStatus flag come first, then P- and R-prefixed entry and
 * arrival-notice fields, then B-prefixed return fields. ComprehensiveEntity has a BackInfo field
 * of this type. Every value, flags and dates included, is stored and returned as raw text with
 * null as the default, so parsing and formatting fall to whoever reads it. The fields are
 * package-private, so same-package code can bypass these accessors.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * (DReceive,FBReturn,PReceive，FJJieKuan)的中转记录
 */
public class ComprehensiveBackEntity {

    //////////////////////////////////FJSend//////////////////////////////////////

    /**
     * 派送（还货人）
     */
    String SMan;

    /**
     * SDate
     */

    String SDate;

    /**
     * SType
     */

    String SType;

    /**
     * 是否退货完成
     */
    String RStatus;

    /**
     * RStatus
     */
    public String getRStatus() {
        // Returned as stored; nothing here limits the string to a fixed set of completion values.
        return RStatus;
    }

    public void setRStatus(String rStatus) {
        this.RStatus = rStatus;
    }

    /**
     * SType
     */
    public String getSType() {
        return SType;
    }

    public void setSType(String sType) {
        this.SType = sType;
    }

    /**
     * SMan
     */
    public String getSMan() {
        return SMan;
    }

    public void setSMan(String sMan) {
        this.SMan = sMan;
    }

    /**
     * SDate
     */
    public String getSDate() {
        return SDate;
    }

    public void setSDate(String sDate) {
        this.SDate = sDate;
    }

    //////////////////////////////////FJSend//////////////////////////////////////

    //////////////////////////////////POrder//////////////////////////////////////

    /**
     * 入仓操作人
     */

    String PMan;

    /**
     * 入仓时间
     */

    String PDate;

    /**
     * 入仓备注
     */

    String PRemark;

    /**
     * 货到通知人
     */
    String RMan;

    /**
     * 货到通知时间
     */
    String RDate;

    /**
     * 货到通知备注
     */
    String RRemark;

    /**
     * 货到通知人
     */
    public String getRMan() {
        // RMan, RDate and RRemark form one notice step, but the class does not enforce that they
        // are set together, so any subset may be null.
        return RMan;
    }

    public void setRMan(String rMan) {
        this.RMan = rMan;
    }

    /**
     * 货到通知时间
     */
    public String getRDate() {
        return RDate;
    }

    public void setRDate(String rDate) {
        this.RDate = rDate;
    }

    /**
     * 货到通知备注
     */
    public String getRRemark() {
        return RRemark;
    }

    public void setRRemark(String rRemark) {
        this.RRemark = rRemark;
    }

    /**
     * PMan
     */
    public String getPMan() {
        // PMan, PDate and PRemark are independent strings; setting the date does not fill in the
        // operator or remark.
        return PMan;
    }

    public void setPMan(String pMan) {
        this.PMan = pMan;
    }

    /**
     * PDate
     */
    public String getPDate() {
        return PDate;
    }

    public void setPDate(String pDate) {
        this.PDate = pDate;
    }

    /**
     * PRemark
     */
    public String getPRemark() {
        return PRemark;
    }

    public void setPRemark(String pRemark) {
        this.PRemark = pRemark;
    }
    //////////////////////////////////POrder//////////////////////////////////////


    //////////////////////////////////FJReturn//////////////////////////////////////

    /**
     * 返货记录
     */

    String BMan;

    /**
     * 返货日期
     */

    String BDate;

    /**
     * 备注
     */

    String BRemark;

    public String getBMan() {
        return BMan;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the parameter
     * would be assigned to itself and the field would stay null.
     */
    public void setBMan(String BMan) {
        this.BMan = BMan;
    }

    public String getBDate() {
        return BDate;
    }

    /**
     * The same shadowing as in setBMan applies here, so the this. prefix is what reaches the
     * field.
     */
    public void setBDate(String BDate) {
        this.BDate = BDate;
    }

    public String getBRemark() {
        return BRemark;
    }

    /**
     * The same shadowing applies, so removing this. would silently drop every remark.
     */
    public void setBRemark(String BRemark) {
        this.BRemark = BRemark;
    }


    //////////////////////////////////FJReturn//////////////////////////////////////
}

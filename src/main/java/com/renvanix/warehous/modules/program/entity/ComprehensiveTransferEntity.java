/*
 * Holds twenty string fields for one record. They fall into three groups by prefix: S-prefixed
 * type, ID number, phone, remark, operator and date; eight FT-prefixed amounts; and two phone
 * fields plus Tran-prefixed date, operator, number and name. Every value, amounts included, is
 * kept as text, passed through its getter and setter untouched, and null until set.
 * ComprehensiveEntity has a Transfer field of this type. The accessors appear in a different order
 * from the fields, which has no effect on behaviour.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * Transfer
 */
public class ComprehensiveTransferEntity {

    /**
     * SType
     */

    String SType;

    /**
     * SIDNo
     */

    String SIDNo;

    /**
     * SPhone
     */

    String SPhone;

    /**
     * SRemark
     */

    String SRemark;

    /**
     * SMan
     */

    String SMan;

    /**
     * SDate
     */

    String SDate;

    /**
     * FTAdvance
     */

    String FTAdvance;

    /**
     * FTOther
     */

    String FTOther;

    /**
     * FTDelive
     */

    String FTDelive;

    /**
     * FTLand
     */

    String FTLand;

    /**
     * FTLoad
     */

    String FTLoad;

    /**
     * FTMonth
     */

    String FTMonth;

    /**
     * FTBack
     */

    String FTBack;

    /**
     * FTCash
     */

    String FTCash;

    /**
     * ArriveTel
     */

    String ArriveTel;

    /**
     * LcalTel
     */

    String LcalTel;

    /**
     * TranDate
     */

    String TranDate;

    /**
     * TranMan
     */

    String TranMan;

    /**
     * TranNo
     */

    String TranNo;

    /**
     * TranName
     */

    String TranName;

    public String getTranName() {
        return TranName;
    }

    public void setTranName(String TranName) {
        this.TranName = TranName;
    }

    public String getTranNo() {
        return TranNo;
    }

    public void setTranNo(String TranNo) {
        this.TranNo = TranNo;
    }

    public String getTranMan() {
        return TranMan;
    }

    public void setTranMan(String TranMan) {
        this.TranMan = TranMan;
    }

    /**
     * TranDate is text; parsing it into a date type and choosing its format are left to callers.
     */
    public String getTranDate() {
        return TranDate;
    }

    public void setTranDate(String TranDate) {
        this.TranDate = TranDate;
    }

    public String getLcalTel() {
        return LcalTel;
    }

    public void setLcalTel(String LcalTel) {
        this.LcalTel = LcalTel;
    }

    public String getArriveTel() {
        return ArriveTel;
    }

    public void setArriveTel(String ArriveTel) {
        this.ArriveTel = ArriveTel;
    }

    /**
     * The FT amounts are strings, so a total such as "10" plus "5.5" giving 15.5 requires parsing
     * each one and deciding how null or empty values count, which this class leaves to callers.
     */
    public String getFTCash() {
        return FTCash;
    }

    public void setFTCash(String FTCash) {
        this.FTCash = FTCash;
    }

    public String getFTBack() {
        return FTBack;
    }

    public void setFTBack(String FTBack) {
        this.FTBack = FTBack;
    }

    public String getFTMonth() {
        return FTMonth;
    }

    public void setFTMonth(String FTMonth) {
        this.FTMonth = FTMonth;
    }

    public String getFTLoad() {
        return FTLoad;
    }

    public void setFTLoad(String FTLoad) {
        this.FTLoad = FTLoad;
    }

    public String getFTLand() {
        return FTLand;
    }

    public void setFTLand(String FTLand) {
        this.FTLand = FTLand;
    }

    public String getFTDelive() {
        return FTDelive;
    }

    public void setFTDelive(String FTDelive) {
        this.FTDelive = FTDelive;
    }

    public String getFTOther() {
        return FTOther;
    }

    public void setFTOther(String FTOther) {
        this.FTOther = FTOther;
    }

    public String getFTAdvance() {
        return FTAdvance;
    }

    public void setFTAdvance(String FTAdvance) {
        this.FTAdvance = FTAdvance;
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

    /**
     * SType is free text; no set of allowed values is enforced here.
     */
    public String getSType() {
        return SType;
    }

    public void setSType(String SType) {
        this.SType = SType;
    }

    /**
     * SIDNo is returned exactly as stored, with no format or length check.
     */
    public String getSIDNo() {
        return SIDNo;
    }

    public void setSIDNo(String SIDNo) {
        this.SIDNo = SIDNo;
    }

    public String getSPhone() {
        return SPhone;
    }

    public void setSPhone(String SPhone) {
        this.SPhone = SPhone;
    }

    public String getSRemark() {
        return SRemark;
    }

    public void setSRemark(String SRemark) {
        this.SRemark = SRemark;
    }
}

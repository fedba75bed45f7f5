/*
 * Holds one bill record as mutable state, set and read through getter/setter pairs. There is no
 * constructor logic, validation or derived value: each setter stores its argument and each getter
 * returns the field unchanged. Text values, including the one named FTDate, are Strings and start
 * null. Amounts, weights and volumes are float and start at 0.0f. A float keeps about seven
 * significant decimal digits: 1234567.8f is stored as 1234567.75, because floats between 2^20 and
 * 2^21 are spaced 0.125 apart.
 */
package com.renvanix.warehous.modules.program.entity;

public class DrivingExpensesBillEntity {

    /**
     * Status is declared apart from the other fields but behaves the same way. It is null until
     * setStatus is called.
     */
    private String Status;

    public String getStatus() {
        return Status;
    }

    /**
     * The parameter is lower-case and the field is capitalised. Java names are case-sensitive, so
     * the plain assignment reaches the field. If the parameter were renamed to Status, the line
     * would assign the parameter to itself and leave the field unchanged. The same pattern recurs
     * in several setters below.
     */
    public void setStatus(String status) {
        Status = status;
    }

    private String FTID;
    private String GNo;
    private String FCustContract;
    /**
     * Held as plain text, so any String is accepted and nothing is parsed or checked for format.
     */
    private String FTDate;
    private String Bst;
    private String Est;
    private String FName;
    /**
     * Qty is a String here but an int in EntryEntity. Moving a value between the two needs an
     * explicit conversion, and this field accepts text that is not a number.
     */
    private String Qty;
    /**
     * Weight and Volume are primitive floats, so an unset value reads as 0.0f and cannot be told
     * apart from an explicit zero.
     */
    private float Weight;
    private float Volume;
    private String ShipCompany;
    private String Shipper;
    private String ShipTel;
    private String ShipPhone;
    private String CsigeCompany;
    private String Csige;
    private String CsigAddress;
    private String CsigTel;
    private String CsigPhone;
    private String AddSite;
    private String BackType;
    /**
     * FTotal holds whatever the caller sets. Nothing here computes it from FCash, FCarry, FBack or
     * the other float amounts.
     */
    private float FTotal;
    private float FCash;
    private float FCarry;
    private float FBack;
    private float FMonth;
    private float FCod;
    private float FRebate;
    private String LRecCarNo;
    private String LRecDriver;
    private float FGCrane;
    private float FGForlift;
    private float FGLoad;
    private float FLoad;
    private float FGWeighing;

    /**
     * Under JavaBeans naming, getFTID gives the property name FTID, because a name whose first two
     * letters are capitals is not decapitalised. getStatus, by contrast, gives status. Renaming an
     * accessor changes the property name that name-based binding sees.
     */
    public String getFTID() {
        return FTID;
    }

    public void setFTID(String FTID) {
        this.FTID = FTID;
    }

    public String getGNo() {
        return GNo;
    }

    public void setGNo(String GNo) {
        this.GNo = GNo;
    }

    public String getFCustContract() {
        return FCustContract;
    }

    public void setFCustContract(String FCustContract) {
        this.FCustContract = FCustContract;
    }

    public String getFTDate() {
        return FTDate;
    }

    public void setFTDate(String FTDate) {
        this.FTDate = FTDate;
    }

    public String getBst() {
        return Bst;
    }

    public void setBst(String bst) {
        Bst = bst;
    }

    public String getEst() {
        return Est;
    }

    public void setEst(String est) {
        Est = est;
    }

    public String getFName() {
        return FName;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public float getWeight() {
        return Weight;
    }

    public void setWeight(float weight) {
        Weight = weight;
    }

    public float getVolume() {
        return Volume;
    }

    public void setVolume(float volume) {
        Volume = volume;
    }

    public String getShipCompany() {
        return ShipCompany;
    }

    public void setShipCompany(String shipCompany) {
        ShipCompany = shipCompany;
    }

    public String getShipper() {
        return Shipper;
    }

    public void setShipper(String shipper) {
        Shipper = shipper;
    }

    public String getShipTel() {
        return ShipTel;
    }

    public void setShipTel(String shipTel) {
        ShipTel = shipTel;
    }

    public String getShipPhone() {
        return ShipPhone;
    }

    public void setShipPhone(String shipPhone) {
        ShipPhone = shipPhone;
    }

    public String getCsigeCompany() {
        return CsigeCompany;
    }

    public void setCsigeCompany(String csigeCompany) {
        CsigeCompany = csigeCompany;
    }

    public String getCsige() {
        return Csige;
    }

    public void setCsige(String csige) {
        Csige = csige;
    }

    public String getCsigAddress() {
        return CsigAddress;
    }

    public void setCsigAddress(String csigAddress) {
        CsigAddress = csigAddress;
    }

    public String getCsigTel() {
        return CsigTel;
    }

    public void setCsigTel(String csigTel) {
        CsigTel = csigTel;
    }

    public String getCsigPhone() {
        return CsigPhone;
    }

    public void setCsigPhone(String csigPhone) {
        CsigPhone = csigPhone;
    }

    public String getAddSite() {
        return AddSite;
    }

    public void setAddSite(String addSite) {
        AddSite = addSite;
    }

    public String getBackType() {
        return BackType;
    }

    public void setBackType(String backType) {
        BackType = backType;
    }

    public float getFTotal() {
        return FTotal;
    }

    public void setFTotal(float FTotal) {
        this.FTotal = FTotal;
    }

    public float getFCash() {
        return FCash;
    }

    public void setFCash(float FCash) {
        this.FCash = FCash;
    }

    public float getFCarry() {
        return FCarry;
    }

    public void setFCarry(float FCarry) {
        this.FCarry = FCarry;
    }

    public float getFBack() {
        return FBack;
    }

    public void setFBack(float FBack) {
        this.FBack = FBack;
    }

    public float getFMonth() {
        return FMonth;
    }

    public void setFMonth(float FMonth) {
        this.FMonth = FMonth;
    }

    public float getFCod() {
        return FCod;
    }

    public void setFCod(float FCod) {
        this.FCod = FCod;
    }

    public float getFRebate() {
        return FRebate;
    }

    public void setFRebate(float FRebate) {
        this.FRebate = FRebate;
    }

    public String getLRecCarNo() {
        return LRecCarNo;
    }

    public void setLRecCarNo(String LRecCarNo) {
        this.LRecCarNo = LRecCarNo;
    }

    public String getLRecDriver() {
        return LRecDriver;
    }

    public void setLRecDriver(String LRecDriver) {
        this.LRecDriver = LRecDriver;
    }

    public float getFGCrane() {
        return FGCrane;
    }

    public void setFGCrane(float FGCrane) {
        this.FGCrane = FGCrane;
    }

    public float getFGForlift() {
        return FGForlift;
    }

    public void setFGForlift(float FGForlift) {
        this.FGForlift = FGForlift;
    }

    public float getFGLoad() {
        return FGLoad;
    }

    public void setFGLoad(float FGLoad) {
        this.FGLoad = FGLoad;
    }

    public float getFLoad() {
        return FLoad;
    }

    /**
     * FLoad has the same name and float type as DrivingExpensesEntity.FLoad, so the value copies
     * across without conversion.
     */
    public void setFLoad(float FLoad) {
        this.FLoad = FLoad;
    }

    public float getFGWeighing() {
        return FGWeighing;
    }

    public void setFGWeighing(float FGWeighing) {
        this.FGWeighing = FGWeighing;
    }
}

/*
 * Holds one arrival record with route, date, vehicle, driver, total, payment, creator, cargo, site
 * and status fields. Each field has a getter and setter that store and return the value as given.
 * The numeric totals use float rather than double. The fields have no access modifier, so classes
 * in this package can also change them without the setters.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * 到货实体类
 */

public class ArrivateEntity {
    String VID;//主单ID
    String CID;//车ID
    String VBst;//发站
    String VEst;//到站
    String VDate;//收货日期
    String Vechileno;//车牌
    String Driver;//司机
    String DriTel;//电话
    /**
     * A float keeps about seven significant digits, so large or fractional totals round: a weight
     * of 16777217 is stored as 16777216, and 0.1f is not exact.
     */
    float RealWt;//总重量
    /**
     * VQty is a count but is held as a float, so whole counts stay exact only up to 16777216 (2 to
     * the 24th).
     */
    float VQty;//总件数
    float Volume;//总体积
    float FVCash;//现付运费
    String VPayment;//付款方式
    /**
     * Nothing here checks FVTotal against FVCash; both are stored independently.
     */
    float FVTotal;//总运费
    String Voper;//创建人
    String OperDate;//创建时间
    String VGName;//货物名称
    String VSite;//到站小件部
    /**
     * The status fields are free-form strings, and no allowed values are checked.
     */
    String ZTLoadStetus;//配载状态
    String VestSite;//经过站点
    String VType;
    String AArriveDate;//到货时间
    /**
     * A primitive int, so an unset VStatus reads as 0.
     */
    int VStatus; //分货，全合状态

    public int getVStatus() {
        return VStatus;
    }

    public void setVStatus(int VStatus) {
        this.VStatus = VStatus;
    }

    public String getVID() {
        return VID;
    }

    public void setVID(String VID) {
        this.VID = VID;
    }

    public String getCID() {
        return CID;
    }

    public void setCID(String CID) {
        this.CID = CID;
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

    public String getVDate() {
        return VDate;
    }

    public void setVDate(String VDate) {
        this.VDate = VDate;
    }

    public String getVechileno() {
        return Vechileno;
    }

    public void setVechileno(String vechileno) {
        // The parameter's lower-case first letter lets this unqualified assignment reach the
        // field. Renaming the parameter to Vechileno would make it assign to itself.
        Vechileno = vechileno;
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

    public float getRealWt() {
        return RealWt;
    }

    public void setRealWt(float realWt) {
        RealWt = realWt;
    }

    public float getVQty() {
        return VQty;
    }

    public void setVQty(float VQty) {
        this.VQty = VQty;
    }

    public float getVolume() {
        return Volume;
    }

    public void setVolume(float volume) {
        Volume = volume;
    }

    public float getFVCash() {
        return FVCash;
    }

    public void setFVCash(float FVCash) {
        this.FVCash = FVCash;
    }

    public String getVPayment() {
        return VPayment;
    }

    public void setVPayment(String VPayment) {
        this.VPayment = VPayment;
    }

    public float getFVTotal() {
        return FVTotal;
    }

    public void setFVTotal(float FVTotal) {
        this.FVTotal = FVTotal;
    }

    public String getVoper() {
        return Voper;
    }

    public void setVoper(String voper) {
        Voper = voper;
    }

    public String getOperDate() {
        return OperDate;
    }

    public void setOperDate(String operDate) {
        OperDate = operDate;
    }

    public String getVGName() {
        return VGName;
    }

    public void setVGName(String VGName) {
        this.VGName = VGName;
    }

    public String getVSite() {
        return VSite;
    }

    public void setVSite(String VSite) {
        this.VSite = VSite;
    }

    public String getZTLoadStetus() {
        return ZTLoadStetus;
    }

    /**
     * The same rule applies here: zTLoadStetus differs from the field only in the case of its
     * first letter.
     */
    public void setZTLoadStetus(String zTLoadStetus) {
        ZTLoadStetus = zTLoadStetus;
    }

    public String getVestSite() {
        return VestSite;
    }

    public void setVestSite(String vestSite) {
        VestSite = vestSite;
    }

    public String getVType() {
        return VType;
    }

    public void setVType(String VType) {
        this.VType = VType;
    }

    public String getAArriveDate() {
        return AArriveDate;
    }

    public void setAArriveDate(String AArriveDate) {
        this.AArriveDate = AArriveDate;
    }
}

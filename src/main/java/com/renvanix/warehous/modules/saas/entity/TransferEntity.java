/*
 * Carries a transfer bill on top of BillEntity: the supplier, the transfer number, phones at both
 * ends, who made the transfer and when, a type, a billing mode and a set of fee amounts. Every
 * member only stores or returns its field. No amount is added up, compared or checked here, so
 * payMoney and the other figures hold exactly what a caller last set.
 */
package com.renvanix.warehous.modules.saas.entity;

public class TransferEntity extends BillEntity {

    private String supplierName;
    /**
     * All money fields are primitive doubles, so an unset one reads 0.0. Binary floating point
     * also means sums made from them can carry rounding error, as 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double ohterMoney;
    private String switchNo;
    private String startPhone;
    private String destPhone;
    private double miDSendMoney;
    private double loadingMoney;
    private double forkliftMoney;
    private double weighingMoney;
    private double packageMoney;
    private double payMoney;
    private double returnMidMoney;
    private double unitPrice;
    /**
     * isReturnMidMoney is an int rather than a boolean, so any int is accepted and an unset
     * instance reads 0. Nothing here ties it to returnMidMoney.
     */
    private int isReturnMidMoney;
    private String switchPerson;
    /**
     * type is free text with no check on its value.
     */
    private String type;
    /**
     * switchTime is kept as text and is never parsed, so its format is whatever the caller
     * supplies.
     */
    private String switchTime;

    /**
     * billingMode is typed Object, so the setter accepts any value. Callers reading it through
     * getBillingMode must cast to the type they expect, and a wrong guess throws
     * ClassCastException.
     */
    private Object billingMode;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSwitchNo() {
        return switchNo;
    }

    public void setSwitchNo(String switchNo) {
        this.switchNo = switchNo;
    }

    public String getStartPhone() {
        return startPhone;
    }

    public void setStartPhone(String startPhone) {
        this.startPhone = startPhone;
    }

    public String getDestPhone() {
        return destPhone;
    }

    public void setDestPhone(String destPhone) {
        this.destPhone = destPhone;
    }

    public double getMiDSendMoney() {
        return miDSendMoney;
    }

    public void setMiDSendMoney(double miDSendMoney) {
        this.miDSendMoney = miDSendMoney;
    }

    public double getLoadingMoney() {
        return loadingMoney;
    }

    public void setLoadingMoney(double loadingMoney) {
        this.loadingMoney = loadingMoney;
    }

    public double getForkliftMoney() {
        return forkliftMoney;
    }

    public void setForkliftMoney(double forkliftMoney) {
        this.forkliftMoney = forkliftMoney;
    }

    public double getWeighingMoney() {
        return weighingMoney;
    }

    public void setWeighingMoney(double weighingMoney) {
        this.weighingMoney = weighingMoney;
    }

    public double getPackageMoney() {
        return packageMoney;
    }

    public void setPackageMoney(double packageMoney) {
        this.packageMoney = packageMoney;
    }

    public double getOhterMoney() {
        return ohterMoney;
    }

    public void setOhterMoney(double ohterMoney) {
        this.ohterMoney = ohterMoney;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public double getReturnMidMoney() {
        return returnMidMoney;
    }

    public void setReturnMidMoney(double returnMidMoney) {
        this.returnMidMoney = returnMidMoney;
    }

    public int getIsReturnMidMoney() {
        return isReturnMidMoney;
    }

    public void setIsReturnMidMoney(int isReturnMidMoney) {
        this.isReturnMidMoney = isReturnMidMoney;
    }

    public String getSwitchPerson() {
        return switchPerson;
    }

    public void setSwitchPerson(String switchPerson) {
        this.switchPerson = switchPerson;
    }

    public String getSwitchTime() {
        return switchTime;
    }

    public void setSwitchTime(String switchTime) {
        this.switchTime = switchTime;
    }

    public Object getBillingMode() {
        return billingMode;
    }

    public void setBillingMode(Object billingMode) {
        this.billingMode = billingMode;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }
}

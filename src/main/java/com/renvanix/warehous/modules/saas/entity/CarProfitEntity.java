/*
 * Holds one transport record's identifying text and its money figures as a mutable bean made of
 * plain fields, each with a getter that returns it and a setter that overwrites it. No method
 * reads or changes any field but its own, so the object does no arithmetic, checks nothing and
 * keeps no rule between fields. Whatever fills it must make the totals and the profit agree with
 * their parts. Fields never set keep Java defaults, null for text and 0.0 for doubles, so a getter
 * cannot tell an unset amount from a real zero.
 */
package com.renvanix.warehous.modules.saas.entity;

/**
 * Only the implicit no-argument constructor exists, so an instance starts fully unset and is
 * filled one field at a time through setters.
 */
public class CarProfitEntity {
    /**
     * Text values are stored exactly as passed, with no trimming, format check or null check in
     * any setter.
     */
    private String transportNo;
    private String contractNo;

    /**
     * tenantId is a plain String like the others, and nothing in this class reads, checks or
     * compares it.
     */
    private String tenantId;

    private String status;

    /**
     * distributeTime and distributeTimeStr are separate Strings with separate setters, and setting
     * one never updates the other, so both must be filled if callers read both.
     */
    private String distributeTime;

    private String distributeTimeStr;

    private String licenseNo;
    private String supplierName;
    private String driverName;
    private String driverMobile;
    private String startNetwork;
    private String destNetwork;


    /**
     * lr_ProfitMoney is stored, not computed from lr_CollectionMoney or from any _TotalMoney
     * field, so it reflects only what the last setLr_ProfitMoney call supplied.
     */
    private double lr_CollectionMoney;
    private double lr_ProfitMoney;

    /**
     * The yf_, yd_, zz_ and dc_ groups each end in a _TotalMoney field that is independent of its
     * group. For example, setting yf_TrafficMoney to 100 and yf_InfoCharge to 20 leaves
     * yf_TotalMoney at 0.0 until setYf_TotalMoney is called.
     */
    private double yf_TrafficMoney;
    private double yf_CurrentPayMoney;
    private double yf_DeliveryPayMoney;
    private double yf_ReturnPayMoney;
    private double yf_MonthPayMoney;
    private double yf_BuyingPayMoney;
    private double yf_DeliveryMoney;
    private double yf_InfoCharge;
    private double yf_TotalMoney;

    private double yd_ReturnCharge;
    private double yd_AdvanceSwithCharge;
    private double yd_DeliveryCharge;
    private double yd_OtherPayMoneyOne;
    private double yd_TotalMoney;

    /**
     * The zz_ and dc_ groups both have CurrentPayMoney, ReturnPayMoney and OtherMoney fields, but
     * these are distinct fields with distinct accessors, so a value written in one group is not
     * seen in the other.
     */
    private double zz_CurrentPayMoney;
    private double zz_ReturnPayMoney;
    private double zz_MonthPayMoney;
    private double zz_ReturnCharge;
    private double zz_OtherMoney;
    private double zz_TotalMoney;

    private double dc_CurrentPayMoney;
    private double dc_ArrivePayMoney;
    private double dc_ReturnPayMoney;
    private double dc_RouteArrivePayMoney;
    private double dc_OtherMoney;
    private double dc_TotalMoney;


    /**
     * Under JavaBeans naming this getter yields the property name yf_TrafficMoney, matching the
     * field, because only the first letter of Yf_TrafficMoney is uppercase.
     */
    public double getYf_TrafficMoney() {
        return yf_TrafficMoney;
    }

    /**
     * Any double is accepted, including negatives, NaN and infinities, and the same holds for
     * every numeric setter here.
     */
    public void setYf_TrafficMoney(double yf_TrafficMoney) {
        this.yf_TrafficMoney = yf_TrafficMoney;
    }

    public double getYf_CurrentPayMoney() {
        return yf_CurrentPayMoney;
    }

    public void setYf_CurrentPayMoney(double yf_CurrentPayMoney) {
        this.yf_CurrentPayMoney = yf_CurrentPayMoney;
    }

    public double getYf_DeliveryPayMoney() {
        return yf_DeliveryPayMoney;
    }

    public void setYf_DeliveryPayMoney(double yf_DeliveryPayMoney) {
        this.yf_DeliveryPayMoney = yf_DeliveryPayMoney;
    }

    public double getYf_ReturnPayMoney() {
        return yf_ReturnPayMoney;
    }

    public void setYf_ReturnPayMoney(double yf_ReturnPayMoney) {
        this.yf_ReturnPayMoney = yf_ReturnPayMoney;
    }

    public double getYf_MonthPayMoney() {
        return yf_MonthPayMoney;
    }

    public void setYf_MonthPayMoney(double yf_MonthPayMoney) {
        this.yf_MonthPayMoney = yf_MonthPayMoney;
    }

    public double getYf_BuyingPayMoney() {
        return yf_BuyingPayMoney;
    }

    public void setYf_BuyingPayMoney(double yf_BuyingPayMoney) {
        this.yf_BuyingPayMoney = yf_BuyingPayMoney;
    }

    public double getYf_DeliveryMoney() {
        return yf_DeliveryMoney;
    }

    public void setYf_DeliveryMoney(double yf_DeliveryMoney) {
        this.yf_DeliveryMoney = yf_DeliveryMoney;
    }

    public double getYf_InfoCharge() {
        return yf_InfoCharge;
    }

    public void setYf_InfoCharge(double yf_InfoCharge) {
        this.yf_InfoCharge = yf_InfoCharge;
    }

    /**
     * Returns the stored total only and does not add up the yf_ amounts, so it stays 0.0 if never
     * set.
     */
    public double getYf_TotalMoney() {
        return yf_TotalMoney;
    }

    /**
     * Overwrites the total without comparing it to the yf_ parts, so a caller who changes a part
     * must also reset this if the two should agree.
     */
    public void setYf_TotalMoney(double yf_TotalMoney) {
        this.yf_TotalMoney = yf_TotalMoney;
    }

    public double getYd_ReturnCharge() {
        return yd_ReturnCharge;
    }

    public void setYd_ReturnCharge(double yd_ReturnCharge) {
        this.yd_ReturnCharge = yd_ReturnCharge;
    }

    public double getYd_AdvanceSwithCharge() {
        return yd_AdvanceSwithCharge;
    }

    public void setYd_AdvanceSwithCharge(double yd_AdvanceSwithCharge) {
        this.yd_AdvanceSwithCharge = yd_AdvanceSwithCharge;
    }

    public double getYd_DeliveryCharge() {
        return yd_DeliveryCharge;
    }

    public void setYd_DeliveryCharge(double yd_DeliveryCharge) {
        this.yd_DeliveryCharge = yd_DeliveryCharge;
    }

    public double getYd_OtherPayMoneyOne() {
        return yd_OtherPayMoneyOne;
    }

    public void setYd_OtherPayMoneyOne(double yd_OtherPayMoneyOne) {
        this.yd_OtherPayMoneyOne = yd_OtherPayMoneyOne;
    }

    public double getYd_TotalMoney() {
        return yd_TotalMoney;
    }

    public void setYd_TotalMoney(double yd_TotalMoney) {
        this.yd_TotalMoney = yd_TotalMoney;
    }

    public double getZz_CurrentPayMoney() {
        return zz_CurrentPayMoney;
    }

    public void setZz_CurrentPayMoney(double zz_CurrentPayMoney) {
        this.zz_CurrentPayMoney = zz_CurrentPayMoney;
    }

    public double getZz_ReturnPayMoney() {
        return zz_ReturnPayMoney;
    }

    public void setZz_ReturnPayMoney(double zz_ReturnPayMoney) {
        this.zz_ReturnPayMoney = zz_ReturnPayMoney;
    }

    public double getZz_MonthPayMoney() {
        return zz_MonthPayMoney;
    }

    public void setZz_MonthPayMoney(double zz_MonthPayMoney) {
        this.zz_MonthPayMoney = zz_MonthPayMoney;
    }

    public double getZz_ReturnCharge() {
        return zz_ReturnCharge;
    }

    public void setZz_ReturnCharge(double zz_ReturnCharge) {
        this.zz_ReturnCharge = zz_ReturnCharge;
    }

    public double getZz_OtherMoney() {
        return zz_OtherMoney;
    }

    public void setZz_OtherMoney(double zz_OtherMoney) {
        this.zz_OtherMoney = zz_OtherMoney;
    }

    public double getZz_TotalMoney() {
        return zz_TotalMoney;
    }

    public void setZz_TotalMoney(double zz_TotalMoney) {
        this.zz_TotalMoney = zz_TotalMoney;
    }

    public double getDc_CurrentPayMoney() {
        return dc_CurrentPayMoney;
    }

    public void setDc_CurrentPayMoney(double dc_CurrentPayMoney) {
        this.dc_CurrentPayMoney = dc_CurrentPayMoney;
    }

    public double getDc_ArrivePayMoney() {
        return dc_ArrivePayMoney;
    }

    public void setDc_ArrivePayMoney(double dc_ArrivePayMoney) {
        this.dc_ArrivePayMoney = dc_ArrivePayMoney;
    }

    public double getDc_ReturnPayMoney() {
        return dc_ReturnPayMoney;
    }

    public void setDc_ReturnPayMoney(double dc_ReturnPayMoney) {
        this.dc_ReturnPayMoney = dc_ReturnPayMoney;
    }

    public double getDc_RouteArrivePayMoney() {
        return dc_RouteArrivePayMoney;
    }

    public void setDc_RouteArrivePayMoney(double dc_RouteArrivePayMoney) {
        this.dc_RouteArrivePayMoney = dc_RouteArrivePayMoney;
    }

    public double getDc_OtherMoney() {
        return dc_OtherMoney;
    }

    public void setDc_OtherMoney(double dc_OtherMoney) {
        this.dc_OtherMoney = dc_OtherMoney;
    }

    public double getDc_TotalMoney() {
        return dc_TotalMoney;
    }

    public void setDc_TotalMoney(double dc_TotalMoney) {
        this.dc_TotalMoney = dc_TotalMoney;
    }

    public double getLr_CollectionMoney() {
        return lr_CollectionMoney;
    }

    public void setLr_CollectionMoney(double lr_CollectionMoney) {
        this.lr_CollectionMoney = lr_CollectionMoney;
    }

    /**
     * Returns whatever profit was last set, because no formula in this class derives it from the
     * collection amount or the group totals.
     */
    public double getLr_ProfitMoney() {
        return lr_ProfitMoney;
    }

    public void setLr_ProfitMoney(double lr_ProfitMoney) {
        this.lr_ProfitMoney = lr_ProfitMoney;
    }

    /**
     * The String getters return the stored reference, which is null until the matching setter
     * runs, so callers that format or compare these values must handle null.
     */
    public String getTransportNo() {
        return transportNo;
    }

    public void setTransportNo(String transportNo) {
        this.transportNo = transportNo;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDistributeTime() {
        return distributeTime;
    }

    /**
     * No parsing or date check happens here, so any text is kept as given, including an empty
     * string.
     */
    public void setDistributeTime(String distributeTime) {
        this.distributeTime = distributeTime;
    }

    public String getDistributeTimeStr() {
        return distributeTimeStr;
    }

    public void setDistributeTimeStr(String distributeTimeStr) {
        this.distributeTimeStr = distributeTimeStr;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getStartNetwork() {
        return startNetwork;
    }

    public void setStartNetwork(String startNetwork) {
        this.startNetwork = startNetwork;
    }

    public String getDestNetwork() {
        return destNetwork;
    }

    public void setDestNetwork(String destNetwork) {
        this.destNetwork = destNetwork;
    }
}

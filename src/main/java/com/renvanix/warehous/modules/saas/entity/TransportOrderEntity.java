/*
 * Describes one transport order: its numbers and tenant, vehicle and driver, quantities and
 * weights, schedule times, routing networks, a breakdown of charges and payments, and the bills it
 * carries. Unlike the sibling entities it does not extend BillEntity; it keeps its own String id
 * and holds the carried bills in detailList as BillEntity objects. Every member only stores or
 * returns its field, with no checks. The coded fields status, transportType and shortTransportType
 * each have a Str partner that this class never fills, and the money fields are never combined
 * here.
 */
package com.renvanix.warehous.modules.saas.entity;

import java.util.List;

public class TransportOrderEntity {

    /**
     * id is a String here, while the BillEntity-based entities in this package read theirs through
     * a getId that returns int.
     */
    private String id;
    private String transportNo;
    private String contractNo;
    /**
     * tenantId is stored as given. Nothing in this class filters by it or checks that it is
     * present.
     */
    private String tenantId;
    /**
     * status is a primitive int, so an unset order reads 0. Its display text lives separately in
     * statusStr.
     */
    private int status;
    private String transportType;
    private String shortTransportType;
    private String licenseNo;
    private String supplierName;
    private String driverName;
    private String driverMobile;
    /**
     * number and amount are ints while weight and volume are doubles, and all four read 0 when
     * unset.
     */
    private int number;
    private int amount;
    private double weight;
    private double volume;
    /**
     * preArriveTime, arrivedTime and distributeTime are plain text and never parsed. No ordering
     * between them is enforced, so an arrivedTime earlier than distributeTime is accepted.
     */
    private String preArriveTime;
    private String arrivedTime;
    private String distributeTime;
    /**
     * depositCharge is an int while every other charge is a double, so it cannot hold a fractional
     * amount such as 12.5.
     */
    private int depositCharge;
    private double infoCharge;
    private double dischargeMoney;
    private double loadingMoney;
    private double forkliftMoney;
    private double weighingMoney;
    private double packageMoney;
    private double ohterMoney;
    /**
     * totalMoney is not derived from the fee fields. Setting loadingMoney to 100 and forkliftMoney
     * to 50 still leaves totalMoney at 0.0 until it is set directly.
     */
    private double totalMoney;
    private double actualPayMoney;
    /**
     * unPayMoney is stored on its own and is not computed as totalMoney minus actualPayMoney. The
     * same holds for currentPayMoney, arrivePayMoney, returnPayMoney and routeArrivePayMoney, so
     * keeping them consistent is up to the caller.
     */
    private double unPayMoney;
    private double currentPayMoney;
    private double arrivePayMoney;
    private double returnPayMoney;
    private double routeArrivePayMoney;
    /**
     * routeNetwork, startNetwork, destNetwork and network are four unrelated strings. Setting one
     * never fills another.
     */
    private String routeNetwork;
    private String remark;
    private String startNetwork;
    private String destNetwork;
    private String network;
    private String creater;
    private String createTime;
    /**
     * transportOrderDetails uses a wildcard element type, so elements read from it are only known
     * as Object. Through this reference no element except null can be added.
     */
    private List<?> transportOrderDetails;
    /**
     * detailList starts as null, not an empty list, so callers iterating it must check for null
     * first.
     */
    private List<BillEntity> detailList;

    /**
     * hasInsure is kept as a String rather than a boolean, so any text is accepted.
     */
    private String hasInsure;

    //运输方式
    private String transportTypeStr;
    //是否短驳
    private String shortTransportTypeStr;
    //状态
    private String statusStr;

    /**
     * statusStr is filled only through its setter. It does not follow changes to status, so a
     * later setStatus call can leave it stale.
     */
    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getTransportTypeStr() {
        return transportTypeStr;
    }

    public void setTransportTypeStr(String transportTypeStr) {
        this.transportTypeStr = transportTypeStr;
    }

    public String getShortTransportTypeStr() {
        return shortTransportTypeStr;
    }

    public void setShortTransportTypeStr(String shortTransportTypeStr) {
        this.shortTransportTypeStr = shortTransportTypeStr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public String getShortTransportType() {
        return shortTransportType;
    }

    public void setShortTransportType(String shortTransportType) {
        this.shortTransportType = shortTransportType;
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

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public String getPreArriveTime() {
        return preArriveTime;
    }

    public void setPreArriveTime(String preArriveTime) {
        this.preArriveTime = preArriveTime;
    }

    public String getArrivedTime() {
        return arrivedTime;
    }

    public void setArrivedTime(String arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public String getDistributeTime() {
        return distributeTime;
    }

    public void setDistributeTime(String distributeTime) {
        this.distributeTime = distributeTime;
    }

    public int getDepositCharge() {
        return depositCharge;
    }

    public void setDepositCharge(int depositCharge) {
        this.depositCharge = depositCharge;
    }

    public double getInfoCharge() {
        return infoCharge;
    }

    public void setInfoCharge(double infoCharge) {
        this.infoCharge = infoCharge;
    }

    public double getDischargeMoney() {
        return dischargeMoney;
    }

    public void setDischargeMoney(double dischargeMoney) {
        this.dischargeMoney = dischargeMoney;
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

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getActualPayMoney() {
        return actualPayMoney;
    }

    public void setActualPayMoney(double actualPayMoney) {
        this.actualPayMoney = actualPayMoney;
    }

    public double getUnPayMoney() {
        return unPayMoney;
    }

    public void setUnPayMoney(double unPayMoney) {
        this.unPayMoney = unPayMoney;
    }

    public double getCurrentPayMoney() {
        return currentPayMoney;
    }

    public void setCurrentPayMoney(double currentPayMoney) {
        this.currentPayMoney = currentPayMoney;
    }

    public double getArrivePayMoney() {
        return arrivePayMoney;
    }

    public void setArrivePayMoney(double arrivePayMoney) {
        this.arrivePayMoney = arrivePayMoney;
    }

    public double getReturnPayMoney() {
        return returnPayMoney;
    }

    public void setReturnPayMoney(double returnPayMoney) {
        this.returnPayMoney = returnPayMoney;
    }

    public double getRouteArrivePayMoney() {
        return routeArrivePayMoney;
    }

    public void setRouteArrivePayMoney(double routeArrivePayMoney) {
        this.routeArrivePayMoney = routeArrivePayMoney;
    }

    public String getRouteNetwork() {
        return routeNetwork;
    }

    public void setRouteNetwork(String routeNetwork) {
        this.routeNetwork = routeNetwork;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the same list object that was stored, so changes made through the returned reference
     * show up in this entity.
     */
    public List<?> getTransportOrderDetails() {
        return transportOrderDetails;
    }

    public void setTransportOrderDetails(List<?> transportOrderDetails) {
        this.transportOrderDetails = transportOrderDetails;
    }

    public List<BillEntity> getDetailList() {
        return detailList;
    }

    /**
     * Stores the caller's list reference directly without copying, so later changes to that list
     * are seen through getDetailList.
     */
    public void setDetailList(List<BillEntity> detailList) {
        this.detailList = detailList;
    }

    public String getHasInsure() {
        return hasInsure;
    }

    public void setHasInsure(String hasInsure) {
        this.hasInsure = hasInsure;
    }
}

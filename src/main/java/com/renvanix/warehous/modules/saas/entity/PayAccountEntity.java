/*
 * Holds one shipment record as a mutable bean: identifiers, shipper and receiver details, the
 * goods, the itemised charges, how payment is split across payment types, settlement figures, and
 * routing and arrival data. Callers fill it through the setters and read it back through the
 * getters. Each accessor only copies one field, with no validation, conversion or cross-field
 * logic. Dates, times, statuses and type codes are kept as whatever String the caller supplies.
 * Each money, weight and volume figure is a primitive double.
 */
package com.renvanix.warehous.modules.saas.entity;

/**
 * No constructor is declared, so only the implicit no-arg one exists. A new instance therefore
 * starts with every String field null, status and amount at 0, and every double at 0.0. The fields
 * have no access modifier, so any class in this package can read or write them directly and skip
 * the setters.
 */
public class PayAccountEntity {
    //运单号
    String shipNo;
    //客户账号
    String tenantId;
    //来源
    String sourceType;

    //单据状态
    int status;
    //单号
    String goodsNo;
    //业务员
    String salesMan;
    //托运人
    String shipper;
    //托运单位
    String shippingUnit;
    //托运电话
    String shippingMobile;
    //托运座机
    String shippingTelphone;
    //托运日期
    String shippingDate;
    //托运省市区
    String shippingAddress;
    //托运详细地址
    String shippingDetailAddress;
    //收货人
    String receiver;
    //收货单位
    String receivingUnit;
    //收货电话
    String receivingMobile;
    //收货座机
    String receivingTelphone;
    //收货日期
    String receivingDate;
    //收货省市区
    String receivingAddress;
    //收货详细地址
    String receivingDetailAddress;
    //货物名称
    String goodsName;
    //数量
    int amount;
    //总重量
    double weight;
    //总体积
    double volume;
    //货物价值
    double worth;
    //交通费
    double trafficMoney;
    //保险费
    double insuranceMoney;
    //接货费
    double receivingMoney;
    //送货费
    double deliveryMoney;
    //落货费
    double dischargeMoney;
    //其他费用
    double otherMoney;
    //代收货款
    double collectionMoney;
    //代收货款手续费
    double collectionServiceMoney;
    //提前转款手续费
    double advanceSwithCharge;
    //回单费
    double returnCharge;
    //送货费用
    double deliveryCharge;
    //合计
    double totalMoney;
    //实收
    double actualCollectMoney;
    //结算方式
    String balanceType;
    //发货类型
    String sfTypeStr;
    //结算状态
    String jsStatusStr;
    //结算总费用
    double jsTotalMoney;
    //结算金额
    double jsMoney;

    //支付类型
    //现付
    double currentPayMoney;
    //提付
    double deliveryPayMoney;
    //回单付
    double returnPayMoney;
    //月结
    double monthPayMoney;
    //出货结算-出货支付
    double buyingPayMoney;
    //其他支付
    double otherPayMoneyOne;

    //派货类型
    String deliveryType;
    /**
     * Unlabelled String that sits next to deliveryType. No method here derives one from the other,
     * so setting deliveryType leaves deliveryTypeStr unchanged, and the reverse holds too.
     */
    String deliveryTypeStr;
    //回单类型
    String receiptType;
    /**
     * Stored apart from receiptType in the same way: each has its own setter, and neither is
     * updated when the other changes.
     */
    String receiptTypeStr;
    //付款类型
    String shippingType;
    //备注
    String remark;
    //到达
    String isArrived;
    //到达时间
    String arrivedTime;
    //始发网点
    String startNetwork;
    //目的网点
    String destNetwork;
    //目的城市
    String destCity;
    //到达网点
    String network;
    //发车线路
    String shippingRoute;

    /**
     * Holds whatever String the caller passes to setCreater. Nothing in the class fills it
     * automatically, so it stays null until set.
     */
    String creater;
    /**
     * Stored as a String, not a date type, so the class applies no format or parsing. A value such
     * as an empty string is accepted as is.
     */
    String createTime;

    /**
     * Returns null on an instance whose ship number was never set, because the field has no
     * initializer.
     */
    public String getShipNo() {
        return shipNo;
    }

    public void setShipNo(String shipNo) {
        this.shipNo = shipNo;
    }

    /**
     * Only returns the stored value; the class does nothing to scope or check the tenant.
     */
    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * The status is a primitive int, so a record that was never assigned one reads as 0, not as
     * "unknown". Callers cannot tell 0 that was set apart from 0 that was never set.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted, including negative numbers. No range or list of allowed codes is
     * enforced here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getSalesMan() {
        return salesMan;
    }

    public void setSalesMan(String salesMan) {
        this.salesMan = salesMan;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getShippingUnit() {
        return shippingUnit;
    }

    public void setShippingUnit(String shippingUnit) {
        this.shippingUnit = shippingUnit;
    }

    public String getShippingMobile() {
        return shippingMobile;
    }

    public void setShippingMobile(String shippingMobile) {
        this.shippingMobile = shippingMobile;
    }

    public String getShippingTelphone() {
        return shippingTelphone;
    }

    public void setShippingTelphone(String shippingTelphone) {
        this.shippingTelphone = shippingTelphone;
    }

    /**
     * Returns the raw String given to setShippingDate. Comparing or sorting these values uses
     * String order unless the caller parses them first.
     */
    public String getShippingDate() {
        return shippingDate;
    }

    public void setShippingDate(String shippingDate) {
        this.shippingDate = shippingDate;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getShippingDetailAddress() {
        return shippingDetailAddress;
    }

    public void setShippingDetailAddress(String shippingDetailAddress) {
        this.shippingDetailAddress = shippingDetailAddress;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceivingUnit() {
        return receivingUnit;
    }

    public void setReceivingUnit(String receivingUnit) {
        this.receivingUnit = receivingUnit;
    }

    public String getReceivingMobile() {
        return receivingMobile;
    }

    public void setReceivingMobile(String receivingMobile) {
        this.receivingMobile = receivingMobile;
    }

    public String getReceivingTelphone() {
        return receivingTelphone;
    }

    public void setReceivingTelphone(String receivingTelphone) {
        this.receivingTelphone = receivingTelphone;
    }

    public String getReceivingDate() {
        return receivingDate;
    }

    public void setReceivingDate(String receivingDate) {
        this.receivingDate = receivingDate;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public String getReceivingDetailAddress() {
        return receivingDetailAddress;
    }

    public void setReceivingDetailAddress(String receivingDetailAddress) {
        this.receivingDetailAddress = receivingDetailAddress;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * The quantity is an int with no lower bound here, so setAmount(-3) is stored as -3.
     */
    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Like volume and worth, the weight is a double that defaults to 0.0, and the class records no
     * unit.
     */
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

    public double getWorth() {
        return worth;
    }

    public void setWorth(double worth) {
        this.worth = worth;
    }

    /**
     * This is one of the fee components. Changing it does not touch totalMoney or any payment
     * field.
     */
    public double getTrafficMoney() {
        return trafficMoney;
    }

    public void setTrafficMoney(double trafficMoney) {
        this.trafficMoney = trafficMoney;
    }

    public double getInsuranceMoney() {
        return insuranceMoney;
    }

    public void setInsuranceMoney(double insuranceMoney) {
        this.insuranceMoney = insuranceMoney;
    }

    public double getReceivingMoney() {
        return receivingMoney;
    }

    public void setReceivingMoney(double receivingMoney) {
        this.receivingMoney = receivingMoney;
    }

    public double getDeliveryMoney() {
        return deliveryMoney;
    }

    public void setDeliveryMoney(double deliveryMoney) {
        this.deliveryMoney = deliveryMoney;
    }

    public double getDischargeMoney() {
        return dischargeMoney;
    }

    public void setDischargeMoney(double dischargeMoney) {
        this.dischargeMoney = dischargeMoney;
    }

    public double getOtherMoney() {
        return otherMoney;
    }

    public void setOtherMoney(double otherMoney) {
        this.otherMoney = otherMoney;
    }

    public double getCollectionMoney() {
        return collectionMoney;
    }

    public void setCollectionMoney(double collectionMoney) {
        this.collectionMoney = collectionMoney;
    }

    public double getCollectionServiceMoney() {
        return collectionServiceMoney;
    }

    public void setCollectionServiceMoney(double collectionServiceMoney) {
        this.collectionServiceMoney = collectionServiceMoney;
    }

    public double getAdvanceSwithCharge() {
        return advanceSwithCharge;
    }

    public void setAdvanceSwithCharge(double advanceSwithCharge) {
        this.advanceSwithCharge = advanceSwithCharge;
    }

    public double getReturnCharge() {
        return returnCharge;
    }

    public void setReturnCharge(double returnCharge) {
        this.returnCharge = returnCharge;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    /**
     * Returns only what was last passed to setTotalMoney; it is not computed from the fee fields.
     * On a new object, after setTrafficMoney(50) and setInsuranceMoney(5), this still returns 0.0
     * until setTotalMoney is called.
     */
    public double getTotalMoney() {
        return totalMoney;
    }

    /**
     * Stores the total exactly as given. Nothing checks that it equals the sum of the charges, or
     * that the payment fields add up to it.
     */
    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    /**
     * Kept apart from totalMoney. A record can hold totalMoney 100.0 and actualCollectMoney 80.0,
     * and the class links or checks neither one against the other.
     */
    public double getActualCollectMoney() {
        return actualCollectMoney;
    }

    public void setActualCollectMoney(double actualCollectMoney) {
        this.actualCollectMoney = actualCollectMoney;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    /**
     * This is one of the payment-split fields (currentPayMoney through otherPayMoneyOne). Each is
     * set on its own, and the class never sums them or compares them with totalMoney.
     */
    public double getCurrentPayMoney() {
        return currentPayMoney;
    }

    public void setCurrentPayMoney(double currentPayMoney) {
        this.currentPayMoney = currentPayMoney;
    }

    public double getDeliveryPayMoney() {
        return deliveryPayMoney;
    }

    public void setDeliveryPayMoney(double deliveryPayMoney) {
        this.deliveryPayMoney = deliveryPayMoney;
    }

    public double getReturnPayMoney() {
        return returnPayMoney;
    }

    public void setReturnPayMoney(double returnPayMoney) {
        this.returnPayMoney = returnPayMoney;
    }

    public double getMonthPayMoney() {
        return monthPayMoney;
    }

    public void setMonthPayMoney(double monthPayMoney) {
        this.monthPayMoney = monthPayMoney;
    }

    public double getBuyingPayMoney() {
        return buyingPayMoney;
    }

    public void setBuyingPayMoney(double buyingPayMoney) {
        this.buyingPayMoney = buyingPayMoney;
    }

    /**
     * Returns the last value set for the other-payment amount, or 0.0 if it was never set.
     */
    public double getOtherPayMoneyOne() {
        return otherPayMoneyOne;
    }

    public void setOtherPayMoneyOne(double otherPayMoneyOne) {
        this.otherPayMoneyOne = otherPayMoneyOne;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    /**
     * Returns null until setDeliveryTypeStr is called, even when deliveryType already has a value.
     */
    public String getDeliveryTypeStr() {
        return deliveryTypeStr;
    }

    public void setDeliveryTypeStr(String deliveryTypeStr) {
        this.deliveryTypeStr = deliveryTypeStr;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    /**
     * Like deliveryTypeStr, this is read from its own field and is never filled from receiptType.
     */
    public String getReceiptTypeStr() {
        return receiptTypeStr;
    }

    public void setReceiptTypeStr(String receiptTypeStr) {
        this.receiptTypeStr = receiptTypeStr;
    }

    public String getShippingType() {
        return shippingType;
    }

    public void setShippingType(String shippingType) {
        this.shippingType = shippingType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The arrival flag is a String, not a boolean, so null, empty and any other text are all
     * possible. Interpreting the value is left to the caller.
     */
    public String getIsArrived() {
        return isArrived;
    }

    public void setIsArrived(String isArrived) {
        this.isArrived = isArrived;
    }

    /**
     * Arrival time is held as a String, and nothing ties it to isArrived. A record can carry an
     * arrival time while isArrived is null.
     */
    public String getArrivedTime() {
        return arrivedTime;
    }

    public void setArrivedTime(String arrivedTime) {
        this.arrivedTime = arrivedTime;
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

    public String getDestCity() {
        return destCity;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    /**
     * Returns the shipping route String unchanged. The class stores no link to startNetwork or
     * destNetwork.
     */
    public String getShippingRoute() {
        return shippingRoute;
    }

    public void setShippingRoute(String shippingRoute) {
        this.shippingRoute = shippingRoute;
    }

    /**
     * Returns the network field, which sits apart from startNetwork and destNetwork. All three are
     * set independently.
     */
    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    /**
     * The getter and setter keep the field's spelling, creater. Anything that maps properties by
     * accessor name sees a property called creater.
     */
    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    /**
     * Returns the creation time exactly as it was stored, or null if it was never set.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The settlement status is a String and is independent of the int status field. The two can
     * hold unrelated values.
     */
    public String getJsStatusStr() {
        return jsStatusStr;
    }

    public void setJsStatusStr(String jsStatusStr) {
        this.jsStatusStr = jsStatusStr;
    }

    /**
     * The settlement total is a separate double from totalMoney. Setting one never changes the
     * other.
     */
    public double getJsTotalMoney() {
        return jsTotalMoney;
    }

    public void setJsTotalMoney(double jsTotalMoney) {
        this.jsTotalMoney = jsTotalMoney;
    }

    /**
     * Stored separately from jsTotalMoney. Nothing requires jsMoney to be at most jsTotalMoney, so
     * 120.0 against 100.0 is accepted.
     */
    public double getJsMoney() {
        return jsMoney;
    }

    public void setJsMoney(double jsMoney) {
        this.jsMoney = jsMoney;
    }

    /**
     * The shipping-type String is returned as stored, with no mapping to any code list.
     */
    public String getSfTypeStr() {
        return sfTypeStr;
    }

    /**
     * This is the last accessor. Like every setter in the class, it overwrites the field with
     * whatever it is given, including null.
     */
    public void setSfTypeStr(String sfTypeStr) {
        this.sfTypeStr = sfTypeStr;
    }
}

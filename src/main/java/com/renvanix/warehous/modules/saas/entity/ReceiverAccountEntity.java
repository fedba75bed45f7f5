/*
 * Holds one shipment record as flat values: order and waybill numbers, tenant and source, shipper
 * and receiver contacts and addresses, goods measures, a run of fee amounts, payment split
 * amounts, routing and network names, and status text. It is a mutable bean. Callers fill it
 * through the setters, or directly from code in the same package because the fields have no access
 * modifier, and read it back through the getters. No method computes, validates or converts
 * anything, so totals, dates and status text hold exactly what a caller last stored. Only the
 * implicit no-argument constructor exists, and with no equals or hashCode, two instances are equal
 * only when they are the same object.
 */
package com.renvanix.warehous.modules.saas.entity;

/**
 * Unset fields keep Java defaults: every String starts as null, amount as 0 and every double as
 * 0.0. A getter therefore cannot tell a numeric field that was never filled in from a real zero.
 */
public class ReceiverAccountEntity {

    /**
     * Nothing here links goodsNo to shipNo or checks either for null or blank, so any uniqueness
     * or pairing rule must be kept by whoever fills the bean.
     */
    String goodsNo;              //订单号
    String shipNo;      //运单号
    /**
     * tenantId is stored as text with no check, and a new instance carries null, so separating
     * records by tenant depends on callers always setting it.
     */
    String tenantId;
    String sourceType;
    String salesMan;//业务员
    String shipper;//发货人
    String shippingUnit;//发货方/公司
    String shippingMobile;//发货人电话
    String shippingTelphone;//发货方电话
    /**
     * The date and time fields (shippingDate, receivingDate, arrivedTime, createTime) are Strings
     * stored without parsing. Their format is whatever the producer wrote, and comparing them with
     * String methods compares characters, not instants.
     */
    String shippingDate;//发货时间
    String shippingAddress;//发货地址
    String shippingDetailAddress;//发货详细地址
    String receiver;//收货人
    String receivingUnit;//收货方/公司
    String receivingMobile;//收货人电话
    String receivingTelphone;//收货方电话
    String receivingDate;//收货时间
    String receivingAddress;//收货地址
    String receivingDetailAddress;//收货详细地址
    String goodsName;//货物名称
    /**
     * amount is an int, so counts are whole numbers and arithmetic on it wraps past 2147483647
     * instead of failing.
     */
    int amount;//件数
    /**
     * weight, volume and worth are plain doubles with no unit or rounding applied here; the unit
     * is whatever the caller used when setting them.
     */
    double weight;//重量
    double volume;//体积
    double worth;//货值
    /**
     * The fee fields from trafficMoney through deliveryCharge are independent doubles. Each setter
     * stores its argument as given, negative values included, and no method sums or rounds them.
     */
    double trafficMoney;//运费
    double insuranceMoney;//保险费
    double receivingMoney;//提货费
    double deliveryMoney;//送货费
    double dischargeMoney;//装卸费
    double otherMoney;//其他费用
    double collectionMoney;//代收货款
    double collectionServiceMoney;//代收货款服务费
    double advanceSwithCharge;//预付转现付手续费
    double returnCharge;//返单费
    double deliveryCharge;//送货费
    /**
     * totalMoney is not derived from the fee fields. After setTrafficMoney(100.0) and
     * setInsuranceMoney(5.0) on a new instance, getTotalMoney() still returns 0.0 until
     * setTotalMoney is called, so anyone changing a fee must also update the total if the two are
     * meant to agree.
     */
    double totalMoney;//合计金额
    /**
     * actualCollectMoney is kept apart from totalMoney; nothing here compares them or keeps either
     * in step with the other.
     */
    double actualCollectMoney;//实收金额
    /**
     * balanceType is free text, and nothing here ties it to which of the payment split fields
     * below carries a value.
     */
    String balanceType;//结算方式
    /**
     * Each split field from currentPayMoney through otherPayMoneyOne is set on its own. Setting
     * currentPayMoney to 60.0 and deliveryPayMoney to 40.0 changes neither totalMoney nor any
     * other split, so any rule that the splits add up to the total is kept outside this class.
     */
    double currentPayMoney;//现付
    double deliveryPayMoney;//提付
    double returnPayMoney;//回单付
    double monthPayMoney;//月结
    double buyingPayMoney;//回付
    double otherPayMoneyOne;//其他
    /**
     * deliveryType and deliveryTypeStr, like receiptType and receiptTypeStr, are stored separately
     * with their own setters, so setting one of a pair leaves the other unchanged.
     */
    String deliveryType;//送货方式
    String deliveryTypeStr;//送货方式
    String receiptType;
    String receiptTypeStr;
    String shippingType;//发货方式
    /**
     * The network fields, destCity and shippingRoute are plain text with no lookup or validation
     * here.
     */
    String startNetwork;//出货网点
    String destNetwork;//到货网点
    String destCity;
    String shippingRoute;//始发线路
    String network;
    String remark;
    String creater;
    /**
     * isArrived is a String, not a boolean, so callers compare any flag value as text, and a new
     * instance holds null rather than false.
     */
    String isArrived;
    String arrivedTime;
    String createTime;
    /**
     * jsStatusStr, jsTotalMoney, jsMoney and sfTypeStr are stored as given; the two amounts start
     * at 0.0 and are not computed from any other field.
     */
    String jsStatusStr;
    double jsTotalMoney;
    double jsMoney;
    String sfTypeStr;

    public String getShipNo() {
        return shipNo;
    }

    /**
     * Stores the reference as passed, so null or an empty string is accepted and no trimming or
     * format check happens.
     */
    public void setShipNo(String shipNo) {
        this.shipNo = shipNo;
    }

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

    public double getWorth() {
        return worth;
    }

    public void setWorth(double worth) {
        this.worth = worth;
    }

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

    public double getTotalMoney() {
        return totalMoney;
    }

    /**
     * Apart from direct field access within the package, this is the only way totalMoney changes;
     * no other setter touches it.
     */
    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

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
     * Returns null for a record whose flag was never set, so a call such as
     * getIsArrived().equals(x) throws NullPointerException on such a record.
     */
    public String getIsArrived() {
        return isArrived;
    }

    public void setIsArrived(String isArrived) {
        this.isArrived = isArrived;
    }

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

    public String getShippingRoute() {
        return shippingRoute;
    }

    public void setShippingRoute(String shippingRoute) {
        this.shippingRoute = shippingRoute;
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

    public String getJsStatusStr() {
        return jsStatusStr;
    }

    public void setJsStatusStr(String jsStatusStr) {
        this.jsStatusStr = jsStatusStr;
    }

    public double getJsTotalMoney() {
        return jsTotalMoney;
    }

    public void setJsTotalMoney(double jsTotalMoney) {
        this.jsTotalMoney = jsTotalMoney;
    }

    public double getJsMoney() {
        return jsMoney;
    }

    public void setJsMoney(double jsMoney) {
        this.jsMoney = jsMoney;
    }

    public String getSfTypeStr() {
        return sfTypeStr;
    }

    /**
     * Like every setter here, it only assigns its own field and changes nothing else.
     */
    public void setSfTypeStr(String sfTypeStr) {
        this.sfTypeStr = sfTypeStr;
    }
}

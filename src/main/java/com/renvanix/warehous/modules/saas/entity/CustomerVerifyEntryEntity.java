/*
 * Holds one shipment row of a customer reconciliation: sender and receiver contact data, goods
 * measures, each fee, the payment split by settlement method, and display strings for codes, dates
 * and status. It computes nothing. Every getter returns exactly what the matching setter last
 * stored, and fields never set keep Java defaults (null for String, 0 for int, 0.0 for double).
 * Fields have package access, so classes in the same package can read or write them directly
 * without the accessors. Callers fill it field by field and then read it back, with no required
 * order of calls.
 */
package com.renvanix.warehous.modules.saas.entity;

/**
 * 客户对账实体
 * PACKAGE_NAME：com.renvanix.warehous.modules.saas.entity
 */
public class CustomerVerifyEntryEntity {
    /**
     * Identifies the row, but the class does not override equals or hashCode, so two instances
     * with the same shipNo are still distinct objects in sets and map keys.
     */
    String shipNo;//订单编号
    String shipper;//托运人
    String shippingUnit;//托运单位
    String shippingMobile;//托运人手机号码
    String shippingTelphone;//托运人固定电话
    /**
     * Shipping and receiving dates are kept as plain strings. No format is checked or parsed here,
     * so any text passes through unchanged, including an empty string or null.
     */
    String shippingDate;//发货日期
    String shippingAddress;//发货地址
    String shippingRouteStr;//发货线路 名称
    String receiver;//接收人
    String receivingUnit;//接收单位
    String receivingMobile;//收货人移动电话
    String receivingTelphone;//收货人固定电话
    String receivingDate;//收货日期
    String receivingAddress;//收货地址
    String goodsName;//品名
    /**
     * amount is an int while weight, volume and worth are double, so a piece count is always whole
     * and the measures keep fractions such as 12.5.
     */
    int amount;//件数
    double weight;//重量
    double volume;//体积
    double worth;//货物价值
    /**
     * The fee fields from trafficMoney down to deliveryCharge are independent values.
     * deliveryMoney and deliveryCharge are two separate fields even though both carry the same
     * label, and setting one leaves the other unchanged.
     */
    double trafficMoney;//运费
    double insuranceMoney;//保险费
    double receivingMoney;//提货费
    double deliveryMoney;//送货费
    double dischargeMoney;//装卸费
    double otherMoney;//其他费用
    double collectionMoney;//代收货款
    double collectionServiceMoney;//代收货款服务费
    double advanceSwithCharge;//垫付货款手续费
    double returnCharge;//回单费
    double deliveryCharge;//送货费
    /**
     * totalMoney is stored, not summed. With trafficMoney 80 and insuranceMoney 20, totalMoney
     * stays 0.0 until setTotalMoney is called, and a later fee change does not update it.
     */
    double totalMoney;//合计
    /**
     * actualCollectMoney and uncollectMoney are likewise set by the caller. Nothing here keeps
     * them adding up to totalMoney, so a row read back carries whatever combination was set.
     */
    double actualCollectMoney;//实收+到付
    double uncollectMoney;//未收
    /**
     * balanceType and balanceTypeStr are set separately. Changing the code through setBalanceType
     * leaves the description from setBalanceTypeStr as it was, so both must be set together to
     * stay consistent. The same holds for deliveryType with deliveryTypeStr and for createTime
     * with createTimeStr.
     */
    String balanceType;//结算方式
    String balanceTypeStr;//结算方式 中文描述
    /**
     * The payment split fields are not tied to balanceType or to totalMoney. For example,
     * currentPayMoney 50 and deliveryPayMoney 30 with totalMoney 100 are accepted and returned as
     * they are.
     */
    double currentPayMoney;//现付
    double deliveryPayMoney;//到付
    double returnPayMoney;//回单付款
    double monthPayMoney;//月结
    double buyingPayMoney;//收购款
    double otherPayMoneyOne;//其他付款
    /**
     * These display and tracking fields have no inline description. Their values are opaque
     * strings passed through the accessors untouched.
     */
    String sourceTypeStr;
    String isDeliveryStr;
    String deliveryType;
    String deliveryTypeStr;
    String createTime;
    String createTimeStr;
    String creater;
    String network;
    String currentNetwork;
    String arrivedTimeStr;
    /**
     * yishouMoney is a separate stored amount and is not derived from actualCollectMoney or
     * uncollectMoney.
     */
    double yishouMoney;//已收金额
    String yinshouStatus;//收款状态
    String statusStr;//货物状态中文描述

    public double getYishouMoney() {
        return yishouMoney;
    }

    /**
     * Accepts any double, including negatives and values above totalMoney, with no validation.
     */
    public void setYishouMoney(double yishouMoney) {
        this.yishouMoney = yishouMoney;
    }

    public String getYinshouStatus() {
        return yinshouStatus;
    }

    public void setYinshouStatus(String yinshouStatus) {
        this.yinshouStatus = yinshouStatus;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getShippingRouteStr() {
        return shippingRouteStr;
    }

    public void setShippingRouteStr(String shippingRouteStr) {
        this.shippingRouteStr = shippingRouteStr;
    }

    /**
     * Declared after the first accessors but behaves like the other fields: package access and a
     * default of null.
     */
    String shipOrderReceiptStr;//单据状态 中文描述

    public String getShipOrderReceiptStr() {
        return shipOrderReceiptStr;
    }

    public void setShipOrderReceiptStr(String shipOrderReceiptStr) {
        this.shipOrderReceiptStr = shipOrderReceiptStr;
    }

    public String getSourceTypeStr() {
        return sourceTypeStr;
    }

    public void setSourceTypeStr(String sourceTypeStr) {
        this.sourceTypeStr = sourceTypeStr;
    }

    public String getBalanceTypeStr() {
        return balanceTypeStr;
    }

    public void setBalanceTypeStr(String balanceTypeStr) {
        this.balanceTypeStr = balanceTypeStr;
    }

    public String getDeliveryTypeStr() {
        return deliveryTypeStr;
    }

    public void setDeliveryTypeStr(String deliveryTypeStr) {
        this.deliveryTypeStr = deliveryTypeStr;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getArrivedTimeStr() {
        return arrivedTimeStr;
    }

    public void setArrivedTimeStr(String arrivedTimeStr) {
        this.arrivedTimeStr = arrivedTimeStr;
    }

    public String getIsDeliveryStr() {
        return isDeliveryStr;
    }

    public void setIsDeliveryStr(String isDeliveryStr) {
        this.isDeliveryStr = isDeliveryStr;
    }

    public String getShipNo() {
        return shipNo;
    }

    /**
     * No null or blank check, so a null shipNo is stored and returned as null.
     */
    public void setShipNo(String shipNo) {
        this.shipNo = shipNo;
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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Accepts any int, including zero and negatives.
     */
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
     * Overwrites the stored total only; the fee fields are neither read nor changed.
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

    public double getUncollectMoney() {
        return uncollectMoney;
    }

    public void setUncollectMoney(double uncollectMoney) {
        this.uncollectMoney = uncollectMoney;
    }

    public String getBalanceType() {
        return balanceType;
    }

    /**
     * Any string is kept, with no check against a known set of codes, and balanceTypeStr is not
     * updated.
     */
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

    public String getCurrentNetwork() {
        return currentNetwork;
    }

    public void setCurrentNetwork(String currentNetwork) {
        this.currentNetwork = currentNetwork;
    }
}

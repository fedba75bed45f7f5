/*
 * Carries the data of one shipping order and its receipt handling as a mutable bag of fields,
 * filled and read only through paired getters and setters with no logic between them. Each setter
 * stores its argument as given, and each getter returns the stored value or reference, so no field
 * is validated, converted or derived from another inside the class. Raw values and their text
 * companions (the fields ending in Str) sit side by side but are never linked here, so whoever
 * fills one must fill the other. Numeric fields are primitive ints that read 0 until set, String
 * and Object fields read null, and no call order is required.
 */
package com.renvanix.warehous.modules.saas.entity;

/**
 * 功能描述: 回单入账记录-实体
 *
 */

public class ReceiptRecordEntity {

    /***************************************接口参数start***************************************************************/
    private int id;
    /**
     * Free text with no check for null, emptiness or duplicates, so nothing in this class stops
     * two records from carrying the same value.
     */
    private String shipNo;
    /**
     * Stored as a String with no check, so a record can hold a null tenant, and every reader of
     * getTenantId has to handle that case itself.
     */
    private String tenantId;
    private String sourceType;//数据来源
    private String goodsNo;
    private String salesMan;
    private String shipper;
    /**
     * Typed as Object, unlike the String party fields around it, so it accepts a value of any
     * class. A reader that casts it to the wrong type fails with ClassCastException at the read,
     * not when the value was set.
     */
    private Object shippingUnit;
    private String shippingMobile;
    private String shippingTelphone;
    private String shippingDate;
    private String shippingAddress;
    private String shippingDetailAddress;
    private String receiver;
    /**
     * Object-typed like shippingUnit, so the receiving party's unit has the same rule: the class
     * does not fix its runtime type.
     */
    private Object receivingUnit;
    private String receivingMobile;
    private String receivingTelphone;
    /**
     * Unlike shippingDate, which is a String, this date is an Object, so the two dates of one
     * record can come back as different types.
     */
    private Object receivingDate;
    private String receivingAddress;
    private String receivingDetailAddress;
    private String goodsName;
    /**
     * amount, weight and volume are ints and hold whole numbers only, so a weight such as 12.5 has
     * to be rounded or truncated before setWeight is called.
     */
    private int amount;
    private int weight;
    private int volume;
    private int worth;
    /**
     * The money fields from here on are independent ints with no unit conversion. Integer range
     * caps each at 2147483647, and nothing in the class adds, subtracts or compares them.
     */
    private int trafficMoney;
    private int insuranceMoney;
    private int receivingMoney;
    private int deliveryMoney;
    private int dischargeMoney;
    private int otherMoney;
    private int collectionMoney;//代收款
    private int collectionServiceMoney;
    private int advanceSwithCharge;
    private int returnCharge;
    private int deliveryCharge;
    /**
     * Not computed from the charge fields. With trafficMoney set to 100 and insuranceMoney to 5,
     * getTotalMoney still returns 0 until setTotalMoney is called, so whoever fills the record
     * must keep the sum consistent.
     */
    private int totalMoney;
    /**
     * actualCollectMoney and uncollectMoney are not tied to each other either. Setting
     * actualCollectMoney to 80 against a total of 100 leaves uncollectMoney at whatever was last
     * stored, which is 0 by default, not 20.
     */
    private int actualCollectMoney;
    private int uncollectMoney;
    private String balanceType;//结算方式
    /**
     * The pay amounts below are stored apart from balanceType, so choosing a settlement method
     * neither zeroes nor fills any of them.
     */
    private int currentPayMoney;
    private int deliveryPayMoney;//提付金额
    private int returnPayMoney;
    private int monthPayMoney;
    private int buyingPayMoney;
    private int otherPayMoneyOne;
    private String deliveryType;//运输方式
    private String receiptType;//回单类型
    /**
     * Defaults to 0 when never set, so readers cannot tell a count of zero from a count that was
     * never supplied.
     */
    private int signCount;//签收联
    /**
     * isDelivery is a String while isReturn on the next line is an int, so an unset isDelivery
     * reads null and an unset isReturn reads 0, and the two must be tested in different ways.
     */
    private String isDelivery;
    private int isReturn;
    private String shippingType;//发货方式
    private String remark;
    private String isArrived;
    /**
     * Times in this class are plain Strings that are never parsed, so their format is whatever the
     * writer supplied. Sorting them as strings matches time order only if every writer uses one
     * fixed-width format.
     */
    private String arrivedTime;
    private String startNetwork;
    private String destNetwork;
    private String destCity;
    private String shippingRoute;
    private String network;
    private String creater;
    private String createTime;
    /**
     * Reads 0 on a freshly constructed object, so a record built field by field carries 0 here
     * unless setIsValid is called.
     */
    private int isValid;
    private String currentNetwork;
    /**
     * An int status that defaults to 0. solidCreater beside it is a separate String, and neither
     * is changed when the other is set.
     */
    private int solidStatue;
    private String solidCreater;
    private String updateTime;

    /**
     * The Str fields from here are text companions to the raw fields above, each with its own
     * accessors. No setter fills a Str field from its raw field or the reverse, so after
     * setSourceType runs, sourceTypeStr still holds its previous value.
     */
    private String sourceTypeStr;//数据来源
    private String balanceTypeStr;//结算方类型
    private String deliveryTypeStr;//运输方式
    private String createTimeStr;//创建时间
    private String arrivedTimeStr;//预达时间
    private String isDeliveryStr;//是否提货
    private String shippingDateStr;//发货时间
    private String shipOrderStatusStr;//入账单状态
    private String shipOrderReceiptStr;//入账类型
    private String shippingRouteStr;//线路
    private String statusStr;//单据状态
    /**
     * status and statusStr are both Strings set independently, so a record can carry a status with
     * no text form, or a text form with no status.
     */
    private String status;//单据状态
    private String returnFactoryTimeStr;
    private String receiptTypeStr;//回单类型
    private String returnFactoryDescription;//退厂描述

    /**
     * Acceptance details are four separate fields, and setting acceptTime does not fill
     * acceptTimeStr.
     */
    private String acceptPerson;
    private String acceptTime;
    private String acceptTimeStr;
    private String acceptDescription;

    /**
     * The return-to-factory person and raw time are set apart from returnFactoryTimeStr and
     * returnFactoryDescription, which are declared higher up.
     */
    private String returnFactoryReceivePerson;//接单人
    private String returnFactoryTime;

    /**
     * The back details follow the same pattern as acceptance: raw time and text time are stored
     * separately and never synchronised.
     */
    private String backPerson;
    private String backTime;
    private String backTimeStr;
    private String backDescription;

    //签收相关
    private String signPerson;
    private String signTime;
    private String signTimeStr;
    private String signDescription;
    private int signType;
    private String signTypeStr;
    /***************************************接口参数end*****************************************************************/

    public String getShipOrderStatus() {
        return shipOrderStatus;
    }

    public void setShipOrderStatus(String shipOrderStatus) {
        this.shipOrderStatus = shipOrderStatus;
    }

    public String getShipOrderStatusStr() {
        return shipOrderStatusStr;
    }

    public void setShipOrderStatusStr(String shipOrderStatusStr) {
        this.shipOrderStatusStr = shipOrderStatusStr;
    }

    /**
     * Declared after its accessors. Java resolves fields anywhere in the class body, so this
     * position has no effect on the getter and setter above.
     */
    private String shipOrderStatus;


    public String getSignPerson() {
        return signPerson;
    }

    public void setSignPerson(String signPerson) {
        this.signPerson = signPerson;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getSignTimeStr() {
        return signTimeStr;
    }

    public void setSignTimeStr(String signTimeStr) {
        this.signTimeStr = signTimeStr;
    }

    public String getSignDescription() {
        return signDescription;
    }

    public void setSignDescription(String signDescription) {
        this.signDescription = signDescription;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public String getSignTypeStr() {
        return signTypeStr;
    }

    public void setSignTypeStr(String signTypeStr) {
        this.signTypeStr = signTypeStr;
    }

    public String getBackPerson() {
        return backPerson;
    }

    public void setBackPerson(String backPerson) {
        this.backPerson = backPerson;
    }

    public String getBackTime() {
        return backTime;
    }

    public void setBackTime(String backTime) {
        this.backTime = backTime;
    }

    public String getBackTimeStr() {
        return backTimeStr;
    }

    public void setBackTimeStr(String backTimeStr) {
        this.backTimeStr = backTimeStr;
    }

    public String getBackDescription() {
        return backDescription;
    }

    public void setBackDescription(String backDescription) {
        this.backDescription = backDescription;
    }

    public String getAcceptPerson() {
        return acceptPerson;
    }

    public void setAcceptPerson(String acceptPerson) {
        this.acceptPerson = acceptPerson;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getAcceptTimeStr() {
        return acceptTimeStr;
    }

    public void setAcceptTimeStr(String acceptTimeStr) {
        this.acceptTimeStr = acceptTimeStr;
    }

    public String getAcceptDescription() {
        return acceptDescription;
    }

    public void setAcceptDescription(String acceptDescription) {
        this.acceptDescription = acceptDescription;
    }

    public String getReturnFactoryReceivePerson() {
        return returnFactoryReceivePerson;
    }

    public void setReturnFactoryReceivePerson(String returnFactoryReceivePerson) {
        this.returnFactoryReceivePerson = returnFactoryReceivePerson;
    }

    public String getReturnFactoryTime() {
        return returnFactoryTime;
    }

    public void setReturnFactoryTime(String returnFactoryTime) {
        this.returnFactoryTime = returnFactoryTime;
    }

    public String getReturnFactoryTimeStr() {
        return returnFactoryTimeStr;
    }

    public void setReturnFactoryTimeStr(String returnFactoryTimeStr) {
        this.returnFactoryTimeStr = returnFactoryTimeStr;
    }

    public String getReturnFactoryDescription() {
        return returnFactoryDescription;
    }

    public void setReturnFactoryDescription(String returnFactoryDescription) {
        this.returnFactoryDescription = returnFactoryDescription;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getShippingDateStr() {
        return shippingDateStr;
    }

    public void setShippingDateStr(String shippingDateStr) {
        this.shippingDateStr = shippingDateStr;
    }

    public int getId() {
        return id;
    }

    /**
     * id is a primitive int, so a record whose id was never set reads 0, and that cannot be told
     * apart from a real id of 0.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getShipNo() {
        return shipNo;
    }

    public void setShipNo(String shipNo) {
        this.shipNo = shipNo;
    }

    public String getTenantId() {
        return tenantId;
    }

    /**
     * Accepts null or an empty string without complaint, and the value is kept exactly as passed.
     */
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

    /**
     * Returns the stored Object as is. The declared type says nothing about its runtime class, so
     * a caller must check with instanceof, or already know the class, before casting.
     */
    public Object getShippingUnit() {
        return shippingUnit;
    }

    /**
     * Accepts any object, including null or a different class from earlier writes. The reference
     * itself is stored, so later changes to a mutable argument show through getShippingUnit.
     */
    public void setShippingUnit(Object shippingUnit) {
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

    public Object getReceivingUnit() {
        return receivingUnit;
    }

    public void setReceivingUnit(Object receivingUnit) {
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

    /**
     * Returns an Object, not a String like the other date getters, so the caller decides how to
     * read it.
     */
    public Object getReceivingDate() {
        return receivingDate;
    }

    /**
     * Stores the reference passed in, so a mutable date object changed after this call is seen
     * changed by later readers.
     */
    public void setReceivingDate(Object receivingDate) {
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

    /**
     * Negative and zero counts are stored as given, since no range check runs here.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * Whole units only; the caller must convert any fractional weight before calling.
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getWorth() {
        return worth;
    }

    public void setWorth(int worth) {
        this.worth = worth;
    }

    public int getTrafficMoney() {
        return trafficMoney;
    }

    public void setTrafficMoney(int trafficMoney) {
        this.trafficMoney = trafficMoney;
    }

    public int getInsuranceMoney() {
        return insuranceMoney;
    }

    public void setInsuranceMoney(int insuranceMoney) {
        this.insuranceMoney = insuranceMoney;
    }

    public int getReceivingMoney() {
        return receivingMoney;
    }

    public void setReceivingMoney(int receivingMoney) {
        this.receivingMoney = receivingMoney;
    }

    public int getDeliveryMoney() {
        return deliveryMoney;
    }

    public void setDeliveryMoney(int deliveryMoney) {
        this.deliveryMoney = deliveryMoney;
    }

    public int getDischargeMoney() {
        return dischargeMoney;
    }

    public void setDischargeMoney(int dischargeMoney) {
        this.dischargeMoney = dischargeMoney;
    }

    public int getOtherMoney() {
        return otherMoney;
    }

    public void setOtherMoney(int otherMoney) {
        this.otherMoney = otherMoney;
    }

    public int getCollectionMoney() {
        return collectionMoney;
    }

    public void setCollectionMoney(int collectionMoney) {
        this.collectionMoney = collectionMoney;
    }

    public int getCollectionServiceMoney() {
        return collectionServiceMoney;
    }

    public void setCollectionServiceMoney(int collectionServiceMoney) {
        this.collectionServiceMoney = collectionServiceMoney;
    }

    public int getAdvanceSwithCharge() {
        return advanceSwithCharge;
    }

    public void setAdvanceSwithCharge(int advanceSwithCharge) {
        this.advanceSwithCharge = advanceSwithCharge;
    }

    public int getReturnCharge() {
        return returnCharge;
    }

    public void setReturnCharge(int returnCharge) {
        this.returnCharge = returnCharge;
    }

    public int getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(int deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    /**
     * Returns only the stored total, never a sum of the charge fields, so it stays 0 until a
     * caller sets it explicitly.
     */
    public int getTotalMoney() {
        return totalMoney;
    }

    /**
     * Overwrites the total without touching any charge, collection or pay field, so those fields
     * can disagree with it afterwards.
     */
    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getActualCollectMoney() {
        return actualCollectMoney;
    }

    /**
     * Does not recompute uncollectMoney; a caller that changes the collected amount must update
     * the uncollected amount separately.
     */
    public void setActualCollectMoney(int actualCollectMoney) {
        this.actualCollectMoney = actualCollectMoney;
    }

    public int getUncollectMoney() {
        return uncollectMoney;
    }

    public void setUncollectMoney(int uncollectMoney) {
        this.uncollectMoney = uncollectMoney;
    }

    public String getBalanceType() {
        return balanceType;
    }

    /**
     * Changing the settlement method leaves balanceTypeStr and every pay-amount field unchanged.
     */
    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public int getCurrentPayMoney() {
        return currentPayMoney;
    }

    public void setCurrentPayMoney(int currentPayMoney) {
        this.currentPayMoney = currentPayMoney;
    }

    public int getDeliveryPayMoney() {
        return deliveryPayMoney;
    }

    public void setDeliveryPayMoney(int deliveryPayMoney) {
        this.deliveryPayMoney = deliveryPayMoney;
    }

    public int getReturnPayMoney() {
        return returnPayMoney;
    }

    public void setReturnPayMoney(int returnPayMoney) {
        this.returnPayMoney = returnPayMoney;
    }

    public int getMonthPayMoney() {
        return monthPayMoney;
    }

    public void setMonthPayMoney(int monthPayMoney) {
        this.monthPayMoney = monthPayMoney;
    }

    public int getBuyingPayMoney() {
        return buyingPayMoney;
    }

    public void setBuyingPayMoney(int buyingPayMoney) {
        this.buyingPayMoney = buyingPayMoney;
    }

    public int getOtherPayMoneyOne() {
        return otherPayMoneyOne;
    }

    public void setOtherPayMoneyOne(int otherPayMoneyOne) {
        this.otherPayMoneyOne = otherPayMoneyOne;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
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

    /**
     * Returns 0 both for a real count of zero and for a count that was never set.
     */
    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public String getIsDelivery() {
        return isDelivery;
    }

    public void setIsDelivery(String isDelivery) {
        this.isDelivery = isDelivery;
    }

    public int getIsReturn() {
        return isReturn;
    }

    /**
     * Any int is accepted, so values other than 0 and 1 are stored without complaint.
     */
    public void setIsReturn(int isReturn) {
        this.isReturn = isReturn;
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

    public String getIsArrived() {
        return isArrived;
    }

    public void setIsArrived(String isArrived) {
        this.isArrived = isArrived;
    }

    public String getArrivedTime() {
        return arrivedTime;
    }

    /**
     * Stores the text as given. arrivedTimeStr is not updated, so the two can differ until
     * setArrivedTimeStr is called as well.
     */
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

    /**
     * Stores the creation time as text. createTimeStr keeps its old value until it is set
     * separately.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsValid() {
        return isValid;
    }

    /**
     * Accepts any int. A record never passed through this setter keeps the default 0.
     */
    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public String getCurrentNetwork() {
        return currentNetwork;
    }

    public void setCurrentNetwork(String currentNetwork) {
        this.currentNetwork = currentNetwork;
    }

    public int getSolidStatue() {
        return solidStatue;
    }

    /**
     * Changes only the status; solidCreater is not stamped by this call.
     */
    public void setSolidStatue(int solidStatue) {
        this.solidStatue = solidStatue;
    }

    public String getSolidCreater() {
        return solidCreater;
    }

    public void setSolidCreater(String solidCreater) {
        this.solidCreater = solidCreater;
    }

    /**
     * Returns the last text stored through setUpdateTime, or null if it was never called.
     */
    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * No other setter in this class touches updateTime, so a record changed through other setters
     * keeps its old value here until this is called.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

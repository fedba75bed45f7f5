/*
 * Holds one shipping bill as a flat bean of sender, receiver, goods, fee and status fields, with a
 * list of BillEntryEntity line items. It also has two static lookups that turn a balance-type code
 * or a status number into a display label. Fields are package-private, so classes in this package,
 * such as BillStockEntity, can read them directly, while other classes go through the accessors.
 * Each accessor only stores or returns its own field, and no method derives one field from
 * another. Codes and their ...Str labels, and totals and their parts, stay consistent only if
 * callers set them together.
 */
package com.renvanix.warehous.modules.saas.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with Java serialization. For Gson, which maps fields rather than getters, renaming
 * a field changes its JSON key, while renaming an accessor does not.
 */
public class BillEntity implements Serializable {

    /**
     * Pinned so that adding or removing fields does not change the serialized class identity;
     * changing this number makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6266098060998200793L;
    /**
     * Primitive fields such as this id start at 0 and can never be null, so a bill whose id was
     * never set looks the same as one with id 0.
     */
    int id;
    String shipNo;
    String tenantId;
    /**
     * Under Gson's default naming the capitalized field name is the JSON key, so the key is
     * Details, not details, even though the accessors are getDetails and setDetails.
     */
    String Details;
    String sourceType;
    /**
     * The code and its display text in receiptTypeStr are separate fields; setting one never
     * updates the other.
     */
    String receiptType;
    /**
     * Separate from the Package field below, which travels under the key package; this field keeps
     * its own key packages, so the two carry independent values.
     */
    String packages;
    String receiptTypeStr;
    /**
     * Numeric code that getStatusValue turns into a label. setStatus leaves statusStr alone, so a
     * caller changing the status must also set the label, e.g. setStatusStr(getStatusValue(3)) for
     * code 3.
     */
    int status;
    String statusStr;
    String goodsNo;
    String salesMan;
    String shipper;
    String shippingUnit;
    /**
     * Mobile and landline numbers are kept in separate fields, shippingMobile here and
     * shippingTelphone below, with no format check on either.
     */
    String shippingMobile;

    public String getShippingTelphone() {
        return shippingTelphone;
    }

    public void setShippingTelphone(String shippingTelphone) {
        this.shippingTelphone = shippingTelphone;
    }

    /**
     * Declared after its accessors, which Java allows because member order does not matter for
     * instance fields.
     */
    String shippingTelphone;
    /**
     * A field cannot be named package because that is a Java keyword, so it is spelled Package and
     * mapped back to the lowercase JSON key package by this annotation.
     */
    @SerializedName("package")
    private String Package;
    public String getPackage() {
        return Package;
    }

    public void setPackage(String aPackage) {
        // The parameter is named aPackage and the field Package, so the assignment needs no this
        // prefix.
        Package = aPackage;
    }
    /**
     * Kept as text with no parsing or format check; BillStockEntity overrides its accessors with
     * the same behavior.
     */
    String shippingDate;
    /**
     * Capitalized like Details, so under Gson's default naming its JSON key is ServiceFee rather
     * than serviceFee.
     */
    double ServiceFee;
    public double getServiceFee() {
        return ServiceFee;
    }

    public void setServiceFee(double serviceFee) {
        ServiceFee = serviceFee;
    }

    String shippingAddress;
    String shippingDetailAddress;
    String receiver;
    String receivingUnit;
    String receivingMobile;
    String receivingTelphone;
    String receivingDate;
    String receivingAddress;
    String receivingDetailAddress;
    String goodsName;
    /**
     * Piece count as an int, while weight, volume and worth below are doubles; unset values read
     * as 0, so zero and missing can't be told apart.
     */
    int amount;
    double weight;
    double volume;
    double worth;
    /**
     * Each charge is stored on its own. totalMoney is not computed here from these charges, and
     * uncollectMoney is not computed from totalMoney and actualCollectMoney. Any such sum or
     * difference holds only if whoever sets them keeps it.
     */
    double trafficMoney;
    double insuranceMoney;
    double receivingMoney;
    double deliveryMoney;
    double dischargeMoney;
    double otherMoney;
    double collectionMoney;
    double collectionServiceMoney;
    double advanceSwithCharge;
    double returnCharge;
    double deliveryCharge;
    double totalMoney;
    double actualCollectMoney;
    double uncollectMoney;
    /**
     * Code string read by getBalanceTypeValue, e.g. "2" gives "提付"; balanceTypeStr is a separate
     * field and is not filled from this one.
     */
    String balanceType;
    String balanceTypeStr;
    /**
     * One amount per way of paying; nothing here checks that they add up to totalMoney or match
     * balanceType.
     */
    double currentPayMoney;
    double deliveryPayMoney;
    double returnPayMoney;
    double monthPayMoney;
    double buyingPayMoney;
    double otherPayMoneyOne;
    String deliveryType;
    String deliveryTypeStr;
    int signCount;
    /**
     * These flags are ints, while isArrived below is a String and isInsure a boolean, so each
     * needs its own kind of comparison; an unset int flag reads as 0.
     */
    int isDelivery;
    int isReturn;
    String shippingType;
    String remark;
    String isArrived;
    /**
     * Times and dates in this class, like arrivedTime, createTime and updateTime, are plain
     * strings with no parsing.
     */
    String arrivedTime;
    String startNetwork;
    String destNetwork;
    String destCity;
    String shippingRoute;
    String network;
    String creater;
    String createTime;
    int isValid;
    String currentNetwork;
    /**
     * The accessors hand over the list reference itself, so changes made through the returned list
     * change this bill. Left unset it is null rather than empty, so check before iterating.
     */
    List<BillEntryEntity> shipOrderDetailList;
    /**
     * 新增隶属单OR游离单
     */
    int solidStatue;
    /**
     * Plain text, stored as given alongside solidStatue; neither field is checked against the
     * other.
     */
    String solidCreater;
    String updateTime;
    /**
     * The accessors are isInsure and setInsure, but Gson reads the field, so under default naming
     * the JSON key is isInsure. Bean tools that go by accessors would instead name the property
     * insure.
     */
    boolean isInsure;
    /**
     * Starts false and is serialized like every other field, since nothing here marks it
     * transient.
     */
    boolean selectStatus;

    public int getId() {
        return id;
    }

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

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getBalanceTypeStr() {
        return balanceTypeStr;
    }

    public void setBalanceTypeStr(String balanceTypeStr) {
        this.balanceTypeStr = balanceTypeStr;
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

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public int getIsDelivery() {
        return isDelivery;
    }

    public void setIsDelivery(int isDelivery) {
        this.isDelivery = isDelivery;
    }

    public int getIsReturn() {
        return isReturn;
    }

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

    public int getIsValid() {
        return isValid;
    }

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

    public void setSolidStatue(int solidStatue) {
        this.solidStatue = solidStatue;
    }

    public String getSolidCreater() {
        return solidCreater;
    }

    public void setSolidCreater(String solidCreater) {
        this.solidCreater = solidCreater;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDetails() {
        return Details;
    }

    /**
     * Java names are case-sensitive, so the lowercase parameter details and the field Details are
     * distinct and the plain assignment targets the field.
     */
    public void setDetails(String details) {
        Details = details;
    }

    public boolean isSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }

    public List<BillEntryEntity> getShipOrderDetailList() {
        return shipOrderDetailList;
    }

    public void setShipOrderDetailList(List<BillEntryEntity> shipOrderDetailList) {
        this.shipOrderDetailList = shipOrderDetailList;
    }

    public String getDeliveryTypeStr() {
        return deliveryTypeStr;
    }

    public void setDeliveryTypeStr(String deliveryTypeStr) {
        this.deliveryTypeStr = deliveryTypeStr;
    }

    /**
     * Maps codes "1" through "6" to their labels, and any other string falls back to "现付", the
     * same label as "1", so an unknown code can't be told from code 1 by its label. A null
     * typeCode throws NullPointerException, because switching on a null String does. Example: "5"
     * gives "货款扣", "7" gives "现付".
     */
    public static String getBalanceTypeValue(String typeCode) {
        // This default covers every code not matched below; the case "1" branch assigns the same
        // value again.
        String value = "现付";
        switch (typeCode) {
            case "1":
                value = "现付";
                break;
            case "2":
                value = "提付";
                break;
            case "3":
                value = "回单付";
                break;
            case "4":
                value = "月结";
                break;
            case "5":
                value = "货款扣";
                break;
            case "6":
                value = "混合付";
                break;
        }
        return value;
    }

    /**
     * Maps 1 through 19 and -1 to labels. 0 and any other number, such as 20 or -2, keep the
     * default "在库存", so a bill whose int status was never set shows that label. Example: 15 gives
     * "短驳到达", -1 gives "作废".
     */
    public static String getStatusValue(int type) {
        String value = "在库存";
        switch (type) {
            case 1:
                value = "在途";
                break;
            case 2:
                value = "部分发车";
                break;
            case 3:
                value = "已到达";
                break;
            case 4:
                value = "部分到达";
                break;
            case 5:
                value = "自提签收";
                break;
            case 6:
                value = "已送货";
                break;
            case 7:
                value = "部分送货";
                break;
            case 8:
                value = "送货签收";
                break;
            case 9:
                value = "本地外发";
                break;
            case 10:
                value = "终端外发";
                break;
            case 11:
                value = "送出外发";
                break;
            case 12:
                value = "外发签收";
                break;
            case 13:
                value = "短驳中";
                break;
            case 14:
                value = "部分短驳";
                break;
            case 15:
                value = "短驳到达";
                break;
            case 16:
                value = "转送中";
                break;
            case 17:
                value = "部分转送";
                break;
            case 18:
                value = "转送到达";
                break;
            case 19:
                value = "直送签收";
                break;
            case -1:
                value = "作废";
                break;
        }
        return value;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public boolean isInsure() {
        return isInsure;
    }

    public void setInsure(boolean insure) {
        isInsure = insure;
    }
}

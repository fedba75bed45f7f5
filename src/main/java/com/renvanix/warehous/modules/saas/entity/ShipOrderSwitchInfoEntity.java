/*
 * Records one transfer entry for a shipment: the shipment number, transfer type, supplier and
 * transfer number, contact phones, a set of handling fees, a total and a paid amount, the operator
 * and time, network, tenant, billing mode, unit price and balance type. Every field is private and
 * reached only through its getter and setter. None of these methods computes or checks anything,
 * so the amounts hold exactly what callers stored. Only the implicit no-argument constructor
 * exists, and with no equals or hashCode, two instances are equal only when they are the same
 * object.
 */
package com.renvanix.warehous.modules.saas.entity;

public class ShipOrderSwitchInfoEntity {
    /**
     * id is a primitive int, so a new instance reports 0, and there is no null to show that no id
     * has been assigned.
     */
    private int id;
    private String shipNo;
    private String type;                //类型
    private String supplierName;        //供应商名称
    private String switchNo;            //转单号
    private String startPhone;           //发货人电话
    private String destPhone;          //收货人电话
    /**
     * The fee fields miDSendMoney through ohterMoney are separate doubles with no rounding or sign
     * check, so negative or fractional amounts are stored exactly as passed.
     */
    private double miDSendMoney;       //送货费
    private double dischargeMoney;
    private double loadingMoney;     //装卸费
    private double forkliftMoney;    //叉车费
    private double weighingMoney;    //过磅费
    private double packageMoney;     //包装费
    private double ohterMoney;       //其他费用
    /**
     * totalMoney is not summed from the fee fields. With loadingMoney 30.0 and forkliftMoney 20.0
     * set on a new instance, getTotalMoney() still returns 0.0 until setTotalMoney is called.
     */
    private double totalMoney;         //合计
    /**
     * payMoney and returnMidMoney are stored independently of totalMoney, so nothing here enforces
     * that the paid amounts relate to the total in any way.
     */
    private double payMoney;            //实付
    private double returnMidMoney;    //回单付
    /**
     * isReturnMidMoney is held as a double like the amounts around it, so any yes or no meaning
     * callers give it travels as a number and defaults to 0.0.
     */
    private double isReturnMidMoney;   //是否回单
    private String switchPerson;        //操作人
    /**
     * switchTime and createTime are Strings stored without parsing; their format is set by the
     * caller, and String comparison orders them as text, not as times.
     */
    private String switchTime;     //操作时间
    private String remark;          //备注
    private String network;//网点
    private String creater;//创建人
    private String createTime;//创建时间
    private String tenantId;
    /**
     * billingMode and unitPrice sit beside the fee fields, but no method here derives any amount
     * from them, so any pricing rule that combines them lives outside this class.
     */
    private String billingMode;
    private double unitPrice;
    private String balanceType;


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

    /**
     * The accessor names follow the field spelling ohterMoney, so name-based bean property mapping
     * uses that spelling, not the one in the existing comment.
     */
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

    public double getIsReturnMidMoney() {
        return isReturnMidMoney;
    }

    public void setIsReturnMidMoney(double isReturnMidMoney) {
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getBillingMode() {
        return billingMode;
    }

    public void setBillingMode(String billingMode) {
        this.billingMode = billingMode;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getBalanceType() {
        return balanceType;
    }

    /**
     * balanceType is stored as free text; nothing here links its value to payMoney, returnMidMoney
     * or any other amount.
     */
    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }
}

/*
 * Holds one shipper record as a mutable bean. The full constructor fills all twenty-one fields in
 * one call, while the empty constructor plus the setters let a caller fill it field by field. No
 * getter or setter trims, checks or converts its value, so whatever a caller stores, including
 * null or an empty string, comes back unchanged. Fields inherited from ParamterEntity sit
 * alongside these, so an instance carries both the shipper data and whatever that parent adds.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * 发货人属性
 */
public class ShipperEntity extends ParamterEntity {

    /**
     * Fixed serialization version number; if instances go through Java serialization, changing it
     * makes data written under the old number fail to deserialize.
     */
    private static final long serialVersionUID = -2178256834880003601L;
    /**
     * A boxed Long, so an unset id reads as null rather than 0; it is separate from the string
     * ShipperID, and neither is derived from the other.
     */
    Long id;
    /**
     * 发货人ID
     */
    String ShipperID;
    /**
     * 发货人名称
     */
    String ShipName;
    /**
     * 发货人编码
     */
    String Code;
    /**
     * 起始城市
     */
    String Site;

    /**
     * 类别
     */
    String ShipType;
    /**
     * 发货人地址
     */
    String Address;
    /**
     * 发货人联系人
     */
    String ShipMan;
    /**
     * 发货人联系电话
     */
    String Tel;
    /**
     * 发货人联系手机
     */
    String Phone;
    /**
     * 发货人来源描述
     */
    String Remark;
    /**
     * 发货客户默认支付方式
     */
    String Payment;
    /**
     * 开户银行
     */
    String BankName;
    /**
     * 收款帐号
     */
    String BankCardNo;
    /**
     * 收款人
     */
    String BankMan;
    /**
     * VIP卡号
     */
    String VIPNo;
    /**
     * 区域（省、市），两级用|隔开
     */
    String SArea;
    /**
     * 主要发货商品，如LED显示设备，电脑等
     */
    String SProduct;
    /**
     * 身份证号码
     */
    String ShipIDCard;
    /**
     * INTERNAL TIME STAMP
     */
    String STimestamp;
    /**
     * 发货人全称（含目录）
     */
    String SFullName;

    /**
     * Parameters follow the field declaration order exactly, so a positional caller passing
     * twenty-one arguments must keep that order; each argument is stored as given, with no null
     * checks.
     */
    public ShipperEntity(Long id, String shipperID, String shipName, String code, String site, String shipType, String address, String shipMan, String tel, String phone, String remark, String payment, String bankName, String bankCardNo, String bankMan, String VIPNo, String SArea, String SProduct, String shipIDCard, String STimestamp, String SFullName) {
        this.id = id;
        ShipperID = shipperID;
        ShipName = shipName;
        Code = code;
        Site = site;
        ShipType = shipType;
        Address = address;
        ShipMan = shipMan;
        Tel = tel;
        Phone = phone;
        Remark = remark;
        Payment = payment;
        BankName = bankName;
        BankCardNo = bankCardNo;
        BankMan = bankMan;
        // The this. prefix is required here and on the similar lines below because the parameter
        // has the same name as the field; a bare assignment would only reassign the parameter and
        // leave the field null.
        this.VIPNo = VIPNo;
        this.SArea = SArea;
        this.SProduct = SProduct;
        ShipIDCard = shipIDCard;
        this.STimestamp = STimestamp;
        this.SFullName = SFullName;
    }

    /**
     * Leaves every field null, so a caller must set each value it later reads.
     */
    public ShipperEntity() {
    }

    public String getSFullName() {
        return SFullName;
    }

    public void setSFullName(String SFullName) {
        this.SFullName = SFullName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getBankCardNo() {
        return BankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        BankCardNo = bankCardNo;
    }

    public String getBankMan() {
        return BankMan;
    }

    public void setBankMan(String bankMan) {
        BankMan = bankMan;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getPayment() {
        return Payment;
    }

    public void setPayment(String payment) {
        Payment = payment;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Stored as one raw string with province and city joined by a | character; nothing here splits
     * or checks it, so readers must parse it themselves.
     */
    public String getSArea() {
        return SArea;
    }

    public void setSArea(String SArea) {
        this.SArea = SArea;
    }

    public String getShipIDCard() {
        return ShipIDCard;
    }

    public void setShipIDCard(String shipIDCard) {
        ShipIDCard = shipIDCard;
    }

    public String getShipMan() {
        return ShipMan;
    }

    public void setShipMan(String shipMan) {
        ShipMan = shipMan;
    }

    public String getShipName() {
        return ShipName;
    }

    public void setShipName(String shipName) {
        ShipName = shipName;
    }

    public String getShipperID() {
        return ShipperID;
    }

    public void setShipperID(String shipperID) {
        ShipperID = shipperID;
    }

    public String getShipType() {
        return ShipType;
    }

    public void setShipType(String shipType) {
        ShipType = shipType;
    }

    public String getSite() {
        return Site;
    }

    public void setSite(String site) {
        Site = site;
    }

    public String getSProduct() {
        return SProduct;
    }

    public void setSProduct(String SProduct) {
        this.SProduct = SProduct;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getVIPNo() {
        return VIPNo;
    }

    public void setVIPNo(String VIPNo) {
        this.VIPNo = VIPNo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The timestamp stays a string exactly as supplied; no parsing or comparison happens here.
     */
    public String getSTimestamp() {
        return STimestamp;
    }

    public void setSTimestamp(String STimestamp) {
        this.STimestamp = STimestamp;
    }

}

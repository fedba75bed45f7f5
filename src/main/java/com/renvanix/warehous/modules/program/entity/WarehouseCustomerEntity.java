/*
 * Carries one customer record entirely as strings: identity, contact, partner, location, eight
 * custom slots and audit fields. Each field has one getter and one setter that return or replace
 * the stored reference without checks, so null, empty or untrimmed values pass through unchanged.
 * The add and update times are text, so this class enforces no format or ordering. Sorting or
 * comparing them depends on what the caller stores.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * There is no constructor, so a new instance has every field null until its setters are called.
 */
public class WarehouseCustomerEntity {
    /**
     * 客户ID
     */
    private String CustomerID;
    /**
     * 客户名称
     */
    private String CustomerName;
    /**
     * 助记符
     */
    private String Marker;
    /**
     * 客户简称
     */
    private String ShortName;
    /**
     * 供应商ID
     */
    private String PartnerID;
    /**
     * 供应商名称
     */
    private String PartnerName;
    /**
     * 联系人
     */
    private String LinkMan;
    /**
     * 电话
     */
    private String LinkTel;
    /**
     * 手机
     */
    private String LinkPhone;
    /**
     * 自定义1
     */
    private String Custom1;
    /**
     * 自定义2
     */
    private String Custom2;
    /**
     * 自定义3
     */
    private String Custom3;
    /**
     * 自定义4
     */
    private String Custom4;
    /**
     * 自定义5
     */
    private String Custom5;
    /**
     * 自定义6
     */
    private String Custom6;
    /**
     * 自定义7
     */
    private String Custom7;
    /**
     * 自定义8
     */
    private String Custom8;
    /**
     * 省份
     */
    private String Province;
    /**
     * 城市
     */
    private String City;
    /**
     * 区县
     */
    private String County;
    /**
     * 地址
     */
    private String Address;
    /**
     * 备注
     */
    private String Remark;
    /**
     * 创建人
     */
    private String AddMan;
    /**
     * 创建时间
     */
    private String AddTime;
    /**
     * 修改人
     */
    private String UpdateMan;
    /**
     * 修改时间
     */
    private String UpdateTime;

    /**
     * Nothing in this class requires CustomerID to be set or unique. Because equals and hashCode
     * are not overridden, two instances with the same ID are still distinct objects in sets and
     * maps.
     */
    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    /**
     * Marker is returned exactly as stored, and this class never generates or looks up the
     * mnemonic.
     */
    public String getMarker() {
        return Marker;
    }

    public void setMarker(String marker) {
        Marker = marker;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    /**
     * PartnerID and PartnerName are set separately, so nothing keeps them consistent. Changing one
     * leaves the other as it was.
     */
    public String getPartnerID() {
        return PartnerID;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public String getPartnerName() {
        return PartnerName;
    }

    public void setPartnerName(String partnerName) {
        PartnerName = partnerName;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String linkMan) {
        LinkMan = linkMan;
    }

    public String getLinkTel() {
        return LinkTel;
    }

    public void setLinkTel(String linkTel) {
        LinkTel = linkTel;
    }

    public String getLinkPhone() {
        return LinkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        LinkPhone = linkPhone;
    }

    /**
     * Custom1 through Custom8 are free text slots with identical accessors, and nothing here gives
     * any of them a meaning.
     */
    public String getCustom1() {
        return Custom1;
    }

    public void setCustom1(String custom1) {
        Custom1 = custom1;
    }

    public String getCustom2() {
        return Custom2;
    }

    public void setCustom2(String custom2) {
        Custom2 = custom2;
    }

    public String getCustom3() {
        return Custom3;
    }

    public void setCustom3(String custom3) {
        Custom3 = custom3;
    }

    public String getCustom4() {
        return Custom4;
    }

    public void setCustom4(String custom4) {
        Custom4 = custom4;
    }

    public String getCustom5() {
        return Custom5;
    }

    public void setCustom5(String custom5) {
        Custom5 = custom5;
    }

    public String getCustom6() {
        return Custom6;
    }

    public void setCustom6(String custom6) {
        Custom6 = custom6;
    }

    public String getCustom7() {
        return Custom7;
    }

    public void setCustom7(String custom7) {
        Custom7 = custom7;
    }

    public String getCustom8() {
        return Custom8;
    }

    public void setCustom8(String custom8) {
        Custom8 = custom8;
    }

    /**
     * Province, City and County are independent strings. No check ties a city to its province or a
     * county to its city.
     */
    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCounty() {
        return County;
    }

    public void setCounty(String county) {
        County = county;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getAddMan() {
        return AddMan;
    }

    public void setAddMan(String addMan) {
        AddMan = addMan;
    }

    /**
     * AddTime is kept as text, so it is never parsed or validated, and the setter accepts any
     * value, including null.
     */
    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getUpdateMan() {
        return UpdateMan;
    }

    public void setUpdateMan(String updateMan) {
        UpdateMan = updateMan;
    }

    /**
     * UpdateTime is not set automatically when another field changes. A caller that edits the
     * record must set it explicitly.
     */
    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }
}

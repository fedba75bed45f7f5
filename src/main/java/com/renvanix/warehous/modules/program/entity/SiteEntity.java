/*
 * Holds one site record with names, city, phone numbers, a parent link, two int flags and a list
 * of short-arrival sites. It is filled either by the fourteen-argument constructor or field by
 * field through setters. Accessors store and return values unchanged, and no int flag is
 * range-checked.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * <p>{@link SiteEntity}</p>
 * 网点实体
 */
public class SiteEntity {

    /**
     * ID(long)
     */
    Long id;
    /**
     * 目的站
     */
    String SpName;
    /**
     * 网点名称
     */
    String BName;
    /**
     * 城市
     */
    String City;
    /**
     * 联系方式
     */
    String Tel;
    /**
     * 配送电话
     */
    String DeliTel;
    /**
     * 配送方式
     */
    String DeleAddress;
    /**
     * 子网点
     */
    String CParentID;

    /**
     * 是否父节点或爸爸站(0表示否,1表示爸爸站)
     */
    int IsFBCenter;

    /**
     * BID has no comment of its own; it is a string separate from the Long id and from BCode.
     */
    String BID;
    /**
     * 目的站Code
     */
    String BCode;

    /**
     * DirectSite is set only through the constructor or its setter; nothing here derives it from
     * other fields.
     */
    String DirectSite;

    /**
     * 是否禁用代收货款（1禁用，0不禁用）
     */
    int DisabledFCod;

    /**
     * 允许短到到达站点,”,”隔开
     */
    String ShortArrivedSiteBst;

    public String getBID() {
        return BID;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public String getDirectSite() {
        return DirectSite;
    }

    public void setDirectSite(String directSite) {
        DirectSite = directSite;
    }

    public String getBCode() {
        return BCode;
    }

    public void setBCode(String BCode) {
        this.BCode = BCode;
    }

    /**
     * Argument order differs from field order: BID and BCode come before isFBCenter here, although
     * IsFBCenter is declared first, so positional callers must follow this signature rather than
     * the field list.
     */
    public SiteEntity(Long id, String spName, String BName, String city, String tel, String deliTel, String deleAddress, String CParentID, String BID, String BCode, int isFBCenter, String directSite, int disabledFCod, String shortArrivedSiteBst) {
        this.id = id;
        SpName = spName;
        // The this. prefix is needed wherever the parameter name equals the field name, as with
        // BName, CParentID, BID and BCode; otherwise the assignment would only reassign the
        // parameter.
        this.BName = BName;
        City = city;
        Tel = tel;
        DeliTel = deliTel;
        DeleAddress = deleAddress;
        this.CParentID = CParentID;
        this.BID = BID;
        this.BCode = BCode;
        IsFBCenter = isFBCenter;
        DirectSite = directSite;
        DisabledFCod = disabledFCod;
        ShortArrivedSiteBst = shortArrivedSiteBst;
    }

    /**
     * Leaves the strings and id null and both int flags at 0, which by the field comments reads as
     * not a parent station and COD not disabled.
     */
    public SiteEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSpName() {
        return SpName;
    }

    public void setSpName(String spName) {
        SpName = spName;
    }

    public String getBName() {
        return BName;
    }

    public void setBName(String BName) {
        this.BName = BName;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getDeliTel() {
        return DeliTel;
    }

    public void setDeliTel(String deliTel) {
        DeliTel = deliTel;
    }

    public String getDeleAddress() {
        return DeleAddress;
    }

    public void setDeleAddress(String deleAddress) {
        DeleAddress = deleAddress;
    }

    public String getCParentID() {
        return CParentID;
    }

    public void setCParentID(String CParentID) {
        this.CParentID = CParentID;
    }

    /**
     * Returns the raw int; by the field comment, 1 marks a parent station and 0 does not, and
     * other values pass through unchecked.
     */
    public int getIsFBCenter() {
        return IsFBCenter;
    }

    public void setIsFBCenter(int isFBCenter) {
        IsFBCenter = isFBCenter;
    }

    public int getDisabledFCod() {
        return DisabledFCod;
    }

    public void setDisabledFCod(int disabledFCod) {
        DisabledFCod = disabledFCod;
    }

    /**
     * Returns the comma-separated list as one string; a caller must split it on commas itself, and
     * a null value comes back as null rather than as an empty list.
     */
    public String getShortArrivedSiteBst() {
        return ShortArrivedSiteBst;
    }

    public void setShortArrivedSiteBst(String shortArrivedSiteBst) {
        ShortArrivedSiteBst = shortArrivedSiteBst;
    }
}

/*
 * Holds a site record with the same string fields as SiteEntity's BID, SpName, BName, BCode, City,
 * Tel, DeliTel, DeleAddress and DirectSite, plus a selection flag that starts out false. Every
 * accessor passes its value through unchanged, and it supports Java serialization.
 */
package com.renvanix.warehous.modules.program.entity;

import java.io.Serializable;

public class SideEntity implements Serializable{
    private String BID;
    private String SpName;

    public String getDirectSite() {
        return DirectSite;
    }

    public void setDirectSite(String directSite) {
        DirectSite = directSite;
    }

    /**
     * Unlike the other fields, this one has package access, so classes in the same package can
     * read or write it without the accessor.
     */
    String DirectSite;
    public String getBID() {
        return BID;
    }

    public void setBID(String BID) {
        this.BID = BID;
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

    public String getBCode() {
        return BCode;
    }

    public void setBCode(String BCode) {
        this.BCode = BCode;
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


    private String BName;
    private String BCode;
    private String City;
    private String Tel;
    private String DeliTel;
    private String DeleAddress;

    /**
     * This accessor pair exposes the flag as the property select, not isSelect, even though the
     * field is named isSelect.
     */
    public Boolean getSelect() {
        return isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    /**
     * Defaults to false, so a fresh instance reads as unselected; because it is a Boolean,
     * setSelect(null) makes getSelect return null.
     */
    private Boolean isSelect = false;

}

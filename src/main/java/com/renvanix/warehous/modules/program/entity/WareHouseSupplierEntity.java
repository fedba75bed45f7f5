/*
 * Holds one supplier record as a mutable bean of eight text fields, each with a getter and setter
 * that store and return the value unchanged, with no checks on format or presence.
 */
package com.renvanix.warehous.modules.program.entity;

public class WareHouseSupplierEntity {

    /**
     * Fields have default package access, so same-package code can bypass the setters; all start
     * null, and PartnerID and PartnerName sit side by side with nothing tying one to the other.
     */
    String SupplierID;
    String SupplierName;
    String PartnerID;
    String PartnerName;
    String LinkMan;
    String LinkTel;
    String LinkPhone;
    String Address;

    public String getSupplierID() {
        return SupplierID;
    }

    public void setSupplierID(String SupplierID) {
        this.SupplierID = SupplierID;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String SupplierName) {
        this.SupplierName = SupplierName;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public void setPartnerID(String PartnerID) {
        this.PartnerID = PartnerID;
    }

    public String getPartnerName() {
        return PartnerName;
    }

    public void setPartnerName(String PartnerName) {
        this.PartnerName = PartnerName;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String LinkMan) {
        this.LinkMan = LinkMan;
    }

    public String getLinkTel() {
        return LinkTel;
    }

    public void setLinkTel(String LinkTel) {
        this.LinkTel = LinkTel;
    }

    public String getLinkPhone() {
        return LinkPhone;
    }

    public void setLinkPhone(String LinkPhone) {
        this.LinkPhone = LinkPhone;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }
}

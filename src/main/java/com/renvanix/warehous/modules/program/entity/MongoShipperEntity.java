/*
 * Plain string record of a shipper's identity, location and contact details, exposed through
 * paired getters and setters with no validation. Unlike the rest, ShipperID, ShipName, Tel and
 * Phone start as empty strings. On a new object their getters return "", while Code, Site and the
 * other fields return null.
 */
package com.renvanix.warehous.modules.program.entity;

public class MongoShipperEntity {
    //MongoDB默认字段
    String ShipperID = "";
    /**
     * The empty-string defaults hold only until a setter stores something else; passing null to
     * the setter makes the getter return null.
     */
    String ShipName = "";
    String Code;
    String Site;
    String ShipType;
    String Address;
    /**
     * Lnglat is stored as one string, and no parsing or format check happens here.
     */
    String Lnglat;
    String ShipMan;
    String Payment;
    String Tel = "";
    String Phone = "";

    String SFullName;

    public String getSFullName() {
        return SFullName;
    }

    public void setSFullName(String SFullName) {
        this.SFullName = SFullName;
    }

    public String getShipperID() {
        return ShipperID;
    }

    public void setShipperID(String shipperID) {
        ShipperID = shipperID;
    }

    public String getShipName() {
        return ShipName;
    }

    public void setShipName(String shipName) {
        ShipName = shipName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getSite() {
        return Site;
    }

    public void setSite(String site) {
        Site = site;
    }

    public String getShipType() {
        return ShipType;
    }

    public void setShipType(String shipType) {
        ShipType = shipType;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getLnglat() {
        return Lnglat;
    }

    public void setLnglat(String lnglat) {
        Lnglat = lnglat;
    }

    public String getShipMan() {
        return ShipMan;
    }

    public void setShipMan(String shipMan) {
        ShipMan = shipMan;
    }

    public String getPayment() {
        return Payment;
    }

    public void setPayment(String payment) {
        Payment = payment;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    /**
     * VIPNo's accessors appear before its field, which Java allows; placement does not change
     * behaviour.
     */
    public String getVIPNo() {
        return VIPNo;
    }

    public void setVIPNo(String VIPNo) {
        this.VIPNo = VIPNo;
    }

    String VIPNo;

    /**
     * ShipIDCard and SSaleMan use this. in their setters because each parameter shares the field's
     * exact name.
     */
    String ShipIDCard;

    public String getShipIDCard() {
        return ShipIDCard;
    }

    public void setShipIDCard(String ShipIDCard) {
        this.ShipIDCard = ShipIDCard;
    }

    String SSaleMan;

    public String getSSaleMan() {
        return SSaleMan;
    }

    public void setSSaleMan(String SSaleMan) {
        this.SSaleMan = SSaleMan;
    }
}

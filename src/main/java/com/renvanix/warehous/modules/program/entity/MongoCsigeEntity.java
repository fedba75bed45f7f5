/*
 * Plain string record of one party's contact and account details, with a getter and setter per
 * field and no logic. Fields start null. Four of them (SHSite, CSaleMan, CFName, CPack) are
 * declared further down beside their own accessors, which changes nothing about how the object
 * behaves.
 */
package com.renvanix.warehous.modules.program.entity;

public class MongoCsigeEntity {
    /**
     * All fields are package-private, so code in the same package can bypass the accessors.
     */
    String CsigeID;
    String CsigeName;//MongoDB字段
    String Code;
    /**
     * Shares its name with MongoShipperEntity.ShipperID, but nothing in this class checks that the
     * value matches any shipper record.
     */
    String ShipperID;
    String CsigeMan;
    String Tel;
    String Phone;
    String Address;
    String CsigeIDCard;
    String CPayment;

    public String getCsigeID() {
        return CsigeID;
    }

    /**
     * Setters like this take a lower-case parameter and assign the capitalized field directly.
     * Because Java is case-sensitive, the two names stay distinct.
     */
    public void setCsigeID(String csigeID) {
        CsigeID = csigeID;
    }

    public String getCsigeName() {
        return CsigeName;
    }

    public void setCsigeName(String csigeName) {
        CsigeName = csigeName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getShipperID() {
        return ShipperID;
    }

    public void setShipperID(String shipperID) {
        ShipperID = shipperID;
    }

    public String getCsigeMan() {
        return CsigeMan;
    }

    public void setCsigeMan(String csigeMan) {
        CsigeMan = csigeMan;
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

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCsigeIDCard() {
        return CsigeIDCard;
    }

    public void setCsigeIDCard(String csigeIDCard) {
        CsigeIDCard = csigeIDCard;
    }

    public String getCPayment() {
        return CPayment;
    }

    /**
     * Where the parameter has the same spelling as the field, this. is required; without it the
     * assignment would only overwrite the parameter.
     */
    public void setCPayment(String CPayment) {
        this.CPayment = CPayment;
    }

    String SHSite;

    public String getSHSite() {
        return SHSite;
    }

    public void setSHSite(String SHSite) {
        this.SHSite = SHSite;
    }

    String CSaleMan;//业务员

    public String getCSaleMan() {
        return CSaleMan;
    }

    public void setCSaleMan(String CSaleMan) {
        this.CSaleMan = CSaleMan;
    }

    String CFName;

    public String getCFName() {
        return CFName;
    }

    public void setCFName(String CFName) {
        this.CFName = CFName;
    }

    String CPack;//收货客户包装需求

    public String getCPack() {
        return CPack;
    }

    public void setCPack(String CPack) {
        this.CPack = CPack;
    }
}

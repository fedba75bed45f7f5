/*
 * Mutable remembered shipper or consignee record. It holds name, phone and tel, two address
 * fields, card and vip numbers, two type fields each paired with a Str field, a second set of
 * relation_ name, phone and tel strings, and a collectiontime. SMemoryPersonAdapter displays name,
 * phone and tel from these records. Every field has a plain getter and setter, with no checks or
 * derived values.
 */
package com.renvanix.warehous.modules.saas.entity;

/**
 * 开单记忆：发货人/收货人
 */
public class SMemoryPersonEntity {
    /**
     * Boxed, so null until an id is assigned, while type and collectiontime are primitives that
     * default to 0.
     */
    Long id;
    int type;
    String name;
    String phone;
    String tel;
    String address;
    String addressDetial;
    String card;
    String vipno;
    /**
     * balanceType and balanceTypeStr are set independently, and nothing here keeps a type field
     * and its Str partner in step; the same holds for deliveryType and deliveryTypeStr.
     */
    String balanceType;
    String balanceTypeStr;
    String deliveryType;
    String deliveryTypeStr;
    /**
     * The relation_ fields are separate strings from name, phone and tel; setting one set never
     * changes the other.
     */
    String relation_name;
    String relation_phone;
    String relation_tel;
    long collectiontime;

    /**
     * Seventeen arguments in field order, fourteen of them Strings in a row from name to
     * relation_tel, so swapped arguments compile without error; pass them in the declared order.
     */
    public SMemoryPersonEntity(Long id, int type, String name, String phone, String tel, String address, String addressDetial, String card, String vipno, String balanceType, String balanceTypeStr, String deliveryType, String deliveryTypeStr, String relation_name, String relation_phone, String relation_tel, long collectiontime) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.phone = phone;
        this.tel = tel;
        this.address = address;
        this.addressDetial = addressDetial;
        this.card = card;
        this.vipno = vipno;
        this.balanceType = balanceType;
        this.balanceTypeStr = balanceTypeStr;
        this.deliveryType = deliveryType;
        this.deliveryTypeStr = deliveryTypeStr;
        this.relation_name = relation_name;
        this.relation_phone = relation_phone;
        this.relation_tel = relation_tel;
        this.collectiontime = collectiontime;
    }

    /**
     * Leaves every field at its default: null references, type 0 and collectiontime 0.
     */
    public SMemoryPersonEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetial() {
        return addressDetial;
    }

    public void setAddressDetial(String addressDetial) {
        this.addressDetial = addressDetial;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getVipno() {
        return vipno;
    }

    public void setVipno(String vipno) {
        this.vipno = vipno;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public String getBalanceTypeStr() {
        return balanceTypeStr;
    }

    public void setBalanceTypeStr(String balanceTypeStr) {
        this.balanceTypeStr = balanceTypeStr;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getDeliveryTypeStr() {
        return deliveryTypeStr;
    }

    public void setDeliveryTypeStr(String deliveryTypeStr) {
        this.deliveryTypeStr = deliveryTypeStr;
    }

    public String getRelation_name() {
        return relation_name;
    }

    public void setRelation_name(String relation_name) {
        this.relation_name = relation_name;
    }

    public String getRelation_phone() {
        return relation_phone;
    }

    public void setRelation_phone(String relation_phone) {
        this.relation_phone = relation_phone;
    }

    public String getRelation_tel() {
        return relation_tel;
    }

    public void setRelation_tel(String relation_tel) {
        this.relation_tel = relation_tel;
    }

    /**
     * Stored as a bare long, with no unit or conversion applied here.
     */
    public long getCollectiontime() {
        return collectiontime;
    }

    public void setCollectiontime(long collectiontime) {
        this.collectiontime = collectiontime;
    }
}

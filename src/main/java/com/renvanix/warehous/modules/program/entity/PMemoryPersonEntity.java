/*
 * Remembered shipper or consignee record: contact fields for the person, defaults such as payment,
 * saleman, deliveType, destination, fname and pack, and relation_ fields for a linked party.
 * PMemoryPersonAdapter searches and shows the text built from name, phone and tel. The full
 * constructor sets all twenty-one fields in declaration order; the empty one leaves references
 * null and numbers 0.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * 开单记忆：发货人/收货人
 */
public class PMemoryPersonEntity {
    /**
     * id is a boxed Long and may be null.
     */
    Long id;
    /**
     * type is stored without checks; nothing here limits its values.
     */
    int type;
    String name;
    /**
     * phone and tel are separate fields, and both go into the person adapter's search text, where
     * a null one appears as "null".
     */
    String phone;
    String tel;
    String address;
    String card;
    String vipno;
    String payment;
    String saleman;
    String deliveType;
    String destination;
    String fname;
    String pack;
    /**
     * The six relation_ fields pair, in the same order, with name, phone, tel, address, card and
     * vipno above.
     */
    String relation_name;
    String relation_phone;
    String relation_tel;
    String relation_address;
    String relation_card;
    String relation_vipno;
    /**
     * collectiontime is a primitive long, so it is 0 unless set.
     */
    long collectiontime;

    /**
     * Arguments must follow the field order exactly; most are Strings, so swapping two still
     * compiles and stores values in the wrong fields.
     */
    public PMemoryPersonEntity(Long id, int type, String name, String phone, String tel, String address, String card, String vipno, String payment, String saleman, String deliveType, String destination, String fname, String pack, String relation_name, String relation_phone, String relation_tel, String relation_address, String relation_card, String relation_vipno, long collectiontime) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.phone = phone;
        this.tel = tel;
        this.address = address;
        this.card = card;
        this.vipno = vipno;
        this.payment = payment;
        this.saleman = saleman;
        this.deliveType = deliveType;
        this.destination = destination;
        this.fname = fname;
        this.pack = pack;
        this.relation_name = relation_name;
        this.relation_phone = relation_phone;
        this.relation_tel = relation_tel;
        this.relation_address = relation_address;
        this.relation_card = relation_card;
        this.relation_vipno = relation_vipno;
        this.collectiontime = collectiontime;
    }

    /**
     * Leaves id and every String null, and type and collectiontime at 0.
     */
    public PMemoryPersonEntity() {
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

    /**
     * name is one of the three fields the person adapter joins for display and matching.
     */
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

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getSaleman() {
        return saleman;
    }

    public void setSaleman(String saleman) {
        this.saleman = saleman;
    }

    public String getDeliveType() {
        return deliveType;
    }

    public void setDeliveType(String deliveType) {
        this.deliveType = deliveType;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getPack() {
        return pack;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    /**
     * Getter and setter names keep the underscore of the relation_ fields.
     */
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

    public String getRelation_address() {
        return relation_address;
    }

    public void setRelation_address(String relation_address) {
        this.relation_address = relation_address;
    }

    public String getRelation_card() {
        return relation_card;
    }

    public void setRelation_card(String relation_card) {
        this.relation_card = relation_card;
    }

    public String getRelation_vipno() {
        return relation_vipno;
    }

    public void setRelation_vipno(String relation_vipno) {
        this.relation_vipno = relation_vipno;
    }

    public long getCollectiontime() {
        return collectiontime;
    }

    public void setCollectiontime(long collectiontime) {
        this.collectiontime = collectiontime;
    }
}

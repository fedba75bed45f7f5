/*
 * Carries board statistics for a period as plain totals: counts, goods measures, fees, the payment
 * split by settlement method, return-charge status, two grand totals and a list of network names.
 * Every field is private and is read or written only through its getter and setter. None of these
 * computes or checks anything, so values come back exactly as set and fields left unset stay 0.0
 * or null. Callers fill it and then read it, with no call order needed.
 */
package com.renvanix.warehous.modules.saas.entity;

import java.util.List;

/**
 * 小票机查看看板统计
 * PACKAGE_NAME：com.renvanix.warehous.modules.saas.entity
 */
public class LookBoardResultEntity {
    /**
     * orderCount and number are counts held as double, so a month of 12 orders is read back as
     * 12.0 and callers that need whole numbers must convert.
     */
    private double orderCount;//本月单量
    private double number;//本月数量
    private double weight;//本月重量
    private double volume;//本月体积
    private double worth;//本月价值
    private double advanceSwithCharge;//垫付货款手续费
    private double returnCharge;//回单费
    /**
     * hasReturnCharge and noReturnCharge are stored apart from returnCharge. Nothing here keeps
     * them summing to it, so 30 and 20 may sit beside a returnCharge of 40.
     */
    private double hasReturnCharge;//已回
    private double noReturnCharge;//未回
    private double collectionMoney;//代收金额
    private double deliveryCharge;//本月送货费
    private double otherPayMoneyOne;//其他金额
    /**
     * totalMoney is a stored figure, not the sum of the fee fields around it.
     */
    private double totalMoney;//本月总额
    private double currentPayMoney;//现付
    private double deliveryPayMoney;//到付
    private double returnPayMoney;//回单付款
    private double monthPayMoney;//月结
    private double buyingPayMoney;//收购款
    private double insuranceMoney;//保价费
    private double receivingMoney;//提货费
    private double deliveryMoney;//送货费
    private double dischargeMoney;//装车费
    private double otherMoney;//其他

    /**
     * Both grand totals are declared in one statement and each starts at 0.0. No method here fills
     * them from the other fields.
     */
    private double totReceiveMoney,totPayMoney;

    public double getTotReceiveMoney() {
        return totReceiveMoney;
    }

    public void setTotReceiveMoney(double totReceiveMoney) {
        this.totReceiveMoney = totReceiveMoney;
    }

    public double getTotPayMoney() {
        return totPayMoney;
    }

    public void setTotPayMoney(double totPayMoney) {
        this.totPayMoney = totPayMoney;
    }

    public double getOrderCount() {
        return orderCount;
    }

    /**
     * Accepts any double, including fractions and negatives.
     */
    public void setOrderCount(double orderCount) {
        this.orderCount = orderCount;
    }

    public double getNumber() {
        return number;
    }

    public void setNumber(double number) {
        this.number = number;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public double getWorth() {
        return worth;
    }

    public void setWorth(double worth) {
        this.worth = worth;
    }

    public double getAdvanceSwithCharge() {
        return advanceSwithCharge;
    }

    public void setAdvanceSwithCharge(double advanceSwithCharge) {
        this.advanceSwithCharge = advanceSwithCharge;
    }

    public double getReturnCharge() {
        return returnCharge;
    }

    public void setReturnCharge(double returnCharge) {
        this.returnCharge = returnCharge;
    }

    public double getHasReturnCharge() {
        return hasReturnCharge;
    }

    public void setHasReturnCharge(double hasReturnCharge) {
        this.hasReturnCharge = hasReturnCharge;
    }

    public double getNoReturnCharge() {
        return noReturnCharge;
    }

    public void setNoReturnCharge(double noReturnCharge) {
        this.noReturnCharge = noReturnCharge;
    }

    public double getCollectionMoney() {
        return collectionMoney;
    }

    public void setCollectionMoney(double collectionMoney) {
        this.collectionMoney = collectionMoney;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public double getOtherPayMoneyOne() {
        return otherPayMoneyOne;
    }

    public void setOtherPayMoneyOne(double otherPayMoneyOne) {
        this.otherPayMoneyOne = otherPayMoneyOne;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    /**
     * Replaces the stored total without reading any of the fee or payment fields.
     */
    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getCurrentPayMoney() {
        return currentPayMoney;
    }

    public void setCurrentPayMoney(double currentPayMoney) {
        this.currentPayMoney = currentPayMoney;
    }

    public double getDeliveryPayMoney() {
        return deliveryPayMoney;
    }

    public void setDeliveryPayMoney(double deliveryPayMoney) {
        this.deliveryPayMoney = deliveryPayMoney;
    }

    public double getReturnPayMoney() {
        return returnPayMoney;
    }

    public void setReturnPayMoney(double returnPayMoney) {
        this.returnPayMoney = returnPayMoney;
    }

    public double getMonthPayMoney() {
        return monthPayMoney;
    }

    public void setMonthPayMoney(double monthPayMoney) {
        this.monthPayMoney = monthPayMoney;
    }

    public double getBuyingPayMoney() {
        return buyingPayMoney;
    }

    public void setBuyingPayMoney(double buyingPayMoney) {
        this.buyingPayMoney = buyingPayMoney;
    }

    public double getInsuranceMoney() {
        return insuranceMoney;
    }

    public void setInsuranceMoney(double insuranceMoney) {
        this.insuranceMoney = insuranceMoney;
    }

    public double getReceivingMoney() {
        return receivingMoney;
    }

    public void setReceivingMoney(double receivingMoney) {
        this.receivingMoney = receivingMoney;
    }

    public double getDeliveryMoney() {
        return deliveryMoney;
    }

    public void setDeliveryMoney(double deliveryMoney) {
        this.deliveryMoney = deliveryMoney;
    }

    public double getDischargeMoney() {
        return dischargeMoney;
    }

    public void setDischargeMoney(double dischargeMoney) {
        this.dischargeMoney = dischargeMoney;
    }

    public double getOtherMoney() {
        return otherMoney;
    }

    public void setOtherMoney(double otherMoney) {
        this.otherMoney = otherMoney;
    }

    /**
     * networks starts null, so iterating getNetworks() on an instance never given a list throws a
     * NullPointerException.
     */
    private List<String> networks;

    public List<String> getNetworks() {
        return networks;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list, or to the list
     * returned by getNetworks, show through this object. Passing null clears it.
     */
    public void setNetworks(List<String> networks) {
        this.networks = networks;
    }
}

/*
 * Holds a per-person summary of two text fields and ten doubles, each read and overwritten through
 * its own getter and setter with no other logic. The JieYu fields are stored values, not
 * differences computed here. So yinShouJieYu stays 0.0 even after totalMoneyYinShou and
 * totalMoneyYiShou are both set, unless it is set itself.
 */
package com.renvanix.warehous.modules.saas.entity;

public class CustomerVerifyEntity {
    /**
     * The fields have package access, so same-package code can change them without going through
     * the setters.
     */
    String pName;
    String pMobile;
    double totalMoneyYinShou;
    double totalMoneyYiShou;
    double yinShouJieYu;
    double totalMoneyYinFu;
    double totalMoneyYiFu;
    double yinFuJieYu;
    double moneyJieYu;
    double collectionMoney;
    /**
     * totalMoneyStr is a double, not text, and nothing here formats it.
     */
    double totalMoneyStr;
    /**
     * totalItem is a double, so fractional or negative counts are accepted as given.
     */
    double totalItem;

    /**
     * The lowercase letter after get and set in getpName and setpName is the form the JavaBeans
     * convention pairs with a property named pName.
     */
    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getpMobile() {
        return pMobile;
    }

    public void setpMobile(String pMobile) {
        this.pMobile = pMobile;
    }

    public double getTotalMoneyYinShou() {
        return totalMoneyYinShou;
    }

    public void setTotalMoneyYinShou(double totalMoneyYinShou) {
        this.totalMoneyYinShou = totalMoneyYinShou;
    }

    public double getTotalMoneyYiShou() {
        return totalMoneyYiShou;
    }

    public void setTotalMoneyYiShou(double totalMoneyYiShou) {
        this.totalMoneyYiShou = totalMoneyYiShou;
    }

    public double getYinShouJieYu() {
        return yinShouJieYu;
    }

    public void setYinShouJieYu(double yinShouJieYu) {
        this.yinShouJieYu = yinShouJieYu;
    }

    public double getTotalMoneyYinFu() {
        return totalMoneyYinFu;
    }

    public void setTotalMoneyYinFu(double totalMoneyYinFu) {
        this.totalMoneyYinFu = totalMoneyYinFu;
    }

    public double getTotalMoneyYiFu() {
        return totalMoneyYiFu;
    }

    public void setTotalMoneyYiFu(double totalMoneyYiFu) {
        this.totalMoneyYiFu = totalMoneyYiFu;
    }

    public double getYinFuJieYu() {
        return yinFuJieYu;
    }

    public void setYinFuJieYu(double yinFuJieYu) {
        this.yinFuJieYu = yinFuJieYu;
    }

    public double getMoneyJieYu() {
        return moneyJieYu;
    }

    public void setMoneyJieYu(double moneyJieYu) {
        this.moneyJieYu = moneyJieYu;
    }

    public double getCollectionMoney() {
        return collectionMoney;
    }

    public void setCollectionMoney(double collectionMoney) {
        this.collectionMoney = collectionMoney;
    }

    public double getTotalMoneyStr() {
        return totalMoneyStr;
    }

    public void setTotalMoneyStr(double totalMoneyStr) {
        this.totalMoneyStr = totalMoneyStr;
    }

    public double getTotalItem() {
        return totalItem;
    }

    public void setTotalItem(double totalItem) {
        this.totalItem = totalItem;
    }
}

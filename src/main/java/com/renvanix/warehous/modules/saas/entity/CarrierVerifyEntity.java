/*
 * Carries a per-supplier summary: a name, a phone, six money totals as doubles and an item count
 * as an int. Each field has a getter and a setter that only read or overwrite that one field.
 * Nothing derives one total from another, so the JieYu fields hold only what was set on them.
 */
package com.renvanix.warehous.modules.saas.entity;

public class CarrierVerifyEntity {
    /**
     * The fields have package access, so other classes in this package can read or write them
     * directly, bypassing the accessors.
     */
    String supplierName;
    String destPhone;
    double totalMoneyYinFu;
    double totalMoneyYiFu;
    double totalMoneyYinFuJieYu;
    double totalMoneyYinShou;
    double totalMoneyYiShou;
    double totalMoneyYinShouJieYu;
     /**
      * totalItems is an int that defaults to 0, and its setter accepts negative values and counts
      * nothing itself.
      */
     int totalItems;

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getDestPhone() {
        return destPhone;
    }

    public void setDestPhone(String destPhone) {
        this.destPhone = destPhone;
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

    public double getTotalMoneyYinFuJieYu() {
        return totalMoneyYinFuJieYu;
    }

    public void setTotalMoneyYinFuJieYu(double totalMoneyYinFuJieYu) {
        this.totalMoneyYinFuJieYu = totalMoneyYinFuJieYu;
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

    public double getTotalMoneyYinShouJieYu() {
        return totalMoneyYinShouJieYu;
    }

    public void setTotalMoneyYinShouJieYu(double totalMoneyYinShouJieYu) {
        this.totalMoneyYinShouJieYu = totalMoneyYinShouJieYu;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }
}

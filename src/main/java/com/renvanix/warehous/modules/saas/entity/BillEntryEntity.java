/*
 * Serializable goods line of a waybill with name, count, weight, volume, freight and worth.
 * freight and worth can only be written here, and the packaging text has two separate fields,
 * packageX and Package, each with its own setter.
 */
package com.renvanix.warehous.modules.saas.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 运单货物明细, package 与 packageX 同存货物包装
 */
public class BillEntryEntity implements Serializable {
    String goodsName;
    int amount;
    double weight;
    double volume;
    String packageX;
    double freight;
    double worth;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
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

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public void setWorth(double worth) {
        this.worth = worth;
    }

    /**
     * "package" 是关键字, 用注解对应JSON的 package
     */
    @SerializedName("package")
    String Package;

    /**
     * Sets only the field mapped to "package"; packageX keeps its own value unless setPackageX is
     * also called.
     */
    public void setPackage(String aPackage) {
        Package = aPackage;
    }
}

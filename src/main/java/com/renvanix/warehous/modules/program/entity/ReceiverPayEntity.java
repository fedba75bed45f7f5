/*
 * Holds one row of a payment breakdown: a payment label, three amounts, a count, a quantity, a
 * weight and a type string.
 */
package com.renvanix.warehous.modules.program.entity;

public class ReceiverPayEntity {
    String Payment;
    double FMoney;
    double PMoney;
    double NMoney;
    /**
     * FTCount is an int while Qty and Weight are double, so a quantity such as 2.5 fits in Qty but
     * the count cannot hold a fraction.
     */
    int FTCount;
    double Qty;
    double Weight;
    /**
     * Type and Payment are free strings; no set of allowed values is enforced here.
     */
    String Type;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getPayment() {
        return Payment;
    }

    public void setPayment(String payment) {
        Payment = payment;
    }

    public double getFMoney() {
        return FMoney;
    }

    public void setFMoney(double FMoney) {
        this.FMoney = FMoney;
    }

    public double getPMoney() {
        return PMoney;
    }

    public void setPMoney(double PMoney) {
        this.PMoney = PMoney;
    }

    public double getNMoney() {
        return NMoney;
    }

    public void setNMoney(double NMoney) {
        this.NMoney = NMoney;
    }

    public int getFTCount() {
        return FTCount;
    }

    public void setFTCount(int FTCount) {
        this.FTCount = FTCount;
    }

    public double getQty() {
        return Qty;
    }

    public void setQty(double qty) {
        Qty = qty;
    }

    public double getWeight() {
        return Weight;
    }

    public void setWeight(double weight) {
        Weight = weight;
    }
}

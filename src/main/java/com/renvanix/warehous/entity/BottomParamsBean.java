/*
 * Holds a set of totals as plain fields, each reached only through its own getter and setter with
 * no checks. The fields are a record count, a quantity, weight, volume and fourteen amounts
 * prefixed with F. A field that is never set reads as zero, so a missing value cannot be told
 * apart from a real zero.
 */
package com.renvanix.warehous.entity;

public class BottomParamsBean {

    /**
     * The count is an int, so it can reach at most 2147483647; a larger value would wrap to a
     * negative number.
     */
    private int TotalCount;
    /**
     * The quantity is a whole number, unlike weight and volume, which are doubles.
     */
    private int Qty;
    private double Weight;
    private double Volume;
    /**
     * Every F-prefixed amount is a double. Sums of these values carry binary rounding: for
     * example, 0.1 plus 0.2 gives 0.30000000000000004, so displayed totals need rounding.
     */
    private double FDelive;
    private double FTotal;
    private double FAdvance;
    private double FCod;
    private double FRebate;
    private double FCash;
    private double FCarry;
    private double FBack;
    private double FMonth;
    private double FCoddel;
    private double FBasic;
    private double FField1;
    private double FGUnLoad;
    private double FReceipt;

    /**
     * Returns the stored value as it is; nothing here derives it from the other fields.
     */
    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int Qty) {
        this.Qty = Qty;
    }

    public double getWeight() {
        return Weight;
    }

    public void setWeight(double Weight) {
        this.Weight = Weight;
    }

    public double getVolume() {
        return Volume;
    }

    public void setVolume(double Volume) {
        this.Volume = Volume;
    }

    public double getFDelive() {
        return FDelive;
    }

    public void setFDelive(double FDelive) {
        this.FDelive = FDelive;
    }

    public double getFTotal() {
        return FTotal;
    }

    public void setFTotal(double FTotal) {
        this.FTotal = FTotal;
    }

    public double getFAdvance() {
        return FAdvance;
    }

    public void setFAdvance(double FAdvance) {
        this.FAdvance = FAdvance;
    }

    public double getFCod() {
        return FCod;
    }

    public void setFCod(double FCod) {
        this.FCod = FCod;
    }

    public double getFRebate() {
        return FRebate;
    }

    public void setFRebate(double FRebate) {
        this.FRebate = FRebate;
    }

    public double getFCash() {
        return FCash;
    }

    public void setFCash(double FCash) {
        this.FCash = FCash;
    }

    public double getFCarry() {
        return FCarry;
    }

    public void setFCarry(double FCarry) {
        this.FCarry = FCarry;
    }

    public double getFBack() {
        return FBack;
    }

    public void setFBack(double FBack) {
        this.FBack = FBack;
    }

    public double getFMonth() {
        return FMonth;
    }

    public void setFMonth(double FMonth) {
        this.FMonth = FMonth;
    }

    public double getFCoddel() {
        return FCoddel;
    }

    public void setFCoddel(double FCoddel) {
        this.FCoddel = FCoddel;
    }

    public double getFBasic() {
        return FBasic;
    }

    public void setFBasic(double FBasic) {
        this.FBasic = FBasic;
    }

    public double getFField1() {
        return FField1;
    }

    public void setFField1(double FField1) {
        this.FField1 = FField1;
    }

    public double getFGUnLoad() {
        return FGUnLoad;
    }

    public void setFGUnLoad(double FGUnLoad) {
        this.FGUnLoad = FGUnLoad;
    }

    public double getFReceipt() {
        return FReceipt;
    }

    public void setFReceipt(double FReceipt) {
        this.FReceipt = FReceipt;
    }
}

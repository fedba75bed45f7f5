/*
 * Mutable holder for one set of summary figures: money amounts, document and piece counts, weight
 * and volume. Every field is a primitive with a matching public getter and setter that store and
 * return it unchanged, so the class does no arithmetic. Any total such as FTotal is whatever the
 * caller last set, not a sum of the other fields. A fresh instance reads zero everywhere.
 */
package com.renvanix.warehous.modules.program.entity;

public class LookBoardResultEntity {
    /**
     * Fields have package-private access, so classes in this package can read or write them
     * directly without going through the setters.
     */
    double FTotal;// 费用合计
    double FCod;// 代收款
    double FAdvance;// 代收货款
    double FRebate;// 返点
    /**
     * Held as a double like the money fields rather than as a boolean. The setter accepts any
     * value, and nothing here limits it to a fixed set.
     */
    double IsBackFRebate;// 是否回扣返点
    double IsBackFAdvance;// 是否回扣货款
    /**
     * FTCount and Qty are the only int fields, so fractional values cannot be stored in them;
     * weight, volume and money are doubles.
     */
    int FTCount;// 单据总张数
    int Qty;// 总件数
    double Weight;// 总重量
    double Volume;// 总体积
    double FDDHK;// 达到货款
    double LRecGoodsMoney;//到付货款
    double FCash; //到付现金
    double FCarry;// 运费
    double FBack;// 回单费
    double FMonth;// 月结
    double FCoddel;// 代收费
    double FDelive;// 送货费
    double FBasic;// 提货费
    double FField1;// 保价费
    double FGUnLoad;// 好卸费

    /**
     * The LRecGoodsMoney accessors sit ahead of the rest but behave the same way; declaration
     * order has no effect on the object.
     */
    public double getLRecGoodsMoney() {
        return LRecGoodsMoney;
    }

    public void setLRecGoodsMoney(double LRecGoodsMoney) {
        this.LRecGoodsMoney = LRecGoodsMoney;
    }

    public double getFTotal() {
        return FTotal;
    }

    public void setFTotal(double FTotal) {
        this.FTotal = FTotal;
    }

    public double getFCod() {
        return FCod;
    }

    public void setFCod(double FCod) {
        this.FCod = FCod;
    }

    public double getFAdvance() {
        return FAdvance;
    }

    public void setFAdvance(double FAdvance) {
        this.FAdvance = FAdvance;
    }

    public double getFRebate() {
        return FRebate;
    }

    public void setFRebate(double FRebate) {
        this.FRebate = FRebate;
    }

    public double getIsBackFRebate() {
        return IsBackFRebate;
    }

    public void setIsBackFRebate(double IsBackFRebate) {
        this.IsBackFRebate = IsBackFRebate;
    }

    public double getIsBackFAdvance() {
        return IsBackFAdvance;
    }

    public void setIsBackFAdvance(double IsBackFAdvance) {
        this.IsBackFAdvance = IsBackFAdvance;
    }

    public int getFTCount() {
        return FTCount;
    }

    public void setFTCount(int FTCount) {
        this.FTCount = FTCount;
    }

    public int getQty() {
        return Qty;
    }

    /**
     * The parameter differs from the field only in case, and Java names are case-sensitive, so
     * this assigns the Qty field without needing this.
     */
    public void setQty(int qty) {
        Qty = qty;
    }

    public double getWeight() {
        return Weight;
    }

    public void setWeight(double weight) {
        Weight = weight;
    }

    public double getVolume() {
        return Volume;
    }

    public void setVolume(double volume) {
        Volume = volume;
    }

    public double getFDDHK() {
        return FDDHK;
    }

    public void setFDDHK(double FDDHK) {
        this.FDDHK = FDDHK;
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

    public double getFDelive() {
        return FDelive;
    }

    public void setFDelive(double FDelive) {
        this.FDelive = FDelive;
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

}

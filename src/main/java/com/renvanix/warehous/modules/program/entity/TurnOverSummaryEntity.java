/*
 * Carries the figures for one turnover summary: delivery-note charges, costs, collections, counts
 * and measures. Every figure except the date is a double, and each setter only stores its value,
 * so the totals here reflect only what the caller set. Blank lines split the fields into groups:
 * charges ending in the delivery-note total, costs ending in the total cost, then collection,
 * rebate, counts and measures, and lastly the pickup-and-delivery fee.
 */
package com.renvanix.warehous.modules.program.entity;

public class TurnOverSummaryEntity {
    /**
     * All numeric fields start at 0.0, so a summary filled from an empty result reads as zeros
     * everywhere, with the date still null.
     */
    double FDelive;//送货单
    double FISafe;//保险费
    /**
     * The only text field; it keeps whatever format it was set with.
     */
    String FTDate;//送货日期
    double FBasic;//基本运费
    double FCash;//现金
    double FCarry;//转货付
    double FBack;//提货付回付
    double FMonth;//提货付月结
    double FCoddel;//代收款
    double FTChangeZJ;//转出方式
    double FTChangeJS;//中转运费
    /**
     * Nothing checks that this equals the sum of the charges above it; it holds whatever value was
     * set.
     */
    double FTTotal;//送货单合计

    double FRebate;//扣款
    double FFAdvance;//付司机
    double TranCB;//司机成本
    double TranOtherMoney;//其他费用
    double LRecGoodsMoney;//卸货费
    double SHFTMoney;//送货费
    /**
     * Also stored as given, not computed from the cost fields above.
     */
    double TotalCB;//总成本

    /**
     * A separate field from FCoddel despite the shared label; each has its own accessors and
     * value.
     */
    double FCod;//代收款
    double FField1;//回扣
    /**
     * Counts are doubles, so a ticket count of 12 reads back as 12.0, and casting to int drops any
     * fraction.
     */
    double CCountFT;//总票数
    double CQty;//总件数
    double CWeight;//总重量
    double CVolume;//总体积

    double FSSDevMoney;//收送费用


    public double getFDelive() {
        return FDelive;
    }

    public void setFDelive(double value) {
        this.FDelive = value;
    }


    public double getFISafe() {
        return FISafe;
    }

    public void setFISafe(double value) {
        this.FISafe = value;
    }


    public String getFTDate() {
        return FTDate;
    }

    public void setFTDate(String value) {
        this.FTDate = value;
    }


    public double getFBasic() {
        return FBasic;
    }

    public void setFBasic(double value) {
        this.FBasic = value;
    }


    public double getFCash() {
        return FCash;
    }

    public void setFCash(double value) {
        this.FCash = value;
    }


    public double getFCarry() {
        return FCarry;
    }

    public void setFCarry(double value) {
        this.FCarry = value;
    }


    public double getFBack() {
        return FBack;
    }

    public void setFBack(double value) {
        this.FBack = value;
    }


    public double getFMonth() {
        return FMonth;
    }

    public void setFMonth(double value) {
        this.FMonth = value;
    }


    public double getFCoddel() {
        return FCoddel;
    }

    public void setFCoddel(double value) {
        this.FCoddel = value;
    }


    public double getFTChangeZJ() {
        return FTChangeZJ;
    }

    public void setFTChangeZJ(double value) {
        this.FTChangeZJ = value;
    }


    public double getFTChangeJS() {
        return FTChangeJS;
    }

    public void setFTChangeJS(double value) {
        this.FTChangeJS = value;
    }


    public double getFTTotal() {
        return FTTotal;
    }

    public void setFTTotal(double value) {
        this.FTTotal = value;
    }

    public double getFRebate() {
        return FRebate;
    }

    public void setFRebate(double value) {
        this.FRebate = value;
    }


    public double getFFAdvance() {
        return FFAdvance;
    }

    public void setFFAdvance(double value) {
        this.FFAdvance = value;
    }


    public double getTranCB() {
        return TranCB;
    }

    public void setTranCB(double value) {
        this.TranCB = value;
    }


    public double getTranOtherMoney() {
        return TranOtherMoney;
    }

    public void setTranOtherMoney(double value) {
        this.TranOtherMoney = value;
    }


    public double getLRecGoodsMoney() {
        return LRecGoodsMoney;
    }

    public void setLRecGoodsMoney(double value) {
        this.LRecGoodsMoney = value;
    }


    public double getSHFTMoney() {
        return SHFTMoney;
    }

    public void setSHFTMoney(double value) {
        this.SHFTMoney = value;
    }


    public double getTotalCB() {
        return TotalCB;
    }

    public void setTotalCB(double value) {
        this.TotalCB = value;
    }

    public double getFCod() {
        return FCod;
    }

    public void setFCod(double value) {
        this.FCod = value;
    }


    public double getFField1() {
        return FField1;
    }

    public void setFField1(double value) {
        this.FField1 = value;
    }


    public double getCCountFT() {
        return CCountFT;
    }

    public void setCCountFT(double value) {
        this.CCountFT = value;
    }


    public double getCQty() {
        return CQty;
    }

    public void setCQty(double value) {
        this.CQty = value;
    }


    public double getCWeight() {
        return CWeight;
    }

    public void setCWeight(double value) {
        this.CWeight = value;
    }


    public double getCVolume() {
        return CVolume;
    }

    public void setCVolume(double value) {
        this.CVolume = value;
    }

    public double getFSSDevMoney() {
        return FSSDevMoney;
    }

    public void setFSSDevMoney(double value) {
        this.FSSDevMoney = value;
    }

}

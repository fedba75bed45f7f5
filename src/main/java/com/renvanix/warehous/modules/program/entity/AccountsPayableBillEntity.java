/*
 * Extends BillEntity with transport, contact, inspection and payment fields, each read and written
 * through a pass-through getter and setter. Nothing is computed: Moneys, PayMoney and Balance are
 * stored independently, so a caller that changes one must update the others itself. Strings start
 * as null and the doubles as 0.0 until set.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * 应付对账单明细信息类
 */
public class AccountsPayableBillEntity extends BillEntity{
    private String TranName;
    private String TranNo;
    private String TranDate;
    private String LcalTel;//电话
    private String ArriveTel;//到货电话
    private String CheckMan;//验货人
    private String CheckTime;//验货时间
    /**
     * Kept as a double, so amounts with cents can carry binary rounding; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double Moneys;//应付金额
    private String PayStatus;//结算状态
    private String LType;
    private double PayMoney;
    private double Balance;
    private String AddSite ;
    private String FTAddTime ;


    public String getTranName(){
        return this.TranName;
    }
    public void setTranName(String Value){
        this.TranName = Value;
    }
    public String getTranNo(){
        return this.TranNo;
    }
    public void setTranNo(String Value){
        this.TranNo = Value;
    }
    public String getTranDate(){
        return this.TranDate;
    }
    public void setTranDate(String Value){
        this.TranDate = Value;
    }
    public String getLcalTel(){
        return this.LcalTel;
    }
    public void setLcalTel(String Value){
        this.LcalTel = Value;
    }
    public String getArriveTel(){
        return this.ArriveTel;
    }
    public void setArriveTel(String Value){
        this.ArriveTel = Value;
    }
    public String getCheckMan(){
        return this.CheckMan;
    }
    public void setCheckMan(String Value){
        this.CheckMan = Value;
    }
    public String getCheckTime(){
        return this.CheckTime;
    }
    public void setCheckTime(String Value){
        this.CheckTime = Value;
    }
    public double getMoneys(){
        return this.Moneys;
    }
    public void setMoneys(double Value){
        this.Moneys = Value;
    }
    public String getPayStatus(){
        return this.PayStatus;
    }
    public void setPayStatus(String Value){
        this.PayStatus = Value;
    }
    public String getLType() {
        return LType;
    }

    public void setLType(String LType) {
        this.LType = LType;
    }

    public double getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(double payMoney) {
        // The parameter differs from the field only in the case of its first letter, which is why
        // this unqualified assignment reaches the field. Renaming the parameter to PayMoney would
        // make it assign to itself and leave the field unchanged.
        PayMoney = payMoney;
    }

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double balance) {
        // Balance keeps whatever was last set here, even after Moneys or PayMoney change.
        Balance = balance;
    }

    public String getAddSite() {
        return AddSite;
    }

    public void setAddSite(String addSite) {
        AddSite = addSite;
    }

    public String getFTAddTime() {
        return FTAddTime;
    }

    public void setFTAddTime(String FTAddTime) {
        this.FTAddTime = FTAddTime;
    }

    /**
     * Overrides the BillEntity accessor. Reads and writes go to BillEntity's FGCarModel field.
     */
    @Override
    public String getFGCarModel() {
        return FGCarModel;
    }

    /**
     * Writes into the inherited field that getFGCarModel above returns, so the set and get stay
     * paired.
     */
    @Override
    public void setFGCarModel(String FGCarModel) {
        this.FGCarModel = FGCarModel;
    }
}

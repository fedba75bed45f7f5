/*
 * Carries one vehicle-departure row for a profit report: date, plate, driver, the two stations,
 * load, piece count, profit, a cash total and total cost. Each value is a plain field with a
 * getter and setter.
 */
package com.renvanix.warehous.modules.program.entity;

public class CarProfitEntity {

	String VDate;//发车日期
	String VechileNo;//车牌号
	String Driver;//司机
	String VBst;//起运站
	public String getVDate() {
		return VDate;
	}
	public void setVDate(String vDate) {
		VDate = vDate;
	}
	public String getVechileNo() {
		return VechileNo;
	}
	public void setVechileNo(String vechileNo) {
		VechileNo = vechileNo;
	}
	public String getDriver() {
		return Driver;
	}
	public void setDriver(String driver) {
		Driver = driver;
	}
	public String getVBst() {
		return VBst;
	}
	public void setVBst(String vBst) {
		VBst = vBst;
	}
	public String getVEst() {
		return VEst;
	}
	public void setVEst(String vEst) {
		VEst = vEst;
	}
	public double getRealWt() {
		return RealWt;
	}
	public void setRealWt(double realWt) {
		RealWt = realWt;
	}
	public int getVQty() {
		return VQty;
	}
	public void setVQty(int vQty) {
		VQty = vQty;
	}
	public double getProfit() {
		return Profit;
	}
	public void setProfit(double profit) {
		Profit = profit;
	}
	public double getFTTotal() {
		return FTTotal;
	}
	public void setFTTotal(double fTTotal) {
		FTTotal = fTTotal;
	}
	public double getSumCB() {
		return SumCB;
	}
	public void setSumCB(double sumCB) {
		SumCB = sumCB;
	}
	/**
	 * These fields are declared after the accessors, which Java allows. The numeric ones are
	 * primitives, so unset values read 0 or 0.0 and never null.
	 */
	String VEst;//到达站
	double RealWt;//装载量
	int VQty;//件数
	/**
	 * Profit is stored as given. Nothing here derives it from FTTotal or SumCB, so changing either
	 * of those leaves Profit unchanged.
	 */
	double Profit;//运行利润
	double FTTotal;//密单现付合计
	double SumCB;//总成本
}

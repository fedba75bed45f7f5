/*
 * Carries one reconciliation line for a dispatch, keyed by dispatch ID and ledger ID, with route,
 * vehicle, driver and several money columns as doubles. Each field has a plain getter and setter.
 * The class computes nothing, so totals such as TotalPay are whatever the filling code sets.
 */
package com.renvanix.warehous.modules.program.entity;

public class CarVerifyEntryEntity {
	/**
	 * Accessors come first and fields last. Setter parameters start lower-case, so the unqualified
	 * assignments reach the fields.
	 */
	public String getVID() {
		return VID;
	}
	public void setVID(String vID) {
		VID = vID;
	}
	public String getCID() {
		return CID;
	}
	public void setCID(String cID) {
		CID = cID;
	}
	public String getVDate() {
		return VDate;
	}
	public void setVDate(String vDate) {
		VDate = vDate;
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
	public double getFVCash() {
		return FVCash;
	}
	public void setFVCash(double fVCash) {
		FVCash = fVCash;
	}
	public double getCChMoney() {
		return CChMoney;
	}
	public void setCChMoney(double cChMoney) {
		CChMoney = cChMoney;
	}
	public double getFVCarry() {
		return FVCarry;
	}
	public void setFVCarry(double fVCarry) {
		FVCarry = fVCarry;
	}
	public double getCArrPayMoney() {
		return CArrPayMoney;
	}
	public void setCArrPayMoney(double cArrPayMoney) {
		CArrPayMoney = cArrPayMoney;
	}
	public double getFVYBack() {
		return FVYBack;
	}
	public void setFVYBack(double fVYBack) {
		FVYBack = fVYBack;
	}
	public double getCBkMoney() {
		return CBkMoney;
	}
	public void setCBkMoney(double cBkMoney) {
		CBkMoney = cBkMoney;
	}
	public double getTotalPay() {
		return TotalPay;
	}
	public void setTotalPay(double totalPay) {
		TotalPay = totalPay;
	}
	public double getFTotalPay() {
		return FTotalPay;
	}
	public void setFTotalPay(double fTotalPay) {
		FTotalPay = fTotalPay;
	}
	public double getFVOther() {
		return FVOther;
	}
	public void setFVOther(double fVOther) {
		FVOther = fVOther;
	}
	public double getCImMoney() {
		return CImMoney;
	}
	public void setCImMoney(double cImMoney) {
		CImMoney = cImMoney;
	}
	String VID;//调度单ID
	String CID;//资金账薄ID
	String VDate;//发车日期
	String VBst;//起运站
	String VEst;//到达站
	String VechileNo;//车牌号
	String Driver;//司机
	/**
	 * Every amount is a primitive double, so unset ones read 0.0. Sums can carry binary rounding
	 * error, for example 0.1 + 0.2 gives 0.30000000000000004, so rounding for display is up to the
	 * caller.
	 */
	double FVCash;//现付

	double CChMoney;//货款
	double FVCarry;//提货金额
	double CArrPayMoney;//到付汇款
	/**
	 * FVYBack and CBkMoney are stored separately. Any outstanding amount, for example 300.0 minus
	 * 120.0 giving 180.0, must be computed by the caller.
	 */
	double FVYBack;//应回款金额
	double CBkMoney;//已回款金额
	/**
	 * TotalPay is not derived from the other amounts here. If one column changes, TotalPay keeps
	 * its old value until it is set again.
	 */
	double TotalPay;//合计
	double FTotalPay;//托运单现付
	double FVOther;//其他金额
	double CImMoney;//导入金额
}

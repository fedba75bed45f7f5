/*
 * Carries one per-driver settlement summary: cash and monthly payment totals, the freight
 * settlement total, a count and a settlement marker. All are plain fields with getters and
 * setters.
 */
package com.renvanix.warehous.modules.program.entity;

public class CarVerifyEntity {

	String Driver;//司机
	double FTTotal;//密单现付合计
	double YFTotal;//月付现付合计
	double BalanceTotal;//运单结算运费合计
	/**
	 * FTCount is an int, so it reads 0 when unset and cannot show "unknown".
	 */
	int FTCount;//份数
	/**
	 * IsSettlement is a String, not a boolean. Its allowed values come from whatever code fills
	 * it, and the getter returns it unchanged, including null.
	 */
	String IsSettlement;
	public String getDriver() {
		return Driver;
	}
	public void setDriver(String driver) {
		Driver = driver;
	}
	public double getFTTotal() {
		return FTTotal;
	}
	public void setFTTotal(double fTTotal) {
		FTTotal = fTTotal;
	}
	public double getYFTotal() {
		return YFTotal;
	}
	public void setYFTotal(double yFTotal) {
		YFTotal = yFTotal;
	}
	public double getBalanceTotal() {
		return BalanceTotal;
	}
	public void setBalanceTotal(double balanceTotal) {
		BalanceTotal = balanceTotal;
	}
	public int getFTCount() {
		return FTCount;
	}
	public void setFTCount(int fTCount) {
		FTCount = fTCount;
	}
	public String getIsSettlement() {
		return IsSettlement;
	}
	public void setIsSettlement(String isSettlement) {
		IsSettlement = isSettlement;
	}
}

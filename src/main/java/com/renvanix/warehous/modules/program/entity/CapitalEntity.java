/*
 * Carries one fund-ledger row: IDs, type codes, a date, the flow direction, a site and an income
 * amount. Each value is a package-private field with a plain getter and setter, and nothing is
 * checked.
 */
package com.renvanix.warehous.modules.program.entity;

public class CapitalEntity {

	String FVID;//资金日报表ID
	String FVType;//供款类型
	/**
	 * The date is held as a String, so its format and any parsing are up to the code that fills
	 * and reads it.
	 */
	String FVDate;//资金账簿日期
	String FDirection;//资金流向
	String KType;//款项类型
	/**
	 * Income is a primitive double, so an unset value reads as 0.0 rather than null. Binary
	 * floating point can also round money amounts.
	 */
	double Income;//收入金额
	String LType;//资金链类型

	String LID;//资金链ID
	String FVSite;//资金发生站点
	public String getFVID() {
		return FVID;
	}
	/**
	 * Setter parameters start lower-case, so the plain assignment reaches the field without
	 * needing this.
	 */
	public void setFVID(String fVID) {
		FVID = fVID;
	}
	public String getFVType() {
		return FVType;
	}
	public void setFVType(String fVType) {
		FVType = fVType;
	}
	public String getFVDate() {
		return FVDate;
	}
	public void setFVDate(String fVDate) {
		FVDate = fVDate;
	}
	public String getFDirection() {
		return FDirection;
	}
	public void setFDirection(String fDirection) {
		FDirection = fDirection;
	}
	public String getKType() {
		return KType;
	}
	public void setKType(String kType) {
		KType = kType;
	}
	public double getIncome() {
		return Income;
	}
	public void setIncome(double income) {
		Income = income;
	}
	public String getLType() {
		return LType;
	}
	public void setLType(String lType) {
		LType = lType;
	}
	public String getLID() {
		return LID;
	}
	public void setLID(String lID) {
		LID = lID;
	}
	public String getFVSite() {
		return FVSite;
	}
	public void setFVSite(String fVSite) {
		FVSite = fVSite;
	}
}

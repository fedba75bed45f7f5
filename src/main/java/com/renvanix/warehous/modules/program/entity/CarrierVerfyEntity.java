/*
 * Carries one per-carrier reconciliation total: cash, receivable, unreceived, payable, unpaid and
 * a balance. FTTranName holds the carrier name these totals belong to. All values are plain fields
 * with getters and setters.
 */
package com.renvanix.warehous.modules.program.entity;

public class CarrierVerfyEntity {
	String FTTranName;
	double FTTotal;//现付
	double YSTotal;//应收
	double NSTotal;//未收
	double YFTotal;//应付
	double NFTotal;//未付
	/**
	 * JY is only stored. Its comment defines it as receivable minus payable, so YSTotal 500 and
	 * YFTotal 320 would give 180, but the setter accepts any value and nothing checks it against
	 * the two totals.
	 */
	double JY;//结余（应收应付之差）
	public String getFTTranName() {
		return FTTranName;
	}
	public void setFTTranName(String fTTranName) {
		FTTranName = fTTranName;
	}
	public double getFTTotal() {
		return FTTotal;
	}
	public void setFTTotal(double fTTotal) {
		FTTotal = fTTotal;
	}
	public double getYSTotal() {
		return YSTotal;
	}
	public void setYSTotal(double ySTotal) {
		YSTotal = ySTotal;
	}
	public double getNSTotal() {
		return NSTotal;
	}
	public void setNSTotal(double nSTotal) {
		NSTotal = nSTotal;
	}
	public double getYFTotal() {
		return YFTotal;
	}
	public void setYFTotal(double yFTotal) {
		YFTotal = yFTotal;
	}
	public double getNFTotal() {
		return NFTotal;
	}
	public void setNFTotal(double nFTotal) {
		NFTotal = nFTotal;
	}
	public double getJY() {
		return JY;
	}
	public void setJY(double jY) {
		JY = jY;
	}
}

/*
 * Holds a summary for one customer: six double totals and an int count that all start at zero, so
 * a fresh object reads as an empty summary, while the customer key and the settlement flag start
 * as null. Setters overwrite values and never add to them.
 */
package com.renvanix.warehous.modules.program.entity;

public class CustomerVerifyEntity{
	String FTCust;
	double FTTotal=0.0;
	double YTotal=0.0;
	double NTotal=0.0;
	double YFTotal=0.0;
	double NFTotal=0.0;
	double BalanceTotal=0.0;
	int FTCount=0;
	/**
	 * A String rather than a boolean, so it can also be null when unset.
	 */
	String IsSettlement;

	public String getFTCust() {
		return FTCust;
	}
	public void setFTCust(String fTCust) {
		FTCust = fTCust;
	}
	public double getFTTotal() {
		return FTTotal;
	}
	public void setFTTotal(double fTTotal) {
		FTTotal = fTTotal;
	}
	public double getYTotal() {
		return YTotal;
	}
	public void setYTotal(double yTotal) {
		YTotal = yTotal;
	}
	public double getNTotal() {
		return NTotal;
	}
	public void setNTotal(double nTotal) {
		NTotal= nTotal;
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

/*
 * Describes one waybill line: identifiers, date, stations, shipper and consignee as Strings,
 * amounts, weight and volume as doubles, and quantity as an int. It has no constructor, so numeric
 * fields start at 0 and String fields at null until set. Dates are text, so ordering or comparing
 * them depends on the format the source supplies.
 */
package com.renvanix.warehous.modules.program.entity;

public class CustomerVerifyEntryEntity{
	String FTID;
	String GNo;
	String FTDate;
	String Bst;
	String Est;
	String Shipper;
	String Csige;
	/**
	 * The amounts are doubles and carry binary rounding: summing 0.1 and 0.2 gives
	 * 0.30000000000000004, so totals built from these fields need rounding before comparison or
	 * display.
	 */
	double FTotal;
	String Payment;
	String FName;
	/**
	 * A primitive int cannot be null, so an unset quantity reads as 0 and cannot be told apart
	 * from a real zero.
	 */
	int Qty;
	double Weight;
	double Volume;
	double FCod;
	double FDDHK;
	String EarnStatus;
	
	
	public String getFTID() {
		return FTID;
	}
	public void setFTID(String fTID) {
		FTID = fTID;
	}
	public String getGNo() {
		return GNo;
	}
	public void setGNo(String gNo) {
		GNo = gNo;
	}
	public String getFTDate() {
		return FTDate;
	}
	public void setFTDate(String fTDate) {
		FTDate = fTDate;
	}
	public String getBst() {
		return Bst;
	}
	public void setBst(String bst) {
		Bst = bst;
	}
	public String getEst() {
		return Est;
	}
	public void setEst(String est) {
		Est = est;
	}
	public String getShipper() {
		return Shipper;
	}
	public void setShipper(String shipper) {
		Shipper = shipper;
	}
	public String getCsige() {
		return Csige;
	}
	public void setCsige(String csige) {
		Csige = csige;
	}
	public double getFTotal() {
		return FTotal;
	}
	public void setFTotal(double fTotal) {
		FTotal = fTotal;
	}
	public String getPayment() {
		return Payment;
	}
	public void setPayment(String payment) {
		Payment = payment;
	}
	public String getFName() {
		return FName;
	}
	public void setFName(String fName) {
		FName = fName;
	}
	public int getQty() {
		return Qty;
	}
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
	public double getFCod() {
		return FCod;
	}
	public void setFCod(double fCod) {
		FCod = fCod;
	}
	public double getFDDHK() {
		return FDDHK;
	}
	public void setFDDHK(double fDDHK) {
		FDDHK = fDDHK;
	}
	public String getEarnStatus() {
		return EarnStatus;
	}
	public void setEarnStatus(String earnStatus) {
		EarnStatus = earnStatus;
	}
	
}

/*
 * Carries one consignment line under a carrier reconciliation: IDs, date, the two stations, both
 * parties, freight, payment method, goods, count, weight, volume, collection amounts and a
 * settlement status. Each value is a plain field with a getter and setter.
 */
package com.renvanix.warehous.modules.program.entity;

public class CarrierVerfyEntryEntity {

	/**
	 * Accessors come before the fields. Getters return exactly what was stored, including null for
	 * unset Strings.
	 */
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
	String FTID;//密单id
	String GNo;//输入单号
	String FTDate;//发货日期
	String Bst;//起点站
	String Est;//到达站
	String Shipper;//发货人
	String Csige;//收货人
	double FTotal;//运费合计
	/**
	 * Payment is a free String. Nothing limits it to fixed values, so filters that compare it must
	 * match the stored text exactly.
	 */
	String Payment;//付款方式
	String FName;//货物名称
	/**
	 * Qty is an int while Weight and Volume are doubles. All read 0 when unset, so a zero weight
	 * looks the same as a missing one.
	 */
	int Qty;//件数
	double Weight;//实重
	double Volume;//体积
	/**
	 * FCod and FDDHK are independent amounts. Setting one does not change the other.
	 */
	double FCod;//代收货款
	double FDDHK;//到付代收款
	/**
	 * EarnStatus is also a free String with no fixed set of values checked here.
	 */
	String EarnStatus;//运费结算状态


}

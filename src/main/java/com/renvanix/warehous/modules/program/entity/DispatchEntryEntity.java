/*
 * Holds one waybill line inside a dispatch: waybill and dispatch identifiers, shipper and
 * consignee contacts and addresses, a set of fee amounts, planned and delivered quantities,
 * arrival and check details. It implements Serializable, but no serialVersionUID is declared, so
 * the JVM derives one from the class structure and adding, removing or retyping any field changes
 * it and breaks reading older streams. Three fields are typed Object; the whole object serializes
 * only if their runtime values are serializable too, otherwise writing throws
 * NotSerializableException. Every member is a plain field with a getter and setter, and no method
 * validates or recomputes anything.
 */
package com.renvanix.warehous.modules.program.entity;

import java.io.Serializable;

public class DispatchEntryEntity implements Serializable {
	/**
	 * Weight and Volume are doubles, while RWeight and RVolume are ints, so a delivered weight of
	 * 12.5 cannot be stored there as is; a cast such as (int) 12.5 gives 12.
	 */
	double Weight;

	double Volume;
	String FTID;//托运单号（运单号）
	String VID;//出车编号（配送单号）
	/**
	 * Both RQty and Qty are Strings, so comparing or subtracting them needs parsing first, and
	 * Integer.parseInt throws NumberFormatException on a null, blank or non-numeric value.
	 */
	String RQty;//此次配车数量
	String FName;//收货人单位
	String Est;//收货人地点
	String Csige;
	String CsigPhone;
	String Shipper;
	String ShipPhone;
	String DeliveType;//送货方式
	String Payment;//付款方式
	double FBasic;//运费
	double FCash;//现付包装费
	double FCarry;//现付提货费
	double FBack;//到付追回费
	double FMonth;//月结包装费
	double FCoddel;//到付提单费
	/**
	 * Not derived from the other fee fields; setters never recompute it, so it matches the
	 * individual fees only if whoever sets them also sets this total.
	 */
	double FTotal;//合计
	double FCod;//现付配送费
	double FAdvance;//现金垫付
	double FDelive;//到付送货费

	String Remark;//备注信息
	/**
	 * A primitive int, so it reads 0 on a new object rather than null.
	 */
	private int VEntry;
	private String CID;
	private String VDate;//配送时间
	private int RWeight;//配送重量
	private int RVolume;//配送体积
	private String ArrivedDate;//送达时间
	/**
	 * Typed Object unlike the String dates, so getXHSMDate returns it uncast; callers must check
	 * its runtime type before using it as a date.
	 */
	private Object XHSMDate;
	private String XHSMRemark;

	private String FTDate;
	private String GNo;
	private String Bst;
	private String LLine;
	private String LEndSite;
	private String ShipCompany;
	private String ShipTel;
	private String ShipAddress;
	private String CsigeCompany;
	private String CsigTel;
	private String CsigAddress;
	private String FDValue;
	private String ShipType;
	private String BackType;
	private String Qty;
	private String Pack;
	private String Status;
	/**
	 * ShipPosition and CsigPosition are Object, so any value type is accepted and the getters hand
	 * it back without a cast.
	 */
	private Object ShipPosition;
	private Object CsigPosition;
	private double FLoad;//送货/提货费
	private double FGUnLoad;//地上装/卸货费
	private double FGForlift;//电梯费
	private double LRecGoodsMoney;//调配费
	/**
	 * A primitive int, so an object that was never checked reads 0 here.
	 */
	private int CheckStatus;//核对状态

	private String CheckMan;//核对人
	private String CheckTime;//核对时间
	private String FCustContract;//客户合同编号
	/**
	 * Accessors keep the upper-case field prefixes; java.beans.Introspector leaves a name like
	 * FTID unchanged because its first two letters are capitals, while getCsige yields csige, so
	 * property keys differ in case from field to field and renaming a method changes its key.
	 */
	public String getFTID() {
		return FTID;
	}
	public void setFTID(String fTID) {
		FTID = fTID;
	}

	public String getVID() {
		return VID;
	}
	public void setVID(String vID) {
		VID = vID;
	}
	public String getRQty() {
		return RQty;
	}
	public void setRQty(String rQty) {
		RQty = rQty;
	}
	public String getFName() {
		return FName;
	}
	public void setFName(String fName) {
		FName = fName;
	}
	public String getEst() {
		return Est;
	}
	public void setEst(String est) {
		Est = est;
	}
	public String getCsige() {
		return Csige;
	}
	public void setCsige(String csige) {
		Csige = csige;
	}
	public String getCsigPhone() {
		return CsigPhone;
	}
	public void setCsigPhone(String csigPhone) {
		CsigPhone = csigPhone;
	}
	public String getShipper() {
		return Shipper;
	}
	public void setShipper(String shipper) {
		Shipper = shipper;
	}
	public String getShipPhone() {
		return ShipPhone;
	}
	public void setShipPhone(String shipPhone) {
		ShipPhone = shipPhone;
	}
	public String getDeliveType() {
		return DeliveType;
	}
	public void setDeliveType(String deliveType) {
		DeliveType = deliveType;
	}
	public String getPayment() {
		return Payment;
	}
	public void setPayment(String payment) {
		Payment = payment;
	}
	public double getFBasic() {
		return FBasic;
	}
	public void setFBasic(double fBasic) {
		FBasic = fBasic;
	}
	public double getFCash() {
		return FCash;
	}
	public void setFCash(double fCash) {
		FCash = fCash;
	}
	public double getFCarry() {
		return FCarry;
	}
	public void setFCarry(double fCarry) {
		FCarry = fCarry;
	}
	public double getFBack() {
		return FBack;
	}
	public void setFBack(double fBack) {
		FBack = fBack;
	}
	public double getFMonth() {
		return FMonth;
	}
	public void setFMonth(double fMonth) {
		FMonth = fMonth;
	}
	public double getFCoddel() {
		return FCoddel;
	}
	public void setFCoddel(double fCoddel) {
		FCoddel = fCoddel;
	}
	public double getFTotal() {
		return FTotal;
	}
	public void setFTotal(double fTotal) {
		FTotal = fTotal;
	}
	public double getFCod() {
		return FCod;
	}
	public void setFCod(double fCod) {
		FCod = fCod;
	}
	public double getFAdvance() {
		return FAdvance;
	}
	public void setFAdvance(double fAdvance) {
		FAdvance = fAdvance;
	}
	public double getFDelive() {
		return FDelive;
	}
	public void setFDelive(double fDelive) {
		FDelive = fDelive;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	/**
	 * VEntry is private while the earlier fields have package access; other classes in this
	 * package can reach those earlier fields directly, but this one only through its accessors.
	 */
	public int getVEntry() {
		return VEntry;
	}

	public void setVEntry(int vEntry) {
		VEntry = vEntry;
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

	public int getRWeight() {
		return RWeight;
	}

	/**
	 * Takes an int, so callers holding a fractional weight must convert it before calling, losing
	 * the fraction.
	 */
	public void setRWeight(int rWeight) {
		RWeight = rWeight;
	}

	public int getRVolume() {
		return RVolume;
	}

	public void setRVolume(int rVolume) {
		RVolume = rVolume;
	}

	public String getArrivedDate() {
		return ArrivedDate;
	}

	public void setArrivedDate(String arrivedDate) {
		ArrivedDate = arrivedDate;
	}

	/**
	 * Returns whatever object was stored, possibly null; no conversion to a date happens here.
	 */
	public Object getXHSMDate() {
		return XHSMDate;
	}

	public void setXHSMDate(Object xHSMDate) {
		XHSMDate = xHSMDate;
	}

	public String getXHSMRemark() {
		return XHSMRemark;
	}

	public void setXHSMRemark(String xHSMRemark) {
		XHSMRemark = xHSMRemark;
	}

	public String getFTDate() {
		return FTDate;
	}

	public void setFTDate(String fTDate) {
		FTDate = fTDate;
	}

	public String getGNo() {
		return GNo;
	}

	public void setGNo(String gNo) {
		GNo = gNo;
	}

	public String getBst() {
		return Bst;
	}

	public void setBst(String bst) {
		Bst = bst;
	}

	public String getLLine() {
		return LLine;
	}

	public void setLLine(String lLine) {
		LLine = lLine;
	}

	public String getLEndSite() {
		return LEndSite;
	}

	public void setLEndSite(String lEndSite) {
		LEndSite = lEndSite;
	}

	public String getShipCompany() {
		return ShipCompany;
	}

	public void setShipCompany(String shipCompany) {
		ShipCompany = shipCompany;
	}

	public String getShipTel() {
		return ShipTel;
	}

	public void setShipTel(String shipTel) {
		ShipTel = shipTel;
	}

	public String getShipAddress() {
		return ShipAddress;
	}

	public void setShipAddress(String shipAddress) {
		ShipAddress = shipAddress;
	}

	public String getCsigeCompany() {
		return CsigeCompany;
	}

	public void setCsigeCompany(String csigeCompany) {
		CsigeCompany = csigeCompany;
	}

	public String getCsigTel() {
		return CsigTel;
	}

	public void setCsigTel(String csigTel) {
		CsigTel = csigTel;
	}

	public String getCsigAddress() {
		return CsigAddress;
	}

	public void setCsigAddress(String csigAddress) {
		CsigAddress = csigAddress;
	}

	public String getFDValue() {
		return FDValue;
	}

	public void setFDValue(String fDValue) {
		FDValue = fDValue;
	}

	public String getShipType() {
		return ShipType;
	}

	public void setShipType(String shipType) {
		ShipType = shipType;
	}

	public String getBackType() {
		return BackType;
	}

	public void setBackType(String backType) {
		BackType = backType;
	}

	public String getQty() {
		return Qty;
	}

	public void setQty(String qty) {
		Qty = qty;
	}

	public String getPack() {
		return Pack;
	}

	public void setPack(String pack) {
		Pack = pack;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public Object getShipPosition() {
		return ShipPosition;
	}

	public void setShipPosition(Object shipPosition) {
		ShipPosition = shipPosition;
	}

	public Object getCsigPosition() {
		return CsigPosition;
	}

	public void setCsigPosition(Object csigPosition) {
		CsigPosition = csigPosition;
	}

	/**
	 * These fee fields are private doubles that start at 0.0 and are not added into FTotal by any
	 * code here.
	 */
	public double getFLoad() {
		return FLoad;
	}

	public void setFLoad(double fLoad) {
		FLoad = fLoad;
	}

	public double getFGUnLoad() {
		return FGUnLoad;
	}

	public void setFGUnLoad(double fGUnLoad) {
		FGUnLoad = fGUnLoad;
	}

	public double getFGForlift() {
		return FGForlift;
	}

	public void setFGForlift(double fGForlift) {
		FGForlift = fGForlift;
	}

	public double getLRecGoodsMoney() {
		return LRecGoodsMoney;
	}

	public void setLRecGoodsMoney(double lRecGoodsMoney) {
		LRecGoodsMoney = lRecGoodsMoney;
	}


	public String getFCustContract() {
		return FCustContract;
	}

	public void setFCustContract(String fCustContract) {
		FCustContract = fCustContract;
	}

	public int getCheckStatus() {
		return CheckStatus;
	}

	/**
	 * Any int is accepted; no range of status values is enforced here.
	 */
	public void setCheckStatus(int checkStatus) {
		CheckStatus = checkStatus;
	}

	public String getCheckMan() {
		return CheckMan;
	}

	public void setCheckMan(String checkMan) {
		CheckMan = checkMan;
	}

	public String getCheckTime() {
		return CheckTime;
	}

	public void setCheckTime(String checkTime) {
		CheckTime = checkTime;
	}
	public double getWeight() {
		return Weight;
	}

	/**
	 * final on the parameter only stops it being reassigned inside the setter; callers see no
	 * difference.
	 */
	public void setWeight(final double weight) {
		Weight = weight;
	}

	public double getVolume() {
		return Volume;
	}

	public void setVolume(final double volume) {
		Volume = volume;
	}
}

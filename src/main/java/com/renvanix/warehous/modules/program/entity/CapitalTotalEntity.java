/*
 * Holds one fund-record row in Z-prefixed fields, plus the lower-case id and zlid and two String
 * fields for status text. Every field has a plain getter and setter. The static getFundStatus maps
 * a fund status code to its label. Nothing in this class calls getFundStatus or fills
 * ZFundStatusStr or ZCheckStatusStr, so the caller must set that text, for example
 * setZFundStatusStr(getFundStatus(getZFundStatus())).
 */
package com.renvanix.warehous.modules.program.entity;

public class CapitalTotalEntity {
	private String ZFVType;
	private String ZFVDate;
	private String ZFType;
	private String ZFDirection;
	private String ZKType;
	private String ZFVRemark;
	/**
	 * Amounts use Integer wrappers, so they stay null until set. Unboxing a null one into an int,
	 * or using it in arithmetic, throws NullPointerException.
	 */
	private Integer ZIncome;
	private Integer ZExpense;
	private Integer ZBalance;
	private String ZLType;
	private String ZFVSite;
	private String ZFAddMan;
	private String ZFAddTime;
	/**
	 * Status codes are Integer wrappers as well, so they are null until set. ZFundStatus is the
	 * code that getFundStatus turns into text.
	 */
	private Integer ZFundStatus;
	private Integer ZFReal;
	private Integer ZCheckStatus;
	private String ZCancelFVID;
	private String ZFVPID;
	private String ZKID;
	private String ZFVCheckMan;
	/**
	 * Typed as Object, unlike the String time fields such as ZFAddTime. A reader must know the
	 * runtime type it holds before casting or formatting it.
	 */
	private Object ZFVCheckTime;
	private String ZFVDepartment;
	private String ZFVSJNo;
	private String ZFVFPNo;
	private String ZFVZPNo;
	private String ZFAType;
	private String ZFVSGPZNo;
	/**
	 * id and zlid are the only lower-case field names, and their accessors are getId and getZlid.
	 * Name-based property mapping therefore sees them as id and zlid, not in the Z-prefixed form.
	 */
	private Integer id;
	private String zlid;
	private Integer ZSealStatus;//是否封存（0未封存，1已封存）
	private String ZSealMan;//封存人
	private String ZSealLastDate;//上次封存日期时间（末尾表示封存月份）
	private String ZSealUpdateTime;//封存更新时间
	private Integer ZIsOnlinePay;//资金类型（0线下资金，1线上资金）
	private String ZFVBankCard;//财务银行账号
	private String ZFVBank;//财务所属银行
	private String ZFVBankMan;//财务银行所属人

	/**
	 * These display strings sit beside the numeric codes but are only written through their
	 * setters. Changing ZFundStatus or ZCheckStatus does not update them.
	 */
	private String ZFundStatusStr;
	private String ZCheckStatusStr;

    /**
     * id is an Integer, so it reads null until it is assigned.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getZFVType() {
		return ZFVType;
	}
	public void setZFVType(String zFVType) {
		ZFVType = zFVType;
	}
	public String getZFVDate() {
		return ZFVDate;
	}
	public void setZFVDate(String zFVDate) {
		ZFVDate = zFVDate;
	}
	public String getZFType() {
		return ZFType;
	}
	public void setZFType(String zFType) {
		ZFType = zFType;
	}
	public String getZFDirection() {
		return ZFDirection;
	}
	public void setZFDirection(String zFDirection) {
		ZFDirection = zFDirection;
	}
	public String getZKType() {
		return ZKType;
	}
	public void setZKType(String zKType) {
		ZKType = zKType;
	}
	public String getZFVRemark() {
		return ZFVRemark;
	}
	public void setZFVRemark(String zFVRemark) {
		ZFVRemark = zFVRemark;
	}
	public Integer getZIncome() {
		return ZIncome;
	}
	public void setZIncome(Integer zIncome) {
		ZIncome = zIncome;
	}
	public Integer getZExpense() {
		return ZExpense;
	}
	public void setZExpense(Integer zExpense) {
		ZExpense = zExpense;
	}
	public Integer getZBalance() {
		return ZBalance;
	}
	public void setZBalance(Integer zBalance) {
		ZBalance = zBalance;
	}
	public String getZLType() {
		return ZLType;
	}
	public void setZLType(String zLType) {
		ZLType = zLType;
	}
	public String getZFVSite() {
		return ZFVSite;
	}
	public void setZFVSite(String zFVSite) {
		ZFVSite = zFVSite;
	}
	public String getZFAddMan() {
		return ZFAddMan;
	}
	public void setZFAddMan(String zFAddMan) {
		ZFAddMan = zFAddMan;
	}
	public String getZFAddTime() {
		return ZFAddTime;
	}
	public void setZFAddTime(String zFAddTime) {
		ZFAddTime = zFAddTime;
	}
	public Integer getZFundStatus() {
		return ZFundStatus;
	}
	public void setZFundStatus(Integer zFundStatus) {
		ZFundStatus = zFundStatus;
	}
	public Integer getZFReal() {
		return ZFReal;
	}
	public void setZFReal(Integer zFReal) {
		ZFReal = zFReal;
	}
	public Integer getZCheckStatus() {
		return ZCheckStatus;
	}
	public void setZCheckStatus(Integer zCheckStatus) {
		ZCheckStatus = zCheckStatus;
	}
	public String getZCancelFVID() {
		return ZCancelFVID;
	}
	public void setZCancelFVID(String zCancelFVID) {
		ZCancelFVID = zCancelFVID;
	}
	public String getZFVPID() {
		return ZFVPID;
	}
	public void setZFVPID(String zFVPID) {
		ZFVPID = zFVPID;
	}
	public String getZKID() {
		return ZKID;
	}
	public void setZKID(String zKID) {
		ZKID = zKID;
	}
	public String getZFVCheckMan() {
		return ZFVCheckMan;
	}
	public void setZFVCheckMan(String zFVCheckMan) {
		ZFVCheckMan = zFVCheckMan;
	}
	public Object getZFVCheckTime() {
		return ZFVCheckTime;
	}
	public void setZFVCheckTime(Object zFVCheckTime) {
		ZFVCheckTime = zFVCheckTime;
	}
	public String getZFVDepartment() {
		return ZFVDepartment;
	}
	public void setZFVDepartment(String zFVDepartment) {
		ZFVDepartment = zFVDepartment;
	}
	public String getZFVSJNo() {
		return ZFVSJNo;
	}
	public void setZFVSJNo(String zFVSJNo) {
		ZFVSJNo = zFVSJNo;
	}
	public String getZFVFPNo() {
		return ZFVFPNo;
	}
	public void setZFVFPNo(String zFVFPNo) {
		ZFVFPNo = zFVFPNo;
	}
	public String getZFVZPNo() {
		return ZFVZPNo;
	}
	public void setZFVZPNo(String zFVZPNo) {
		ZFVZPNo = zFVZPNo;
	}
	public String getZFAType() {
		return ZFAType;
	}
	public void setZFAType(String zFAType) {
		ZFAType = zFAType;
	}
	public String getZFVSGPZNo() {
		return ZFVSGPZNo;
	}
	public void setZFVSGPZNo(String zFVSGPZNo) {
		ZFVSGPZNo = zFVSGPZNo;
	}
	public String getZlid() {
		return zlid;
	}
	public void setZlid(String zlid) {
		this.zlid = zlid;
	}

	public Integer getZSealStatus() {
		return ZSealStatus;
	}

	public void setZSealStatus(Integer zSealStatus) {
		ZSealStatus = zSealStatus;
	}

	public String getZSealMan() {
		return ZSealMan;
	}

	public void setZSealMan(String zSealMan) {
		ZSealMan = zSealMan;
	}

	public String getZSealLastDate() {
		return ZSealLastDate;
	}

	public void setZSealLastDate(String zSealLastDate) {
		ZSealLastDate = zSealLastDate;
	}

	public String getZSealUpdateTime() {
		return ZSealUpdateTime;
	}

	public void setZSealUpdateTime(String zSealUpdateTime) {
		ZSealUpdateTime = zSealUpdateTime;
	}

	public Integer getZIsOnlinePay() {
		return ZIsOnlinePay;
	}

	public void setZIsOnlinePay(Integer zIsOnlinePay) {
		ZIsOnlinePay = zIsOnlinePay;
	}

	public String getZFVBankCard() {
		return ZFVBankCard;
	}

	public void setZFVBankCard(String zFVBankCard) {
		ZFVBankCard = zFVBankCard;
	}

	public String getZFVBank() {
		return ZFVBank;
	}

	public void setZFVBank(String zFVBank) {
		ZFVBank = zFVBank;
	}

	public String getZFVBankMan() {
		return ZFVBankMan;
	}

	public void setZFVBankMan(String zFVBankMan) {
		ZFVBankMan = zFVBankMan;
	}

	public String getZFundStatusStr() {
		return ZFundStatusStr;
	}

	public void setZFundStatusStr(String zFundStatusStr) {
		ZFundStatusStr = zFundStatusStr;
	}

	public String getZCheckStatusStr() {
		return ZCheckStatusStr;
	}

	public void setZCheckStatusStr(String zCheckStatusStr) {
		ZCheckStatusStr = zCheckStatusStr;
	}

	/**
	 * Takes a primitive int. Passing a null Integer, such as an unset getZFundStatus(), throws
	 * NullPointerException on unboxing before the switch runs.
	 */
	public static String getFundStatus(int fundStatus){
		// Codes map directly: 0 gives the label for normal, 1 the label for cancelled, 2 the label
		// for voided.
		switch (fundStatus){
			case 0:
				return "正常";
			case 1:
				return "取消";
			case 2:
				return "作废";
			// Any other code, for example 3 or -1, returns the empty string rather than null or an
			// exception. The result is always safe to display, but an unknown code looks the same
			// as a blank label.
			default:
				return "";
		}
	}
}

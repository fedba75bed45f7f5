/*
 * Holds one entry as a mutable bean with a long, flat set of fields and getter and setter pairs
 * that store and return values unchanged. Fields use three kinds of type: String for text,
 * including the fields whose names suggest dates and times, which are therefore not parsed or
 * checked here; boxed Integer for whole-number values that may be null; and primitive double for
 * Income and Expenses, which start at 0. Four fields are typed Object, so they hold whatever the
 * filling code put there. The class implements Serializable, so instances can pass through Java
 * object serialization.
 */
package com.renvanix.warehous.modules.program.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding,
 * removing or retyping a field changes it, and instances serialized before the change then fail to
 * read back with InvalidClassException.
 */
public class VoucherEntryEntity implements Serializable {

    private String id;
    private String fvid;
    private String FVType;
    private String FVDate;
    private String FType;
    private String FDirection;
    private String KType;
    private String FVRemark;
    /**
     * Boxed Integer, null until set; assigning getBalance() to an int unboxes it and throws
     * NullPointerException when null. Unlike Income and Expenses it holds only whole numbers.
     */
    private Integer Balance;
    private String LType;
    private String lid;
    /**
     * Attach, FChange, fvpid and FVSort are typed Object; writing an instance with
     * ObjectOutputStream throws NotSerializableException if any of them holds a value that is not
     * Serializable.
     */
    private Object Attach;
    private String FVSite;
    private String FAddMan;
    private String FAddTime;
    /**
     * FundStatus, FReal, CheckStatus, SealStatus and IsOnlinePay are boxed Integer codes with no
     * constants or range checks here; null means not set and is distinct from 0.
     */
    private Integer FundStatus;
    private Object FChange;
    private Integer FReal;
    private Integer CheckStatus;
    /**
     * Plain text; nothing here checks that it matches the fvid of any other entry.
     */
    private String CancelFVID;
    private String KID;
    private String FAType;
    private Object fvpid;
    private Object FVSort;
    private String FVDepartment;
    private String FVSGPZNo;
    private String FVSJNo;
    private String FVFPNo;
    private String FVZPNo;
    private Integer SealStatus;
    private String SealMan;
    private String SealLastDate;
    private String SealUpdateTime;
    /**
     * Despite the Is prefix this is an Integer, not a boolean, so its accessor is getIsOnlinePay
     * rather than isOnlinePay and callers compare numbers, with a null check first.
     */
    private Integer IsOnlinePay;
    private String FVBankCard;
    private String FVBank;
    private String FVBankMan;
    /**
     * Primitive double, so it defaults to 0 and an entry with no recorded income cannot be told
     * apart from one whose income is 0; sums of decimal amounts held as double can also show small
     * rounding differences.
     */
    private double Income;
    private double Expenses;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFvid() {
        return fvid;
    }

    public void setFvid(String fvid) {
        this.fvid = fvid;
    }

    public String getFVType() {
        return FVType;
    }

    public void setFVType(String FVType) {
        this.FVType = FVType;
    }

    public String getFVDate() {
        return FVDate;
    }

    public void setFVDate(String FVDate) {
        this.FVDate = FVDate;
    }

    public String getFType() {
        return FType;
    }

    public void setFType(String FType) {
        this.FType = FType;
    }

    public String getFDirection() {
        return FDirection;
    }

    public void setFDirection(String FDirection) {
        this.FDirection = FDirection;
    }

    public String getKType() {
        return KType;
    }

    public void setKType(String KType) {
        this.KType = KType;
    }

    public String getFVRemark() {
        return FVRemark;
    }

    public void setFVRemark(String FVRemark) {
        this.FVRemark = FVRemark;
    }

    public Integer getBalance() {
        return Balance;
    }

    public void setBalance(Integer Balance) {
        this.Balance = Balance;
    }

    public String getLType() {
        return LType;
    }

    public void setLType(String LType) {
        this.LType = LType;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public Object getAttach() {
        return Attach;
    }

    public void setAttach(Object Attach) {
        this.Attach = Attach;
    }

    public String getFVSite() {
        return FVSite;
    }

    public void setFVSite(String FVSite) {
        this.FVSite = FVSite;
    }

    public String getFAddMan() {
        return FAddMan;
    }

    public void setFAddMan(String FAddMan) {
        this.FAddMan = FAddMan;
    }

    public String getFAddTime() {
        return FAddTime;
    }

    public void setFAddTime(String FAddTime) {
        this.FAddTime = FAddTime;
    }

    public Integer getFundStatus() {
        return FundStatus;
    }

    public void setFundStatus(Integer FundStatus) {
        this.FundStatus = FundStatus;
    }

    public Object getFChange() {
        return FChange;
    }

    public void setFChange(Object FChange) {
        this.FChange = FChange;
    }

    public Integer getFReal() {
        return FReal;
    }

    public void setFReal(Integer FReal) {
        this.FReal = FReal;
    }

    public Integer getCheckStatus() {
        return CheckStatus;
    }

    public void setCheckStatus(Integer CheckStatus) {
        this.CheckStatus = CheckStatus;
    }

    public String getCancelFVID() {
        return CancelFVID;
    }

    public void setCancelFVID(String CancelFVID) {
        this.CancelFVID = CancelFVID;
    }

    public String getKID() {
        return KID;
    }

    public void setKID(String KID) {
        this.KID = KID;
    }

    public String getFAType() {
        return FAType;
    }

    public void setFAType(String FAType) {
        this.FAType = FAType;
    }

    public Object getFvpid() {
        return fvpid;
    }

    public void setFvpid(Object fvpid) {
        this.fvpid = fvpid;
    }

    public Object getFVSort() {
        return FVSort;
    }

    public void setFVSort(Object FVSort) {
        this.FVSort = FVSort;
    }

    public String getFVDepartment() {
        return FVDepartment;
    }

    public void setFVDepartment(String FVDepartment) {
        this.FVDepartment = FVDepartment;
    }

    public String getFVSGPZNo() {
        return FVSGPZNo;
    }

    public void setFVSGPZNo(String FVSGPZNo) {
        this.FVSGPZNo = FVSGPZNo;
    }

    public String getFVSJNo() {
        return FVSJNo;
    }

    public void setFVSJNo(String FVSJNo) {
        this.FVSJNo = FVSJNo;
    }

    public String getFVFPNo() {
        return FVFPNo;
    }

    public void setFVFPNo(String FVFPNo) {
        this.FVFPNo = FVFPNo;
    }

    public String getFVZPNo() {
        return FVZPNo;
    }

    public void setFVZPNo(String FVZPNo) {
        this.FVZPNo = FVZPNo;
    }

    public Integer getSealStatus() {
        return SealStatus;
    }

    public void setSealStatus(Integer SealStatus) {
        this.SealStatus = SealStatus;
    }

    public String getSealMan() {
        return SealMan;
    }

    public void setSealMan(String SealMan) {
        this.SealMan = SealMan;
    }

    public String getSealLastDate() {
        return SealLastDate;
    }

    public void setSealLastDate(String SealLastDate) {
        this.SealLastDate = SealLastDate;
    }

    public String getSealUpdateTime() {
        return SealUpdateTime;
    }

    public void setSealUpdateTime(String SealUpdateTime) {
        this.SealUpdateTime = SealUpdateTime;
    }

    public Integer getIsOnlinePay() {
        return IsOnlinePay;
    }

    public void setIsOnlinePay(Integer IsOnlinePay) {
        this.IsOnlinePay = IsOnlinePay;
    }

    public String getFVBankCard() {
        return FVBankCard;
    }

    public void setFVBankCard(String FVBankCard) {
        this.FVBankCard = FVBankCard;
    }

    public String getFVBank() {
        return FVBank;
    }

    public void setFVBank(String FVBank) {
        this.FVBank = FVBank;
    }

    public String getFVBankMan() {
        return FVBankMan;
    }

    public void setFVBankMan(String FVBankMan) {
        this.FVBankMan = FVBankMan;
    }

    public double getIncome() {
        return Income;
    }

    public void setIncome(double Income) {
        this.Income = Income;
    }

    public double getExpenses() {
        return Expenses;
    }

    /**
     * Stores the value as given; nothing here keeps Expenses non-negative or relates it to Income
     * or Balance.
     */
    public void setExpenses(double Expenses) {
        this.Expenses = Expenses;
    }
}

/*
 * Holds one account's values as a mutable bean of text identifiers, two int codes and two double
 * amounts, each behind a getter and setter that store and return the value unchanged.
 */
package com.renvanix.warehous.modules.program.entity;

public class WalletBean {

    private String Id;
    /**
     * AccountType and AccountStatus are bare int codes that default to 0 when unset, with no
     * constants or range checks here.
     */
    private int AccountType;
    private String AccountNo;
    private String AccountName;
    /**
     * Balance and frozen amount are separate doubles; nothing here subtracts one from the other or
     * checks either is non-negative, so callers work out any available amount.
     */
    private double AccountBalance;
    private double AccountFreezeAmount;
    private int AccountStatus;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public int getAccountType() {
        return AccountType;
    }

    public void setAccountType(int AccountType) {
        this.AccountType = AccountType;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String AccountNo) {
        this.AccountNo = AccountNo;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String AccountName) {
        this.AccountName = AccountName;
    }

    public double getAccountBalance() {
        return AccountBalance;
    }

    public void setAccountBalance(double AccountBalance) {
        this.AccountBalance = AccountBalance;
    }

    public double getAccountFreezeAmount() {
        return AccountFreezeAmount;
    }

    public void setAccountFreezeAmount(double AccountFreezeAmount) {
        this.AccountFreezeAmount = AccountFreezeAmount;
    }

    public int getAccountStatus() {
        return AccountStatus;
    }

    public void setAccountStatus(int AccountStatus) {
        this.AccountStatus = AccountStatus;
    }
}

/*
 * Serializable holder for pay parameters: amount, pay method, pay type, system pay status, a
 * use-amount value and a detail string. Every setter stores its value unchanged, and useamount can
 * be set but has no getter.
 */
package com.selnorel.smart.sdk.entity;

import java.io.Serializable;

/**
 * 支付参数: 金额、支付方式(ftype)、支付类型(paytype 见 PayType)、系统支付状态、明细(entry 为 JSON 数组文本)
 */
public class SDKPayEntity implements Serializable {
    /**
     * Stored as a double, so a decimal money value may carry binary rounding error.
     */
    double amount;
    int ftype;
    String paytype;
    int syspaystatus;
    int useamount;
    /**
     * Detail text, kept as given without parsing.
     */
    String entry;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getFtype() {
        return ftype;
    }

    public void setFtype(int ftype) {
        this.ftype = ftype;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public int getSyspaystatus() {
        return syspaystatus;
    }

    public void setSyspaystatus(int syspaystatus) {
        this.syspaystatus = syspaystatus;
    }

    public void setUseamount(int useamount) {
        this.useamount = useamount;
    }

    public String getEntry() {
        return entry;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }
}

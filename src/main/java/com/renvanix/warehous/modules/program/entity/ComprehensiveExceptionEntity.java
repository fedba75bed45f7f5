/*
 * Holds one row of the exception list as seven strings, with money and quantity kept as text;
 * ComprehensiveEntity carries a list of these as ErrList. Values are stored and returned unchanged
 * and are null until set.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * FT_explain异常操作表
 */
public class ComprehensiveExceptionEntity {

    /**
     * EType
     */

    String EType;

    /**
     * EMoney
     */

    String EMoney;

    /**
     * EQty
     */

    String EQty;

    /**
     * EDescribe
     */

    String EDescribe;

    /**
     * FBSite
     */

    String FBSite;

    /**
     * EDate
     */

    String EDate;

    /**
     * DStatus
     */

    String DStatus;

    /**
     * DStatus is returned as raw text; no set of status values is checked here.
     */
    public String getDStatus() {
        return DStatus;
    }

    public void setDStatus(String DStatus) {
        this.DStatus = DStatus;
    }

    public String getEDate() {
        return EDate;
    }

    public void setEDate(String EDate) {
        this.EDate = EDate;
    }

    public String getFBSite() {
        return FBSite;
    }

    public void setFBSite(String FBSite) {
        this.FBSite = FBSite;
    }

    public String getEType() {
        return EType;
    }

    public void setEType(String EType) {
        this.EType = EType;
    }

    /**
     * EMoney and EQty are strings, so summing rows means parsing each one and deciding how to
     * treat null, empty or non-numeric text.
     */
    public String getEMoney() {
        return EMoney;
    }

    public void setEMoney(String EMoney) {
        this.EMoney = EMoney;
    }

    public String getEQty() {
        return EQty;
    }

    public void setEQty(String EQty) {
        this.EQty = EQty;
    }

    public String getEDescribe() {
        return EDescribe;
    }

    public void setEDescribe(String EDescribe) {
        this.EDescribe = EDescribe;
    }
}

/*
 * Holds seven status strings, each starting as an empty string, so on a new object every getter
 * returns "" rather than null. The class only stores and returns these values; it does not check
 * that a value belongs to a known set.
 */
package com.renvanix.warehous.modules.program.entity;

public class PayStatusEntity {

    /**
     * FChStatus : 待付
     * FCaStatus : 待付
     * FBkStatus : 待付
     * FMhStatus : 待付
     * FCoddelStatus : 待付
     * FDFStatus : 待付
     * FRbStatus : 待付
     */

    String FChStatus = "";
    String FCaStatus = "";
    String FBkStatus = "";
    String FMhStatus = "";
    String FCoddelStatus = "";
    String FDFStatus = "";
    String FRbStatus = "";

    /**
     * Setters store whatever is passed, including null, so the non-null default holds only until a
     * setter is given null.
     */
    public String getFChStatus() {
        return FChStatus;
    }

    /**
     * Each parameter shares its field's exact name, which is why every setter needs this. to reach
     * the field.
     */
    public void setFChStatus(String FChStatus) {
        this.FChStatus = FChStatus;
    }

    public String getFCaStatus() {
        return FCaStatus;
    }

    public void setFCaStatus(String FCaStatus) {
        this.FCaStatus = FCaStatus;
    }

    public String getFBkStatus() {
        return FBkStatus;
    }

    public void setFBkStatus(String FBkStatus) {
        this.FBkStatus = FBkStatus;
    }

    public String getFMhStatus() {
        return FMhStatus;
    }

    public void setFMhStatus(String FMhStatus) {
        this.FMhStatus = FMhStatus;
    }

    public String getFCoddelStatus() {
        return FCoddelStatus;
    }

    public void setFCoddelStatus(String FCoddelStatus) {
        this.FCoddelStatus = FCoddelStatus;
    }

    public String getFDFStatus() {
        return FDFStatus;
    }

    public void setFDFStatus(String FDFStatus) {
        this.FDFStatus = FDFStatus;
    }

    public String getFRbStatus() {
        return FRbStatus;
    }

    public void setFRbStatus(String FRbStatus) {
        this.FRbStatus = FRbStatus;
    }
}

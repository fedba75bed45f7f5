/*
 * Carries one line of a payment summary: a date string and five amounts, with no superclass and no
 * logic beyond getters and setters.
 */
package com.renvanix.warehous.modules.program.entity;

public class PaymentSummaryEntity {
    /**
     * Held as a string, so any ordering by it compares characters rather than date values.
     */
    String FTDate;
    double FCod;
    double EditMoney;
    double SSMoney;
    /**
     * Not derived from the other amounts here; it is stored as given and defaults to 0.0.
     */
    double WeiShouMoney;
    double SFMoney;

    public String getFTDate() {
        return FTDate;
    }

    public void setFTDate(String FTDate) {
        this.FTDate = FTDate;
    }

    public double getFCod() {
        return FCod;
    }

    public void setFCod(double FCod) {
        this.FCod = FCod;
    }

    public double getEditMoney() {
        return EditMoney;
    }

    public void setEditMoney(double editMoney) {
        EditMoney = editMoney;
    }

    public double getSSMoney() {
        return SSMoney;
    }

    public void setSSMoney(double SSMoney) {
        this.SSMoney = SSMoney;
    }

    public double getWeiShouMoney() {
        return WeiShouMoney;
    }

    public void setWeiShouMoney(double weiShouMoney) {
        WeiShouMoney = weiShouMoney;
    }

    public double getSFMoney() {
        return SFMoney;
    }

    public void setSFMoney(double SFMoney) {
        this.SFMoney = SFMoney;
    }
}

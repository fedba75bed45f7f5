/*
 * Holds one record with an int status code, operator and date string pairs for each step, three
 * money amounts, and edit details. Everything except the status is text. ComprehensiveEntity has
 * an HKInfo field of this type. The static toHKStatus turns a status code into a Chinese display
 * label without needing an instance, so getHKStatus() can be passed straight to it. The other
 * accessors only store and return values, with strings null until set.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * HKInfo
 */
public class ComprehensiveHKEntity {

    /**
     * HKStatus
     */

    int HKStatus;

    /**
     * HSMan
     */

    String HSMan;

    /**
     * HSDate
     */

    String HSDate;

    /**
     * SXFMoney
     */

    String SXFMoney;

    /**
     * SFMoney
     */

    String SFMoney;

    /**
     * SSMoney
     */

    String SSMoney;

    /**
     * FFMan
     */

    String FFMan;

    /**
     * FFDate
     */

    String FFDate;

    /**
     * GSMan
     */

    String GSMan;

    /**
     * GSDate
     */

    String GSDate;

    /**
     * GSRemark
     */

    String GSRemark;

    /**
     * JCGSMan
     */

    String JCGSMan;

    /**
     * JCGSDate
     */

    String JCGSDate;

    /**
     * QXMan
     */

    String QXMan;

    /**
     * QXDate
     */

    String QXDate;

    /**
     * HFMan
     */

    String HFMan;

    /**
     * HFDate
     */

    String HFDate;

    /**
     * EditMan
     */

    String EditMan;

    /**
     * EditDate
     */

    String EditDate;

    /**
     * EditMoney
     */

    String EditMoney;

    /**
     * HKStatus is a primitive int, so an instance never given a status reports 0, which toHKStatus
     * shows as the not-received label. An unset status therefore can't be told apart from an
     * explicit 0.
     */
    public int getHKStatus() {
        return HKStatus;
    }

    /**
     * Accepts any int; values outside 0 to 7 come back from toHKStatus as an empty string.
     */
    public void setHKStatus(int HKStatus) {
        this.HKStatus = HKStatus;
    }

    public String getHSMan() {
        return HSMan;
    }

    public void setHSMan(String HSMan) {
        this.HSMan = HSMan;
    }

    public String getHSDate() {
        return HSDate;
    }

    public void setHSDate(String HSDate) {
        this.HSDate = HSDate;
    }

    public String getSSMoney() {
        return SSMoney;
    }

    public void setSSMoney(String SSMoney) {
        this.SSMoney = SSMoney;
    }

    public String getFFMan() {
        return FFMan;
    }

    public void setFFMan(String FFMan) {
        this.FFMan = FFMan;
    }

    public String getFFDate() {
        return FFDate;
    }

    public void setFFDate(String FFDate) {
        this.FFDate = FFDate;
    }

    public String getGSMan() {
        return GSMan;
    }

    public void setGSMan(String GSMan) {
        this.GSMan = GSMan;
    }

    public String getGSDate() {
        return GSDate;
    }

    public void setGSDate(String GSDate) {
        this.GSDate = GSDate;
    }

    public String getGSRemark() {
        return GSRemark;
    }

    public void setGSRemark(String GSRemark) {
        this.GSRemark = GSRemark;
    }

    public String getJCGSMan() {
        return JCGSMan;
    }

    public void setJCGSMan(String JCGSMan) {
        this.JCGSMan = JCGSMan;
    }

    public String getJCGSDate() {
        return JCGSDate;
    }

    public void setJCGSDate(String JCGSDate) {
        this.JCGSDate = JCGSDate;
    }

    public String getQXMan() {
        return QXMan;
    }

    public void setQXMan(String QXMan) {
        this.QXMan = QXMan;
    }

    public String getQXDate() {
        return QXDate;
    }

    public void setQXDate(String QXDate) {
        this.QXDate = QXDate;
    }

    public String getHFMan() {
        return HFMan;
    }

    public void setHFMan(String HFMan) {
        this.HFMan = HFMan;
    }

    public String getHFDate() {
        return HFDate;
    }

    public void setHFDate(String HFDate) {
        this.HFDate = HFDate;
    }

    public String getEditMan() {
        return EditMan;
    }

    public void setEditMan(String EditMan) {
        this.EditMan = EditMan;
    }

    public String getEditDate() {
        return EditDate;
    }

    public void setEditDate(String EditDate) {
        this.EditDate = EditDate;
    }

    public String getEditMoney() {
        return EditMoney;
    }

    public void setEditMoney(String EditMoney) {
        this.EditMoney = EditMoney;
    }

    /**
     * SXFMoney, SFMoney and SSMoney are independent strings; nothing here derives one from the
     * others or checks that they are numeric.
     */
    public String getSXFMoney() {
        return SXFMoney;
    }

    public void setSXFMoney(String SXFMoney) {
        this.SXFMoney = SXFMoney;
    }

    public String getSFMoney() {
        return SFMoney;
    }

    public void setSFMoney(String SFMoney) {
        this.SFMoney = SFMoney;
    }

    /**
     * 汇款信息
     */
    public static String toHKStatus(int status) {
        // Starting from the empty string means any code without a case, such as 8 or -2, returns
        // "" rather than null.
        String result = "";
        // Each case ends with break, so exactly one label is assigned; for example, status 6
        // matches only its own case and returns the arrival label, and status 3 returns the
        // cancelled label.
        switch (status) {
            case 0:
                result = "未收";
                break;
            case 1:
                result = "已收";
                break;
            case 2:
                result = "已发";
                break;
            case 3:
                result = "取消";
                break;
            case 4:
                result = "挂失";
                break;
            case 5:
                result = "汇出";
                break;
            case 6:
                result = "到账";
                break;
            case 7:
                result = "未发";
                break;
            // The case for -1 is written out but gives the same empty result as an unmatched code.
            case (-1):
                result = "";
                break;

        }
        return result;
    }
}

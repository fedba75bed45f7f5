/*
 * Holds one payment-recovery record on top of the fields of BillEntity: a status code, edit
 * details, three money amounts and a person and date pair for each of several later steps. The
 * getters and setters copy values with no checks, so any int status and any date string are
 * accepted. The static getStatusStr turns a status code into its display label without reading the
 * instance, so callers pass getHKStatus() to it themselves.
 */
package com.renvanix.warehous.modules.program.entity;

public class PaymentRecoveryRecordEntity extends BillEntity{
    /**
     * Status code read through getStatusStr; it defaults to 0 when never set, which that method
     * shows as 货款未收.
     */
    int HKStatus;
    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them without going through the accessors.
     */
    String EditMan;
    /**
     * Dates are kept as plain strings; no format is parsed or checked here.
     */
    String EditDate;
    double EditMoney;
    String EditRemark;
    /**
     * Money amounts are double, so sums of them can carry binary rounding error, e.g. 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    double SSMoney;
    double SFMoney;
    double SXFMoney;
    String HSMan;
    String HSDate;
    String FFMan;
    String FFDate;
    String HCMan;
    String HCDate;
    String DZMan;
    String DZDate;


    public int getHKStatus() {
        return HKStatus;
    }

    public void setHKStatus(int HKStatus) {
        this.HKStatus = HKStatus;
    }

    public String getEditMan() {
        return EditMan;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment reaches the field;
     * setters whose parameter has the field's exact name need this. instead.
     */
    public void setEditMan(String editMan) {
        EditMan = editMan;
    }

    public String getEditDate() {
        return EditDate;
    }

    public void setEditDate(String editDate) {
        EditDate = editDate;
    }

    public double getEditMoney() {
        return EditMoney;
    }

    public void setEditMoney(double editMoney) {
        EditMoney = editMoney;
    }

    public String getEditRemark() {
        return EditRemark;
    }

    public void setEditRemark(String editRemark) {
        EditRemark = editRemark;
    }

    public double getSSMoney() {
        return SSMoney;
    }

    public void setSSMoney(double SSMoney) {
        this.SSMoney = SSMoney;
    }

    /**
     * Named getSXFMoney here but getSxfMoney in PaymentRecoveryStockEntity, so code moving this
     * amount between the two types must map it by hand.
     */
    public double getSXFMoney() {
        return SXFMoney;
    }

    public void setSXFMoney(double SXFMoney) {
        this.SXFMoney = SXFMoney;
    }

    public double getSFMoney() {
        return SFMoney;
    }

    public void setSFMoney(double SFMoney) {
        this.SFMoney = SFMoney;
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

    public String getHCMan() {
        return HCMan;
    }

    public void setHCMan(String HCMan) {
        this.HCMan = HCMan;
    }

    public String getHCDate() {
        return HCDate;
    }

    public void setHCDate(String HCDate) {
        this.HCDate = HCDate;
    }

    public String getDZMan() {
        return DZMan;
    }

    public void setDZMan(String DZMan) {
        this.DZMan = DZMan;
    }

    public String getDZDate() {
        return DZDate;
    }

    public void setDZDate(String DZDate) {
        this.DZDate = DZDate;
    }

    /**
     * Maps codes 0 to 7 to fixed labels; any other value, such as 8 or -1, matches no case and
     * returns the empty string set below, never null.
     */
    public static String getStatusStr(int hkStatus){
        String hkstr="";
        switch (hkStatus){
            case 0:
                hkstr="货款未收";
                break;
            case 1:
                hkstr="货款已收";
                break;
            case 2:
                hkstr="货款已发";
                break;
            case 3:
                hkstr="货款取消";
                break;
            case 4:
                hkstr="货款挂失";
                break;
            case 5:
                hkstr="货款汇出";
                break;
            case 6:
                hkstr="货款到账";
                break;
            case 7:
                hkstr="货款未发";
                break;
        }
        return  hkstr;
    }
}

/*
 * Extends the bill with seven String fields, one for each of the total, monthly, back, carry,
 * cash, basic and cod-named fees. These strings sit beside the inherited double amounts, and
 * nothing here keeps the two in step or parses one into the other.
 */
package com.renvanix.warehous.modules.program.entity;

//入库时保存的数据表
public class BillExcelEntity extends BillEntity {
    /**
     * All seven strings start null, unlike several "" defaults in BillEntity, so callers must
     * check for null before using them.
     */
    private String FCarryExcel;
    private String FCashExcel;
    private String FBackExcel;
    private String FBasicExcel;
    private String FCodeExcel;
    private String FTotalExcel;
    private String FMonthExcel;

    /**
     * Returns the stored text as is; it does not read getFTotal().
     */
    public String getFTotalExcel() {
        return FTotalExcel;
    }

    public void setFTotalExcel(String FTotalExcel) {
        this.FTotalExcel = FTotalExcel;
    }

    public String getFMonthExcel() {
        return FMonthExcel;
    }

    public void setFMonthExcel(String FMonthExcel) {
        this.FMonthExcel = FMonthExcel;
    }

    public String getFBackExcel() {
        return FBackExcel;
    }

    public void setFBackExcel(String FBackExcel) {
        this.FBackExcel = FBackExcel;
    }

    public String getFCarryExcel() {
        return FCarryExcel;
    }

    public void setFCarryExcel(String FCarryExcel) {
        this.FCarryExcel = FCarryExcel;
    }

    public String getFCashExcel() {
        return FCashExcel;
    }

    public void setFCashExcel(String FCashExcel) {
        this.FCashExcel = FCashExcel;
    }

    public String getFBasicExcel() {
        return FBasicExcel;
    }

    public void setFBasicExcel(String FBasicExcel) {
        this.FBasicExcel = FBasicExcel;
    }

    public String getFCodeExcel() {
        return FCodeExcel;
    }

    public void setFCodeExcel(String FCodeExcel) {
        this.FCodeExcel = FCodeExcel;
    }
}

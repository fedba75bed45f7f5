/*
 * Lists printer document types, each with a Chinese label in v and a number from k().
 */
package com.selnorel.smart.printer.local.constant;

public enum PrinterType {

    PRINTER_TYPE_LABEL("标签"),
    PRINTER_TYPE_RECEIPT("收货凭证"),
    PRINTER_TYPE_TAKEDELIVERY("提货单"),
    PRINTER_TYPE_STOREHOUSE("仓储"),
    PRINTER_TYPE_TRANSFER("中转单"),
    PRINTER_TYPE_STORESORT("仓储分拣单"),
    PRINTER_TYPE_REVIEW("复核确认"),
    PRINTER_TYPE_CARTDETAILEDLIST("发车清单"),
    ;

    public String v;

    private PrinterType(String val) {
        this.v = val;
    }

    /**
     * k() is the ordinal, so inserting or reordering constants changes the number of every later
     * type.
     */
    public int k() {
        return super.ordinal();
    }
}

/*
 * Holds a record keyed by a BQNo string, with a print count, sort number, quantity and further
 * ids, exposed through plain getters and setters.
 */
package com.selnorel.smart.printer.entity;

import java.io.Serializable;

public class FtbqlistEntity implements Serializable {

    private int ID;

    private String BQNo;

    private String FTID;

    private int SortNo;

    private int BQQty;

    private int BQPrintCount;

    /**
     * As the only constructor, it requires BQNo and BQPrintCount at creation. ID, SortNo and BQQty
     * start at 0 and FTID at null until their setters run.
     */
    public FtbqlistEntity(String bqNo, int BQPrintCount) {
        this.BQNo = bqNo;
        this.BQPrintCount = BQPrintCount;
    }

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public String getBQNo() {
        return BQNo;
    }

    public void setBQNo(String bQNo) {
        BQNo = bQNo;
    }

    public String getFTID() {
        return FTID;
    }

    public void setFTID(String fTID) {
        FTID = fTID;
    }

    public int getSortNo() {
        return SortNo;
    }

    public void setSortNo(int sortNo) {
        SortNo = sortNo;
    }

    public int getBQQty() {
        return BQQty;
    }

    public void setBQQty(int bQQty) {
        BQQty = bQQty;
    }

    public int getBQPrintCount() {
        return BQPrintCount;
    }

    public void setBQPrintCount(int bQPrintCount) {
        BQPrintCount = bQPrintCount;
    }

}

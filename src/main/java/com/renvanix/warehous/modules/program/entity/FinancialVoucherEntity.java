/*
 * Holds four string fields of a voucher header with plain accessors. The date and the two other
 * values are kept as text, so their formats and allowed values are up to whoever fills and reads
 * them.
 */
package com.renvanix.warehous.modules.program.entity;

public class FinancialVoucherEntity {

    String ZFVPID;
    String ZFVDate;
    String ZFType;
    String ZFDirection;

    public String getZFVPID() {
        return ZFVPID;
    }

    public void setZFVPID(String ZFVPID) {
        this.ZFVPID = ZFVPID;
    }

    public String getZFVDate() {
        return ZFVDate;
    }

    public void setZFVDate(String ZFVDate) {
        this.ZFVDate = ZFVDate;
    }

    public String getZFType() {
        return ZFType;
    }

    public void setZFType(String ZFType) {
        this.ZFType = ZFType;
    }

    public String getZFDirection() {
        return ZFDirection;
    }

    public void setZFDirection(String ZFDirection) {
        this.ZFDirection = ZFDirection;
    }

}

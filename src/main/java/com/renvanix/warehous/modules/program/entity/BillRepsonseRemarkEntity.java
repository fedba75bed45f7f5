/*
 * Holds three strings that pair a bill id with a status and a remark, all null until set; it has
 * no tie to BillEntity.
 */
package com.renvanix.warehous.modules.program.entity;

public class BillRepsonseRemarkEntity {

    String FTID;
    String Status;
    String Remark;

    public String getFTID() {
        return FTID;
    }

    public void setFTID(String FTID) {
        this.FTID = FTID;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}

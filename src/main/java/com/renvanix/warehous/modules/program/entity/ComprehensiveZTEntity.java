/*
 * Holds six strings for one record (remark, operator, date, card number, and who added it and
 * when), each passed through its getter and setter unchanged and null until set.
 * ComprehensiveEntity has a ZTInfo field of this type.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * ZTInfo
 */
public class ComprehensiveZTEntity {

    /**
     * ZTRemark
     */

    String ZTRemark;

    /**
     * ZTMan
     */

    String ZTMan;

    /**
     * ZTDate
     */

    String ZTDate;

    /**
     * ZTCardNo
     */

    String ZTCardNo;

    /**
     * ZTAddMan
     */

    String ZTAddMan;

    /**
     * ZTAddTime
     */

    String ZTAddTime;

    public String getZTRemark() {
        return ZTRemark;
    }

    public void setZTRemark(String ZTRemark) {
        this.ZTRemark = ZTRemark;
    }

    public String getZTMan() {
        return ZTMan;
    }

    public void setZTMan(String ZTMan) {
        this.ZTMan = ZTMan;
    }

    public String getZTDate() {
        return ZTDate;
    }

    public void setZTDate(String ZTDate) {
        this.ZTDate = ZTDate;
    }

    /**
     * ZTCardNo is returned exactly as stored, with no masking or format check.
     */
    public String getZTCardNo() {
        return ZTCardNo;
    }

    public void setZTCardNo(String ZTCardNo) {
        this.ZTCardNo = ZTCardNo;
    }

    public String getZTAddMan() {
        return ZTAddMan;
    }

    public void setZTAddMan(String ZTAddMan) {
        this.ZTAddMan = ZTAddMan;
    }

    public String getZTAddTime() {
        return ZTAddTime;
    }

    public void setZTAddTime(String ZTAddTime) {
        this.ZTAddTime = ZTAddTime;
    }
}

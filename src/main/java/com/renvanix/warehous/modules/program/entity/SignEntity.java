/*
 * Extends BillEntity with signing data for one bill: sign time and success, self-pickup details, a
 * set of int submission flags, and money figures such as AbnormalMovement, EditMoney and
 * oldFCarray. All accessors pass values through unchanged. The class holds this state but enforces
 * none of the transitions that the flag comments describe, so callers set each flag themselves. It
 * is Serializable but declares no serialVersionUID, so Java derives one from the class shape.
 */
package com.renvanix.warehous.modules.program.entity;

import java.io.Serializable;

public class SignEntity extends BillEntity implements Serializable {
    /**
     * Starts as an empty string rather than null, so callers can concatenate or compare it without
     * a null check until something sets it to null.
     */
    String signTime = "";

    /**
     * Primitive, so it reads false until setSignSuccess(true) is called.
     */
    boolean signSuccess;

    public double getAbnormalMovement() {
        return AbnormalMovement;
    }

    public void setAbnormalMovement(double abnormalMovement) {
        AbnormalMovement = abnormalMovement;
    }

    double AbnormalMovement;
    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getZTAddMan() {
        return ZTAddMan;
    }

    public void setZTAddMan(String ZTAddMan) {
        this.ZTAddMan = ZTAddMan;
    }

    public int getFCaStatus() {
        return FCaStatus;
    }

    public void setFCaStatus(int FCaStatus) {
        this.FCaStatus = FCaStatus;
    }

    public int getHKStatus() {
        return HKStatus;
    }

    public void setHKStatus(int HKStatus) {
        this.HKStatus = HKStatus;
    }

    public double getEditMoney() {
        return EditMoney;
    }

    public void setEditMoney(double editMoney) {
        EditMoney = editMoney;
    }

    public int getRStatus() {
        return RStatus;
    }

    public void setRStatus(int RStatus) {
        this.RStatus = RStatus;
    }

    /**
     * 是否显示签收打印
     */
    boolean isShowButton;

    /**
     * The field and the accessor share the name isShowButton, which Java allows because fields and
     * methods are looked up separately; bean-style callers see the property as showButton.
     */
    public boolean isShowButton() {
        return isShowButton;
    }

    public void setShowButton(boolean showButton) {
        isShowButton = showButton;
    }

    /**
     * 自提信息
     */
    String ZTMan;
    /**
     * ZTDate, ZTCardNo, ZTRemark and ZTAddMan start out null, like ZTMan above; signTime is the
     * only string field in this class with a default value.
     */
    String ZTDate;
    String ZTCardNo;
    String ZTRemark;
    String ZTAddMan;

    /**
     * 上一次SumFCarray
     */
    double oldFCarray;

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

    public String getZTCardNo() {
        return ZTCardNo;
    }

    public void setZTCardNo(String ZTCardNo) {
        this.ZTCardNo = ZTCardNo;
    }

    public String getZTRemark() {
        return ZTRemark;
    }

    public void setZTRemark(String ZTRemark) {
        this.ZTRemark = ZTRemark;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getSkStatus() {
        return skStatus;
    }

    public void setSkStatus(int skStatus) {
        this.skStatus = skStatus;
    }

    public int getHkhsStatus() {
        return hkhsStatus;
    }

    public void setHkhsStatus(int hkhsStatus) {
        this.hkhsStatus = hkhsStatus;
    }

    public double getOldFCarray() {
        return oldFCarray;
    }

    public void setOldFCarray(double oldFCarray) {
        this.oldFCarray = oldFCarray;
    }
    /**
     * No comment gives dataType's values; like the other int fields, it defaults to 0.
     */
    int dataType;
    /**
     * These flags rely on Java's default of 0 for int fields to mean not yet submitted, and a
     * value of 1 marks the submission; no setter rejects other values.
     */
    int skStatus;   //默认为0   已提交收款为1
    int hkhsStatus; //默认为0   已提交回款回收为1
    int FCaStatus;  //默认为0   已提交FCarray收款为1
    int HKStatus;   //默认为0   已提交返货款收款为1
    int RStatus;   //默认为0   已提交退货款收款为1
    //提交签收时 总运费大于签收时代收货款 则值加 1， 已提交修改代收货款为2，差额
    double EditMoney;

    /**
     * Reports only what setSignSuccess last stored; it does not inspect any other field.
     */
    public boolean isSignSuccess() {
        return signSuccess;
    }

    public void setSignSuccess(boolean signSuccess) {
        this.signSuccess = signSuccess;
    }

    public int getZFFCashStatus() {
        return ZFFCashStatus;
    }
    public void setZFFCashStatus(int ZFFCashStatus) {
        this.ZFFCashStatus = ZFFCashStatus;
    }

    public int getZFFCarryStatus() {
        return ZFFCarryStatus;
    }

    public void setZFFCarryStatus(int ZFFCarryStatus) {
        this.ZFFCarryStatus = ZFFCarryStatus;
    }

    public int getZFFBackStatus() {
        return ZFFBackStatus;
    }

    public void setZFFBackStatus(int ZFFBackStatus) {
        this.ZFFBackStatus = ZFFBackStatus;
    }

    public int getZFFMonthStatus() {
        return ZFFMonthStatus;
    }

    public void setZFFMonthStatus(int ZFFMonthStatus) {
        this.ZFFMonthStatus = ZFFMonthStatus;
    }

    public int getZFFCodStatus() {
        return ZFFCodStatus;
    }

    public void setZFFCodStatus(int ZFFCodStatus) {
        this.ZFFCodStatus = ZFFCodStatus;
    }

    /**
     * These follow the same 0/1 convention as the status flags above: 0 by default, and 1 once the
     * matching driver collection has been submitted.
     */
    int ZFFCashStatus; //默认为0，已提交 司机收款（只有现金）为1
    int ZFFCarryStatus;//默认为0，已提交 司机收款待运费为1
    int ZFFBackStatus;//默认为0，已提交 司机收款返货款为1
    int ZFFMonthStatus;//默认为0，已提交 司机收款月结为1
    int ZFFCodStatus;//默认为0，已提交 司机收款回付金额为1

}

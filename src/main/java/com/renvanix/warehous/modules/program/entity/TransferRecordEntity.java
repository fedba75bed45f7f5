/*
 * Extends the transfer line with payment, handover and status details, all kept as Strings. It
 * inherits every waybill field and both selection flags, so a record can be used wherever the base
 * transfer object is expected. Nothing here computes or checks the amounts; each getter returns
 * the last value set, or null.
 */
package com.renvanix.warehous.modules.program.entity;

public class TransferRecordEntity extends TransferEntity {
    /**
     * The amount fields below are independent strings; setting one never updates another,
     * including this total.
     */
    String FTotal;//提付现合计
    String Payment;//付款方式
    String TranName;//负责人
    String TranNo;//手机
    String TranDate;//交接时间
    String LcalTel;//装车点电话
    String ArriveTel;//到货点电话
    String FTCash;//到现金
    String FTBack;//回单付
    String FTMonth;//月结
    String FTAdvance;//欠款

    /**
     * Status and handover type are free text here, unlike the integer status held by the vehicle
     * record.
     */
    String Status;//运单状态
    String TranType;//交接类型


    public String getFTotal() {
        return FTotal;
    }

    public void setFTotal(String value) {
        this.FTotal = value;
    }


    public String getPayment() {
        return Payment;
    }

    public void setPayment(String value) {
        this.Payment = value;
    }


    public String getTranName() {
        return TranName;
    }

    public void setTranName(String value) {
        this.TranName = value;
    }


    public String getTranNo() {
        return TranNo;
    }

    public void setTranNo(String value) {
        this.TranNo = value;
    }


    public String getTranDate() {
        return TranDate;
    }

    public void setTranDate(String value) {
        this.TranDate = value;
    }


    public String getLcalTel() {
        return LcalTel;
    }

    public void setLcalTel(String value) {
        this.LcalTel = value;
    }


    public String getArriveTel() {
        return ArriveTel;
    }

    public void setArriveTel(String value) {
        this.ArriveTel = value;
    }


    public String getFTCash() {
        return FTCash;
    }

    public void setFTCash(String value) {
        this.FTCash = value;
    }


    public String getFTBack() {
        return FTBack;
    }

    public void setFTBack(String value) {
        this.FTBack = value;
    }


    public String getFTMonth() {
        return FTMonth;
    }

    public void setFTMonth(String value) {
        this.FTMonth = value;
    }


    public String getFTAdvance() {
        return FTAdvance;
    }

    public void setFTAdvance(String value) {
        this.FTAdvance = value;
    }


    public String getStatus() {
        return Status;
    }

    public void setStatus(String value) {
        this.Status = value;
    }



    public String getTranType() {
        return TranType;
    }

    public void setTranType(String value) {
        this.TranType = value;
    }

}

/*
 * Holds one waybill line for a turnover listing with typed numeric fields. It repeats the waybill
 * fields of the transfer line but stores the count as int and weight, volume and money as double,
 * so values can be summed directly. It is a standalone class, not a subtype of the transfer
 * entities, so converting between them means copying field by field.
 */
package com.renvanix.warehous.modules.program.entity;

public class TurnOverEntryEntity {
    String FTID;//提单号
    String GNo;//标签号
    String FTDate;//开单日期
    String Bst;//始发站
    String Est;//目的站
    String Shipper;//托运人
    String Csige;//收货人
    String FName;//货物名称
    /**
     * Numeric fields default to zero, so an unset count or amount reads as 0 rather than null and
     * cannot be told apart from a real zero.
     */
    int Qty;//件数
    double Weight;//重量
    double Volume;//体积
    /**
     * Amounts are binary floating point, so adding 0.1 and 0.2 gives 0.30000000000000004; round
     * before display or comparison.
     */
    double FCod;//代收款
    double FDDHK;//刷卡
    /**
     * Stored as set; it is not derived from the other amounts here.
     */
    double FTotal;//提付现金
    String Payment;//补付方式

    public String getFTID() {
        return FTID;
    }

    public void setFTID(String value) {
        this.FTID = value;
    }


    public String getGNo() {
        return GNo;
    }

    public void setGNo(String value) {
        this.GNo = value;
    }


    public String getFTDate() {
        return FTDate;
    }

    public void setFTDate(String value) {
        this.FTDate = value;
    }


    public String getBst() {
        return Bst;
    }

    public void setBst(String value) {
        this.Bst = value;
    }


    public String getEst() {
        return Est;
    }

    public void setEst(String value) {
        this.Est = value;
    }


    public String getShipper() {
        return Shipper;
    }

    public void setShipper(String value) {
        this.Shipper = value;
    }


    public String getCsige() {
        return Csige;
    }

    public void setCsige(String value) {
        this.Csige = value;
    }


    public String getFName() {
        return FName;
    }

    public void setFName(String value) {
        this.FName = value;
    }


    public int getQty() {
        return Qty;
    }

    public void setQty(int value) {
        this.Qty = value;
    }


    public double getWeight() {
        return Weight;
    }

    public void setWeight(double value) {
        this.Weight = value;
    }


    public double getVolume() {
        return Volume;
    }

    public void setVolume(double value) {
        this.Volume = value;
    }


    public double getFCod() {
        return FCod;
    }

    public void setFCod(double value) {
        this.FCod = value;
    }


    public double getFDDHK() {
        return FDDHK;
    }

    public void setFDDHK(double value) {
        this.FDDHK = value;
    }


    public double getFTotal() {
        return FTotal;
    }

    public void setFTotal(double value) {
        this.FTotal = value;
    }


    public String getPayment() {
        return Payment;
    }

    public void setPayment(String value) {
        this.Payment = value;
    }
}

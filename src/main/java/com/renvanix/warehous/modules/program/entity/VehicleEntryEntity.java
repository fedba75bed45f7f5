/*
 * Holds one waybill line loaded on a vehicle: consignee and shipper contacts, delivery and payment
 * method, a breakdown of charges, and load measures. Identifiers, names and methods are text,
 * while charges, weight and volume are doubles that default to 0.0. Each setter stores its value
 * unchanged, so no amount here is derived from another.
 */
package com.renvanix.warehous.modules.program.entity;

public class VehicleEntryEntity {
    String FTID;//提单号
    String VID;//车辆单号
    /**
     * Unlike weight and volume, this is text, so it may hold something other than a plain number,
     * and reading it as a number needs parsing.
     */
    String RQty;//件数/方数
    String FName;//货物名称
    String Est;//收货地址
    String Csige;//收货人
    String CsigPhone;//收货电话
    String Shipper;//托运人
    String ShipPhone;//托运电话
    String DeliveType;//送货方式
    String Payment;//付款方式

    /**
     * The charge fields are independent: changing any of them never updates FTotal or FAdvance,
     * which hold only what was set.
     */
    double FBasic;//基本运费
    double FCash;//现金
    double FCarry;//转货付
    double FBack;//提货付
    double FMonth;//月结
    double FCoddel;//代收款
    double FTotal;//合计
    /**
     * Separate from FCoddel above although both carry the same label; each keeps its own value.
     */
    double FCod;//代收款
    double FAdvance;//欠付
    double FDelive;//送货费

    String Remark;//备注
    /**
     * Defaults to 0.0, so an unset weight or volume cannot be told apart from a real zero.
     */
    double Weight;//重量
    double Volume;//体积
    /**
     * Both points are free text with no check against each other or against the address in Est.
     */
    String Bst;//装车点
    String LEndSite;//到货点


    public String getFTID() {
        return FTID;
    }

    public void setFTID(String value) {
        this.FTID = value;
    }


    public String getVID() {
        return VID;
    }

    public void setVID(String value) {
        this.VID = value;
    }


    public String getRQty() {
        return RQty;
    }

    public void setRQty(String value) {
        this.RQty = value;
    }


    public String getFName() {
        return FName;
    }

    public void setFName(String value) {
        this.FName = value;
    }


    public String getEst() {
        return Est;
    }

    public void setEst(String value) {
        this.Est = value;
    }


    public String getCsige() {
        return Csige;
    }

    public void setCsige(String value) {
        this.Csige = value;
    }


    public String getCsigPhone() {
        return CsigPhone;
    }

    public void setCsigPhone(String value) {
        this.CsigPhone = value;
    }


    public String getShipper() {
        return Shipper;
    }

    public void setShipper(String value) {
        this.Shipper = value;
    }


    public String getShipPhone() {
        return ShipPhone;
    }

    public void setShipPhone(String value) {
        this.ShipPhone = value;
    }


    public String getDeliveType() {
        return DeliveType;
    }

    public void setDeliveType(String value) {
        this.DeliveType = value;
    }


    public String getPayment() {
        return Payment;
    }

    public void setPayment(String value) {
        this.Payment = value;
    }


    public double getFBasic() {
        return FBasic;
    }

    public void setFBasic(double value) {
        this.FBasic = value;
    }


    public double getFCash() {
        return FCash;
    }

    public void setFCash(double value) {
        this.FCash = value;
    }


    public double getFCarry() {
        return FCarry;
    }

    public void setFCarry(double value) {
        this.FCarry = value;
    }


    public double getFBack() {
        return FBack;
    }

    public void setFBack(double value) {
        this.FBack = value;
    }


    public double getFMonth() {
        return FMonth;
    }

    public void setFMonth(double value) {
        this.FMonth = value;
    }


    public double getFCoddel() {
        return FCoddel;
    }

    public void setFCoddel(double value) {
        this.FCoddel = value;
    }


    public double getFTotal() {
        return FTotal;
    }

    public void setFTotal(double value) {
        this.FTotal = value;
    }


    public double getFCod() {
        return FCod;
    }

    public void setFCod(double value) {
        this.FCod = value;
    }


    public double getFAdvance() {
        return FAdvance;
    }

    public void setFAdvance(double value) {
        this.FAdvance = value;
    }


    public double getFDelive() {
        return FDelive;
    }

    public void setFDelive(double value) {
        this.FDelive = value;
    }


    public String getRemark() {
        return Remark;
    }

    public void setRemark(String value) {
        this.Remark = value;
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


    public String getBst() {
        return Bst;
    }

    public void setBst(String value) {
        this.Bst = value;
    }


    public String getLEndSite() {
        return LEndSite;
    }

    public void setLEndSite(String value) {
        this.LEndSite = value;
    }

}

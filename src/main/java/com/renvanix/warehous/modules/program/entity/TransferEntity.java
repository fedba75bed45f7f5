/*
 * Holds one waybill line for a transfer list as plain text fields, along with a type tag and two
 * boolean flags for selection state. Every waybill value, counts and amounts included, is stored
 * and returned as a String exactly as set, with no parsing or checks. One object therefore carries
 * both the waybill data and its row selection state.
 */
package com.renvanix.warehous.modules.program.entity;

public class TransferEntity {
    /**
     * Fields have package access, so classes in this package, including the subclass, can read and
     * write them without the accessors.
     */
    String FTID;//提单号
    String GNo;//标签
    String FTDate;//开单日期
    String Bst;//始发站
    String Est;//目的地
    String Shipper;//托运人
    String Csige;//收货人
    String FName;//货物名称
    /**
     * Quantity, weight, volume and collection amount are text, so any arithmetic on them needs
     * parsing first; an unset one is null.
     */
    String Qty;//件数
    String Weight;//重量
    String Volume;//体积
    String FCod;//代收款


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


    public String getQty() {
        return Qty;
    }

    public void setQty(String value) {
        this.Qty = value;
    }


    public String getWeight() {
        return Weight;
    }

    public void setWeight(String value) {
        this.Weight = value;
    }


    public String getVolume() {
        return Volume;
    }

    public void setVolume(String value) {
        this.Volume = value;
    }

    public String getFCod() {
        return FCod;
    }

    public void setFCod(String value) {
        this.FCod = value;
    }

    String ttype;

    public String getTtype() {
        return ttype;
    }

    public void setTtype(String ttype) {
        this.ttype = ttype;
    }
    /**
     * Defaults to false; the isSelect/setSelect pair follows boolean bean naming, so the bean
     * property is "select".
     */
    boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
    /**
     * Also defaults to false and is independent of isSelect; setting one never changes the other.
     */
    boolean isShowCheck;

    public boolean isShowCheck() {
        return isShowCheck;
    }

    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
    }
}

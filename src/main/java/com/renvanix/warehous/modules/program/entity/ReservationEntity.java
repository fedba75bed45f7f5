/*
 * Holds one reservation header: ids, a goods summary, shipper contact, status and submission
 * fields, plus a selection flag. Several string fields start as empty strings instead of null, so
 * their getters return "" until set, while the rest default to null or zero. All accessors store
 * values without validation, and isCheck and setCheck follow bean naming for a boolean property.
 */
package com.renvanix.warehous.modules.program.entity;

public class ReservationEntity{

    /**
     * Most fields have no access modifier and are visible to the whole package; the last five are
     * private.
     */
    String OrderId;

    String OName;

    /**
     * Qty is a double here but an int in ReservationEntryEntity, so copying an entry's Qty here
     * widens it, while the reverse needs a cast that drops the fraction, e.g. 3.7 becomes 3.
     */
    double Qty;

    double Weight;

    double Volume;

    /**
     * OGValue is a string, while ReservationEntryEntity keeps GValue as a double, so moving a
     * value between them needs parsing or formatting.
     */
    String OGValue;

    String Shipper;

    /**
     * Dates and times are stored as strings with no format check.
     */
    String OrderDate;

    String ShipPhone;

    String ShipCompany;

    String Remark;

    String OStatus;

    String AddSite;

    String AddTime;

    String SubStatus;

    String SubMan;

    String SubTime;

    String Bst;

    String Est;

    /**
     * Initialised to "", so getEndRegion returns an empty string rather than null when no value
     * was supplied; calling the setter with null still replaces it with null.
     */
    String EndRegion="";

    String OCustContract="";

    /**
     * Because of the is prefix, the accessors are isCheck and setCheck; it defaults to false.
     */
    boolean isCheck;

    /**
     * Private, unlike the fields above, so other classes reach it only through the accessors.
     * STType has no initialiser and stays null until set, while the other private strings start as
     * "".
     */
    private String STID = "";
    private String STType;

    private String FTID = "";

    private String FKContent = "";

    private String HFContent = "";

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getOCustContract() {
        return OCustContract;
    }

    public void setOCustContract(String oCustContract) {
        OCustContract = oCustContract;
    }

    public String getBst() {
        return Bst;
    }

    public void setBst(String bst) {
        Bst = bst;
    }

    public String getEst() {
        return Est;
    }

    public void setEst(String est) {
        Est = est;
    }

    public String getEndRegion() {
        return EndRegion;
    }

    public void setEndRegion(String endRegion) {
        EndRegion = endRegion;
    }

    public String getOName() {
        return OName;
    }

    public void setOName(String OName) {
        this.OName = OName;
    }

    public double getQty() {
        return Qty;
    }

    public void setQty(double qty) {
        Qty = qty;
    }

    public double getWeight() {
        return Weight;
    }

    public void setWeight(double weight) {
        Weight = weight;
    }

    public double getVolume() {
        return Volume;
    }

    public void setVolume(double volume) {
        Volume = volume;
    }

    public String getOGValue() {
        return OGValue;
    }

    public void setOGValue(String OGValue) {
        this.OGValue = OGValue;
    }

    public String getShipper() {
        return Shipper;
    }

    public void setShipper(String shipper) {
        Shipper = shipper;
    }

    public String getShipPhone() {
        return ShipPhone;
    }

    public void setShipPhone(String shipPhone) {
        ShipPhone = shipPhone;
    }

    public String getShipCompany() {
        return ShipCompany;
    }

    public void setShipCompany(String shipCompany) {
        ShipCompany = shipCompany;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getOStatus() {
        return OStatus;
    }

    public void setOStatus(String OStatus) {
        this.OStatus = OStatus;
    }

    public String getAddSite() {
        return AddSite;
    }

    public void setAddSite(String addSite) {
        AddSite = addSite;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getSubStatus() {
        return SubStatus;
    }

    public void setSubStatus(String subStatus) {
        SubStatus = subStatus;
    }

    public String getSubMan() {
        return SubMan;
    }

    public void setSubMan(String subMan) {
        SubMan = subMan;
    }

    public String getSubTime() {
        return SubTime;
    }

    public void setSubTime(String subTime) {
        SubTime = subTime;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getSTID() {
        return STID;
    }

    public void setSTID(String STID) {
        this.STID = STID;
    }

    public String getSTType() {
        return STType;
    }

    public void setSTType(String STType) {
        this.STType = STType;
    }

    public String getFTID() {
        return FTID;
    }

    public void setFTID(String FTID) {
        this.FTID = FTID;
    }

    public String getFKContent() {
        return FKContent;
    }

    public void setFKContent(String FKContent) {
        this.FKContent = FKContent;
    }

    public String getHFContent() {
        return HFContent;
    }

    public void setHFContent(String HFContent) {
        this.HFContent = HFContent;
    }
}

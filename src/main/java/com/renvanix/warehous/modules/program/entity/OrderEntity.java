/*
 * Mutable record of one order's text and numeric data: ids and dates, contact strings for Csige
 * and the shipper, payment, delivery and status strings, a run of double fee amounts, goods count,
 * weight and volume, car and driver strings, and three bank strings. Every method is a plain
 * getter or setter and the class computes nothing, so FTotal does not follow the other fees;
 * whoever fills the object must set it. Fields and accessors are interleaved, which has no effect
 * on behaviour. Numeric fields start at zero and most strings at null.
 */
package com.renvanix.warehous.modules.program.entity;

public class OrderEntity {
    /**
     * Date and time values are kept as strings, so no parsing or ordering happens here; callers
     * get back exactly the text that was set.
     */
    String AddTime;
    String OrderDate;
    String OrderID;
    String OName;

    public String getOCustContract() {
        return OCustContract;
    }

    public void setOCustContract(String OCustContract) {
        this.OCustContract = OCustContract;
    }

    String OCustContract; //合同号
    String Bst;
    String Est;
    String Csige;
    /**
     * CsigeCompany and DeliveType start as empty strings, unlike the other string fields. For
     * example, on a new object getCsigeCompany() returns "" while getCsige() returns null.
     */
    String CsigeCompany = "";

    public String getDeliveType() {
        return DeliveType;
    }

    public void setDeliveType(String deliveType) {
        DeliveType = deliveType;
    }

    String DeliveType = "";//送货方式

    public String getCsigeCompany() {
        return CsigeCompany;
    }

    public void setCsigeCompany(String csigeCompany) {
        CsigeCompany = csigeCompany;
    }

    /**
     * These fields are package-private, like nearly all fields here, so same-package code can read
     * or change them without the accessors.
     */
    String CsigTel;
    String CsigPhone;
    String Payment;

    public double getFGCrane() {
        return FGCrane;
    }

    public void setFGCrane(double FGCrane) {
        this.FGCrane = FGCrane;
    }

    /**
     * Every fee field is a double defaulting to 0.0, so an unset fee and a fee of zero look the
     * same to a reader.
     */
    double FGCrane;//高吊

    String Model;//车型

    double FBasic;
    double FCash;
    double FCarry;
    double FBack;
    double FMonth;
    double FCoddel;
    /**
     * Setting a component fee leaves FTotal unchanged. For example, with FBasic 10 and FDelive 5
     * set, getFTotal() still returns 0.0 until setFTotal is called.
     */
    double FTotal;

    /**
     * FDValue, FISafe and GValue are separate doubles. Nothing here derives one from another, so
     * setting a declared value does not produce an insurance fee by itself.
     */
    double FDValue;//增值服务费
    double FISafe;//保险费
    double GValue;//声明价值


    double FMianDan;//上楼费


    double FLoad;//装货
    double FUnLoad;//卸货
    double FCod;//代收货款
    double FDelive;//送货费
    double FOther;//其他费用

    /**
     * The only private field in the class, so from other classes it is reachable only through
     * getOStatus and setOStatus.
     */
    private String OStatus;//作废状态

    public String getOStatus() {
        return OStatus;
    }

    public void setOStatus(String OStatus) {
        this.OStatus = OStatus;
    }

    public double getFMianDan() {
        return FMianDan;
    }

    public void setFMianDan(double FMianDan) {
        this.FMianDan = FMianDan;
    }

    public double getFDValue() {
        return FDValue;
    }

    public void setFDValue(double FDValue) {
        this.FDValue = FDValue;
    }

    public double getFISafe() {
        return FISafe;
    }

    public void setFISafe(double FISafe) {
        this.FISafe = FISafe;
    }

    public double getGValue() {
        return GValue;
    }

    public void setGValue(double GValue) {
        this.GValue = GValue;
    }

    public String getOSalseMan() {
        return OSalseMan;
    }

    public void setOSalseMan(String OSalseMan) {
        this.OSalseMan = OSalseMan;
    }

    String OSalseMan;

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public double getFCod() {
        return FCod;
    }

    public void setFCod(double FCod) {
        this.FCod = FCod;
    }

    public double getFLoad() {
        return FLoad;
    }

    public void setFLoad(double FLoad) {
        this.FLoad = FLoad;
    }

    public double getFUnLoad() {
        return FUnLoad;
    }

    public void setFUnLoad(double FUnLoad) {
        this.FUnLoad = FUnLoad;
    }

    public double getFDelive() {
        return FDelive;
    }

    public void setFDelive(double FDelive) {
        this.FDelive = FDelive;
    }

    public double getFOther() {
        return FOther;
    }

    public void setFOther(double FOther) {
        this.FOther = FOther;
    }

    public String getCsigAddress() {
        return CsigAddress;
    }

    public void setCsigAddress(String csigAddress) {
        CsigAddress = csigAddress;
    }

    String CsigAddress;

    String ShipType;
    String BackType;
    String Remark;

    /**
     * Getters return the stored reference or value unchanged and setters overwrite it, with no
     * null or range checks anywhere in the class.
     */
    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getOName() {
        return OName;
    }

    public void setOName(String OName) {
        this.OName = OName;
    }

    public String getBst() {
        return Bst;
    }

    /**
     * Bst and Est are opaque strings to this class; it neither compares nor validates them.
     */
    public void setBst(String bst) {
        Bst = bst;
    }

    public String getEst() {
        return Est;
    }

    public void setEst(String est) {
        Est = est;
    }

    public String getShipper() {
        return Shipper;
    }

    public void setShipper(String shipper) {
        Shipper = shipper;
    }

    public String getShipTel() {
        return ShipTel;
    }

    public void setShipTel(String shipTel) {
        ShipTel = shipTel;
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

    public String getCsige() {
        return Csige;
    }

    public void setCsige(String csige) {
        Csige = csige;
    }

    public String getCsigTel() {
        return CsigTel;
    }

    public void setCsigTel(String csigTel) {
        CsigTel = csigTel;
    }

    public String getCsigPhone() {
        return CsigPhone;
    }

    public void setCsigPhone(String csigPhone) {
        CsigPhone = csigPhone;
    }

    public String getPayment() {
        return Payment;
    }

    public void setPayment(String payment) {
        Payment = payment;
    }

    public double getFBasic() {
        return FBasic;
    }

    public void setFBasic(double FBasic) {
        this.FBasic = FBasic;
    }

    public double getFCash() {
        return FCash;
    }

    public void setFCash(double FCash) {
        this.FCash = FCash;
    }

    public double getFCarry() {
        return FCarry;
    }

    public void setFCarry(double FCarry) {
        this.FCarry = FCarry;
    }

    public double getFBack() {
        return FBack;
    }

    public void setFBack(double FBack) {
        this.FBack = FBack;
    }

    public double getFMonth() {
        return FMonth;
    }

    public void setFMonth(double FMonth) {
        this.FMonth = FMonth;
    }

    public double getFCoddel() {
        return FCoddel;
    }

    public void setFCoddel(double FCoddel) {
        this.FCoddel = FCoddel;
    }

    public double getFTotal() {
        return FTotal;
    }

    public void setFTotal(double FTotal) {
        this.FTotal = FTotal;
    }

    public String getShipType() {
        return ShipType;
    }

    public void setShipType(String shipType) {
        ShipType = shipType;
    }

    public String getBackType() {
        return BackType;
    }

    public void setBackType(String backType) {
        BackType = backType;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public String getPack() {
        return Pack;
    }

    public void setPack(String pack) {
        Pack = pack;
    }

    public double getWeight() {
        return Weight;
    }

    /**
     * Setters like setWeight accept any double, including negatives and NaN, since nothing here
     * checks them.
     */
    public void setWeight(double weight) {
        Weight = weight;
    }

    public double getVolume() {
        return Volume;
    }

    public void setVolume(double volume) {
        Volume = volume;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getCarNo() {
        return CarNo;
    }

    public void setCarNo(String carNo) {
        CarNo = carNo;
    }

    public String getDriver() {
        return Driver;
    }

    public void setDriver(String driver) {
        Driver = driver;
    }

    public String getDriverTel() {
        return DriverTel;
    }

    public void setDriverTel(String driverTel) {
        DriverTel = driverTel;
    }

    /**
     * CarMoney is a String, unlike the double fee fields, so any arithmetic on it requires the
     * caller to parse the text first.
     */
    public String getCarMoney() {
        return CarMoney;
    }

    public void setCarMoney(String carMoney) {
        CarMoney = carMoney;
    }

    public String getAddSite() {
        return AddSite;
    }

    public void setAddSite(String addSite) {
        AddSite = addSite;
    }

    public String getLType() {
        return LType;
    }

    public void setLType(String LType) {
        this.LType = LType;
    }

    String CarNo;
    String Driver;
    String DriverTel;
    String CarMoney;
    String AddSite;

    /**
     * Qty is an int, so piece counts are whole numbers; Weight and Volume are doubles and take
     * fractions.
     */
    int Qty;
    String Pack;
    double Weight;
    double Volume;

    /**
     * LType and the three L-prefixed bank fields below are plain strings, with no format check on
     * any of them.
     */
    String LType;

    public String getLBank() {
        return LBank;
    }

    public void setLBank(String LBank) {
        this.LBank = LBank;
    }

    public String getLBankCard() {
        return LBankCard;
    }

    public void setLBankCard(String LBankCard) {
        this.LBankCard = LBankCard;
    }

    public String getLBankMan() {
        return LBankMan;
    }

    public void setLBankMan(String LBankMan) {
        this.LBankMan = LBankMan;
    }

    String LBank;
    /**
     * The card number is kept as a String, so leading zeros and long digit runs survive unchanged,
     * which a numeric type would not guarantee.
     */
    String LBankCard;
    String LBankMan;

    /**
     * The shipper fields are declared last, after the accessors that use them; Java resolves
     * fields regardless of declaration order.
     */
    String Shipper;
    String ShipTel;
    String ShipPhone;
    String ShipCompany;
    String ShipAddress;

    public String getShipAddress() {
        return ShipAddress;
    }

    public void setShipAddress(String shipAddress) {
        ShipAddress = shipAddress;
    }
}

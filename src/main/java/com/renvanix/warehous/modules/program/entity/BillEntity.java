/*
 * Carries one shipping bill as a flat, mutable record: the start and end sites, shipper and
 * consignee details, counts, weight and volume, many fee amounts with their settlement flags, and
 * screen-side values such as StatusValue and selectStatus. Each accessor only reads or writes its
 * own field. Nothing checks a value or derives one field from another, so callers must keep Status
 * and StatusValue in step themselves, for example through toStatusValue. Some String fields start
 * as "" and others as null, which matters to any code that calls string methods on a getter's
 * result.
 */
package com.renvanix.warehous.modules.program.entity;

import java.io.Serializable;

/**
 * 实体类
 */
public class BillEntity implements Serializable, Cloneable{
    /**
     * A fixed value, so the serialized form is matched against this number and not a hash of the
     * class shape. During deserialization this class's constructor and field initializers do not
     * run, so a field missing from the stream comes back as null, 0 or false, not the "" or "0"
     * given below.
     */
    private static final long serialVersionUID = 1035785090689608526L;
    /**
     * Starts as "", so a new bill returns "" from getFTID, not null.
     */
    String FTID = "";
    /**
     * No initializer, so getFTDate returns null until it is set.
     */
    String FTDate;
    //始发网点
    String Bst;
    //等发网点
    String Est = "";
    //发货人
    String Shipper = "";
    //发货人电话
    String ShipPhone = "";
    //发货人phone
    String ShipTel = "";
    //发货人地址
    String ShipAddress;
    //发货人公司
    String ShipCompany;
    //省/市/区
    String ShipProvince;
    /**
     * ShipCity and ShipCounty start null, unlike ShipPhone and ShipTel above, which start as "".
     */
    String ShipCity;
    String ShipCounty;
    //收货人
    String Csige = "";
    String CsigAddress;
    /**
     * Both consignee phone fields start as ""; the address, company and region fields around them
     * start null.
     */
    String CsigTel = "";
    String CsigPhone = "";
    String CsigeCompany;
    String CsigProvince;
    String CsigCity;
    String CsigCounty;
    //付款方式,托运类型,发货人证件号,收货人证件号,类型名称
    String Payment, FName = "", ShipIDCard, CsigeIDCard, ShipType, DeliveType;
    //单号发的状态
    String Status = "", FTType;
    //统计合计
    int Qty;
    double Weight;
    double Volume;
    //目的网点
    String LEndSite, LLine, BackType, Pack;
    /**
     * Three unit prices, all 0.0 until set; nothing in this class multiplies them by Qty, Weight
     * or Volume.
     */
    double FTVolumePrice, FTWeightPrice, FTQtyPrice;
    //实际付款
    String FTEntrys;
    //收款方
    String FCustContract = "";
    //发票
    int IsInvoice;
    /**
     * All default to 0.0. Being doubles, sums of these amounts carry binary rounding (0.1 + 0.2
     * gives 0.30000000000000004), so a caller that compares totals or shows them to the cent needs
     * to round first.
     */
    double FAdvance, FCod, FGTransfer, FPack, FGWeighing, FField1, FDelive, FISafe, FDDHK, FCash, FBasic, FCarry, FBack, FTotal, FRebate, FMonth, FCoddle, FReceipt, FDValue, FCoddel, LRecGoodsMoney;
    /**
     * Only GNo starts as ""; SaleMan, Remark and the three L-prefixed bank fields start null.
     */
    String SaleMan, GNo = "", Remark, LBank, LBankCard, LBankMan;
    //状态
    int FCashStatus;
    /**
     * Settlement flags held as plain ints; all start at 0 and no range is enforced by the setters.
     */
    int FCarryStatus;
    int FBackStatus;
    int FMonthStatus;
    int FCodStatus;
    //销账和返现的状态
    String FDFStatus = "", FRbStatus = "", VDate = "", SignImage = "", OrderID;
    double FOther;
    double FLoad;
    double FGForlift;
    double FGUnLoad;
    double LFTTranMoney;
    double FGCrane;
    //地址
    String Addsite;
    //操作人
    String AddMan, AddTime;
    /**
     * FMianDan is a String that starts as "0", not a number, so comparisons must use string
     * equality.
     */
    String FMianDan = "0", LRecDriver = "", LRecCarNo = "";
    /**
     * Its only accessors are isWaitNotice and setWaitNotice; the value is a String and starts as
     * "".
     */
    String WaitNotice = "";
    double FCarrySS;
    //是否显示退货
    int IsBack;
    //是否显示车型
    String FGCarModel = "";

    public String getFGCarModel() {
        return FGCarModel;
    }

    public void setFGCarModel(String FGCarModel) {
        this.FGCarModel = FGCarModel;
    }

    /**
     * Despite the is-prefix, this returns the stored String as is, "" if never set.
     */
    public String isWaitNotice() {
        return WaitNotice;
    }

    public void setWaitNotice(String waitNotice) {
        WaitNotice = waitNotice;
    }

    //强制签名
    String SVIP;

    public String getSignImage() {
        return SignImage;
    }

    public void setSignImage(String signImage) {
        SignImage = signImage;
    }

    /**
     * Returns "" when never set, because VDate is initialized above.
     */
    public String getVDate() {

        return VDate;
    }

    public void setVDate(String VDate) {
        this.VDate = VDate;
    }

    public String getLRecCarNo() {
        return LRecCarNo;
    }

    public void setLRecCarNo(String LRecCarNo) {
        this.LRecCarNo = LRecCarNo;
    }

    public String getLRecDriver() {
        return LRecDriver;
    }

    public void setLRecDriver(String LRecDriver) {
        this.LRecDriver = LRecDriver;
    }


    /**
     * Returns the string "0" for a new bill until a setter changes it.
     */
    public String getFMianDan() {
        return FMianDan;
    }

    public void setFMianDan(String FMianDan) {
        this.FMianDan = FMianDan;
    }

    public double getFCarrySS() {
        return FCarrySS;
    }

    public void setFCarrySS(double FCarrySS) {
        this.FCarrySS = FCarrySS;
    }

    public String getFDFStatus() {
        return FDFStatus;
    }

    public void setFDFStatus(String FDFStatus) {
        this.FDFStatus = FDFStatus;
    }

    public String getFRbStatus() {
        return FRbStatus;
    }

    public void setFRbStatus(String FRbStatus) {
        this.FRbStatus = FRbStatus;
    }

    /**
     * Returns "" for a new bill, never null unless null is passed to setFTID.
     */
    public String getFTID() {
        return FTID;
    }

    public void setFTID(String FTID) {
        this.FTID = FTID;
    }

    public String getFTDate() {
        return FTDate;
    }

    public void setFTDate(String FTDate) {
        this.FTDate = FTDate;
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

    public String getShipTel() {
        return ShipTel;
    }

    public void setShipTel(String shipTel) {
        ShipTel = shipTel;
    }

    public String getShipAddress() {
        return ShipAddress;
    }

    public void setShipAddress(String shipAddress) {
        ShipAddress = shipAddress;
    }

    public String getShipCompany() {
        return ShipCompany;
    }

    public void setShipCompany(String shipCompany) {
        ShipCompany = shipCompany;
    }

    public String getShipProvince() {
        return ShipProvince;
    }

    public void setShipProvince(String shipProvince) {
        ShipProvince = shipProvince;
    }

    public String getShipCity() {
        return ShipCity;
    }

    public void setShipCity(String shipCity) {
        ShipCity = shipCity;
    }

    public String getShipCounty() {
        return ShipCounty;
    }

    public void setShipCounty(String shipCounty) {
        ShipCounty = shipCounty;
    }

    public String getCsige() {
        return Csige;
    }

    public void setCsige(String csige) {
        Csige = csige;
    }

    public String getCsigAddress() {
        return CsigAddress;
    }

    public void setCsigAddress(String csigAddress) {
        CsigAddress = csigAddress;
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

    public String getCsigeCompany() {
        return CsigeCompany;
    }

    public void setCsigeCompany(String csigeCompany) {
        CsigeCompany = csigeCompany;
    }

    public String getCsigProvince() {
        return CsigProvince;
    }

    public void setCsigProvince(String csigProvince) {
        CsigProvince = csigProvince;
    }

    public String getCsigCity() {
        return CsigCity;
    }

    public void setCsigCity(String csigCity) {
        CsigCity = csigCity;
    }

    public String getCsigCounty() {
        return CsigCounty;
    }

    public void setCsigCounty(String csigCounty) {
        CsigCounty = csigCounty;
    }

    public String getPayment() {
        return Payment;
    }

    public void setPayment(String payment) {
        Payment = payment;
    }

    public String getFName() {
        return FName;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }

    /**
     * Holds the raw code string that toStatusValue maps; it is "" on a new bill.
     */
    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Not filled from Status by this class; it stays null until setStatusValue is called.
     */
    String StatusValue;

    /**
     * Returns null on a fresh bill, even though Status already holds "".
     */
    public String getStatusValue() {
        return StatusValue;
    }

    public void setStatusValue(String statusValue) {
        StatusValue = statusValue;
    }

    public String getLEndSite() {
        return LEndSite;
    }

    public void setLEndSite(String LEndSite) {
        this.LEndSite = LEndSite;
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

    public String getShipType() {
        return ShipType;
    }

    public void setShipType(String shipType) {
        ShipType = shipType;
    }

    public String getDeliveType() {
        return DeliveType;
    }

    public void setDeliveType(String deliveType) {
        DeliveType = deliveType;
    }

    public String getFTType() {
        return FTType;
    }

    public void setFTType(String FTType) {
        this.FTType = FTType;
    }

    public String getLLine() {
        return LLine;
    }

    public void setLLine(String LLine) {
        this.LLine = LLine;
    }

    public String getBackType() {
        return BackType;
    }

    public void setBackType(String backType) {
        BackType = backType;
    }

    public String getPack() {
        return Pack;
    }

    public void setPack(String pack) {
        Pack = pack;
    }

    public String getFTEntrys() {
        return FTEntrys;
    }

    public void setFTEntrys(String FTEntrys) {
        this.FTEntrys = FTEntrys;
    }

    public double getFRebate() {
        return FRebate;
    }

    public void setFRebate(double FRebate) {
        this.FRebate = FRebate;
    }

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

    public String getGNo() {
        return GNo;
    }

    public void setGNo(String GNo) {
        this.GNo = GNo;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getSaleMan() {
        return SaleMan;
    }

    public void setSaleMan(String saleMan) {
        SaleMan = saleMan;
    }

    public double getFOther() {
        return FOther;
    }

    public void setFOther(double FOther) {
        this.FOther = FOther;
    }

    public double getFBasic() {
        return FBasic;
    }

    public void setFBasic(double FBasic) {
        this.FBasic = FBasic;
    }

    public double getFTotal() {
        return FTotal;
    }

    public void setFTotal(double FTotal) {
        this.FTotal = FTotal;
    }

    public double getFAdvance() {
        return FAdvance;
    }

    public void setFAdvance(double FAdvance) {
        this.FAdvance = FAdvance;
    }

    public double getFCod() {
        return FCod;
    }

    public void setFCod(double FCod) {
        this.FCod = FCod;
    }

    public double getFGTransfer() {
        return FGTransfer;
    }

    public void setFGTransfer(double FGTransfer) {
        this.FGTransfer = FGTransfer;
    }

    public double getFPack() {
        return FPack;
    }

    public void setFPack(double FPack) {
        this.FPack = FPack;
    }

    public double getFGWeighing() {
        return FGWeighing;
    }

    public void setFGWeighing(double FGWeighing) {
        this.FGWeighing = FGWeighing;
    }

    public double getFField1() {
        return FField1;
    }

    public void setFField1(double FField1) {
        this.FField1 = FField1;
    }

    public double getFDelive() {
        return FDelive;
    }

    public void setFDelive(double FDelive) {
        this.FDelive = FDelive;
    }

    public double getFISafe() {
        return FISafe;
    }

    public void setFISafe(double FISafe) {
        this.FISafe = FISafe;
    }

    public double getFDDHK() {
        return FDDHK;
    }

    public void setFDDHK(double FDDHK) {
        this.FDDHK = FDDHK;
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

    public double getFCoddle() {
        return FCoddle;
    }

    public void setFCoddle(double FCoddle) {
        this.FCoddle = FCoddle;
    }

    public double getFReceipt() {
        return FReceipt;
    }

    public void setFReceipt(double FReceipt) {
        this.FReceipt = FReceipt;
    }

    public double getFDValue() {
        return FDValue;
    }

    public void setFDValue(double FDValue) {
        this.FDValue = FDValue;
    }

    public double getFCoddel() {
        return FCoddel;
    }

    public void setFCoddel(double FCoddel) {
        this.FCoddel = FCoddel;
    }

    public double getFTVolumePrice() {
        return FTVolumePrice;
    }

    public void setFTVolumePrice(double FTVolumePrice) {
        this.FTVolumePrice = FTVolumePrice;
    }

    public double getFTWeightPrice() {
        return FTWeightPrice;
    }

    public void setFTWeightPrice(double FTWeightPrice) {
        this.FTWeightPrice = FTWeightPrice;
    }

    public double getFTQtyPrice() {
        return FTQtyPrice;
    }

    public void setFTQtyPrice(double FTQtyPrice) {
        this.FTQtyPrice = FTQtyPrice;
    }

    /**
     * 0 when unset; an int, so counts above Integer.MAX_VALUE wrap around when set through
     * arithmetic.
     */
    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    /**
     * A per-row selection mark that defaults to false.
     */
    public boolean isSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }

    //是否选中
    boolean selectStatus;

    public String getShipIDCard() {
        return ShipIDCard;
    }

    public void setShipIDCard(String shipIDCard) {
        ShipIDCard = shipIDCard;
    }

    public String getCsigeIDCard() {
        return CsigeIDCard;
    }

    public void setCsigeIDCard(String csigeIDCard) {
        CsigeIDCard = csigeIDCard;
    }

    /**
     * Maps a status code string to its display label through an exact string switch over "0" to
     * "19". The label is returned and not stored, so callers store it with setStatusValue. An
     * unknown code such as "20", "" or " 1" (with a space) goes to default and keeps the initial
     * label, the same one "0" gives. A null argument throws NullPointerException, because
     * switching on a null String does so.
     */
    public static String toStatusValue(String status) {
        // Preset so that any code not matched below returns the same label as "0".
        String statusValue = "\u5728\u5e93\u5b58";
        // Matching uses String.equals, so "01" or "1.0" do not hit case "1".
        switch (status) {
            case "0":
                statusValue = "\u5728\u5e93\u5b58";
                break;
            case "1":
                statusValue = "\u5728\u9014\u4e2d";
                break;
            case "2":
                statusValue = "\u5df2\u5230\u8fbe";
                break;
            case "3":
                statusValue = "\u5916\u53d1\u7b7e\u6536";
                break;
            case "4":
                statusValue = "\u672c\u5730\u5916\u53d1";
                break;
            case "5":
                statusValue = "\u90e8\u5206\u53d1\u8f66";
                break;
            case "6":
                statusValue = "\u90e8\u5206\u5230\u8fbe";
                break;
            case "7":
                statusValue = "\u90e8\u5206\u7b7e\u6536";
                break;
            case "8":
                statusValue = "\u81ea\u63d0\u7b7e\u6536";
                break;
            case "9":
                statusValue = "\u5df2\u9001\u8d27";
                break;
            case "10":
                statusValue = "\u9001\u8d27\u7b7e\u6536";
                break;
            case "11":
                statusValue = "\u7ec8\u7aef\u5916\u53d1";
                break;
            case "12":
                statusValue = "\u77ed\u9a73\u4e2d";
                break;
            case "13":
                statusValue = "\u77ed\u9a73\u5230\u8fbe";
                break;
            case "14":
                statusValue = "\u8f6c\u9001\u4e2d";
                break;
            case "15":
                statusValue = "\u8f6c\u9001\u5230\u8fbe";
                break;
            case "16":
                statusValue = "\u90e8\u5206\u9001\u8d27";
                break;
            case "17":
                statusValue = "\u76f4\u9001\u7b7e\u6536";
                break;
            case "18":
                statusValue = "\u5df2\u9000\u8d27";
                break;
            case "19":
                statusValue = "\u5df2\u6d3e\u5355";
                break;
            // Leaves statusValue at its preset value, so unknown codes never return null.
            default:
                break;
        }
        // Returns one of twenty fixed labels; case "0" and default give the same result.
        return statusValue;
    }

    public String getSVIP() {
        return SVIP;
    }

    public void setSVIP(String SVIP) {
        this.SVIP = SVIP;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    //合同号保存
    String Model;

    /**
     * Returns the int flag, 0 unless set.
     */
    public int getIsBack() {
        return IsBack;
    }

    public void setIsBack(int isBack) {
        IsBack = isBack;
    }

    public String getFCustContract() {
        return FCustContract;
    }

    public void setFCustContract(String FCustContract) {
        this.FCustContract = FCustContract;
    }

    public double getFLoad() {
        return FLoad;
    }

    public void setFLoad(double FLoad) {
        this.FLoad = FLoad;
    }

    public double getFGForlift() {
        return FGForlift;
    }

    public void setFGForlift(double FGForlift) {
        this.FGForlift = FGForlift;
    }

    public double getFGUnLoad() {
        return FGUnLoad;
    }

    public void setFGUnLoad(double FGUnLoad) {
        this.FGUnLoad = FGUnLoad;
    }

    public double getLRecGoodsMoney() {
        return LRecGoodsMoney;
    }

    public void setLRecGoodsMoney(double LRecGoodsMoney) {
        this.LRecGoodsMoney = LRecGoodsMoney;
    }

    public int getIsInvoice() {
        return IsInvoice;
    }

    public void setIsInvoice(int isInvoice) {
        IsInvoice = isInvoice;
    }

    public String getAddMan() {
        return AddMan;
    }

    public void setAddMan(String addMan) {
        AddMan = addMan;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public int getFCashStatus() {
        return FCashStatus;
    }

    public void setFCashStatus(int FCashStatus) {
        this.FCashStatus = FCashStatus;
    }

    public int getFCarryStatus() {
        return FCarryStatus;
    }

    public void setFCarryStatus(int FCarryStatus) {
        this.FCarryStatus = FCarryStatus;
    }

    public int getFBackStatus() {
        return FBackStatus;
    }

    public void setFBackStatus(int FBackStatus) {
        this.FBackStatus = FBackStatus;
    }

    public int getFMonthStatus() {
        return FMonthStatus;
    }

    public void setFMonthStatus(int FMonthStatus) {
        this.FMonthStatus = FMonthStatus;
    }

    public int getFCodStatus() {
        return FCodStatus;
    }

    public void setFCodStatus(int FCodStatus) {
        this.FCodStatus = FCodStatus;
    }

    public double getFGCrane() {
        return FGCrane;
    }

    public void setFGCrane(double FGCrane) {
        this.FGCrane = FGCrane;
    }

    public String getAddsite() {
        return Addsite;
    }

    public void setAddsite(String addsite) {
        Addsite = addsite;
    }

    public double getLFTTranMoney() {
        return LFTTranMoney;
    }

    public void setLFTTranMoney(double LFTTranMoney) {
        this.LFTTranMoney = LFTTranMoney;
    }

    /**
     * Named isInsure/setInsure, so bean introspection sees the property as insure, not isInsure.
     */
    public boolean isInsure() {
        return IsInsure;
    }

    public void setInsure(boolean insure) {
        IsInsure = insure;
    }

    //是否保价
    boolean IsInsure;

    public String getUserGNoSerNoId() {
        return UserGNoSerNoId;
    }

    public void setUserGNoSerNoId(String userGNoSerNoId) {
        UserGNoSerNoId = userGNoSerNoId;
    }

    public String getUserGNoSerNo() {
        return UserGNoSerNo;
    }

    public void setUserGNoSerNo(String userGNoSerNo) {
        UserGNoSerNo = userGNoSerNo;
    }

    /**
     * This field and UserGNoSerNo are stored separately, and nothing here ties one to the other.
     */
    String UserGNoSerNoId;

    public String getBstPayCodeUrl() {
        return BstPayCodeUrl;
    }

    public void setBstPayCodeUrl(String bstPayCodeUrl) {
        BstPayCodeUrl = bstPayCodeUrl;
    }

    public String getEstPayCodeUrl() {
        return EstPayCodeUrl;
    }

    public void setEstPayCodeUrl(String estPayCodeUrl) {
        EstPayCodeUrl = estPayCodeUrl;
    }

    String UserGNoSerNo;
    /**
     * These two URL strings start null; BillResult2Entity has fields with the same names.
     */
    String BstPayCodeUrl;
    String EstPayCodeUrl;

    /**
     * Returns a shallow copy with the runtime type of the receiver, so subclass fields such as
     * IsBackStr or the Excel strings are copied too. Every field here is a primitive or a String,
     * and Strings cannot be changed, so editing the copy through setters leaves the original as it
     * was.
     */
    @Override
    public Object clone() {

        BillEntity copy = null;
        try {
            // Object.clone copies every field bit for bit; because the class implements Cloneable,
            // this call does not throw for BillEntity or its subclasses.
            copy = (BillEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            // Only prints the trace; copy stays null, so in that case the method would return
            // null.
            e.printStackTrace();
        }
        return copy;
    }
}

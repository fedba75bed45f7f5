/*
 * Holds the values of one printable record as a flat, serializable set of fields with plain
 * getters and setters, plus one computation, toCalculationInsideFields, that derives two totals
 * from other fields. Callers fill the fields through the setters, or directly from the same
 * package because the fields are package-private. They may then call toCalculationInsideFields
 * once FCarry, FCod and total are set, and afterwards read the values back through the getters.
 * Quantities, weights, volumes and money are mostly kept as text, and only the computation method
 * parses any of them. The instance's own fields are the only state, with no validation or
 * synchronization around them.
 */
package com.selnorel.smart.printer.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No field except serialVersionUID has an access modifier, so any class in this package can read
 * or write it without the accessors. Each accessor only returns or stores the field as given, with
 * no copying, trimming, null handling or range checks. A setter therefore accepts null even for
 * fields that start out as "".
 */
public class DataEntity implements Serializable {
    /**
     * Keeping this constant unchanged lets Java serialization read streams written before fields
     * were added or removed, because unknown fields are skipped and missing ones get defaults.
     * Changing the value makes reading those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -3007189160350396768L;

    /**
     * BarCode is a separate field from the lowercase barcode declared further down. They have
     * distinct accessor pairs, getBarCode and getBarcode, and nothing in the class copies one into
     * the other, so setting one leaves the other untouched.
     */
    String BarCode;
    String SourceNo;
    /**
     * CustomerName and the lowercase customername are two independent fields. getCustomerName and
     * getCustomername differ only in letter case, so pick the accessor that matches the field the
     * printed layout expects.
     */
    String CustomerName;
    String DeliveType;
    String ShipType;
    String FTID;
    String VDate;
    String GNo;
    String Shipper;
    String Csige;
    String Company;
    String LEndSite;
    String ShipAddress;
    String CsigAddress;
    String LEndSiteNo;
    String BstNo;
    String CsigeCompany;
    String Est;
    String Payment;
    String BackType;
    String ShipPhone;
    String CsigPhone;
    String ShipTel;
    String CsigTel;
    /**
     * ShipPhoneOrTel is stored on its own. Nothing here combines ShipPhone and ShipTel into it, so
     * it stays null unless a caller sets it explicitly.
     */
    String ShipPhoneOrTel;
    /**
     * CsigPhoneOrTel works the same way: CsigPhone and CsigTel are never merged into it by this
     * class.
     */
    String CsigPhoneOrTel;
    String ShipIDCard;
    String CsigeIDCard;
    String LBankMan;
    String LBankCard;
    String LBank;
    /**
     * FCod is read by toCalculationInsideFields and added into both Delivery and TotalReceivablel.
     * Before that call it must be null, empty, or text that Double.parseDouble accepts.
     */
    String FCod;
    /**
     * total is the second input parsed by toCalculationInsideFields. It feeds only
     * TotalReceivablel, and the same parsing rules as FCod apply.
     */
    String total;
    String FName;
    /**
     * FMianDan starts as "", so getFMianDan returns an empty string rather than null until
     * something else is stored. setFMianDan(null) can still make it null.
     */
    String FMianDan = "";
    String Weight;
    String VDateD;
    String FTDateD;
    String Volume;
    String Pack;
    String Bst;
    String BstAddress;
    String BstPhone;
    String AllocationCenter;
    String FAdvance;
    String Label;
    /**
     * Delivery can be set directly, but any call to toCalculationInsideFields overwrites it with
     * FCarry plus FCod formatted by String.valueOf(double).
     */
    String Delivery;
    /**
     * TotalReceivablel is overwritten by toCalculationInsideFields with total plus FCod, replacing
     * any earlier setter value.
     */
    String TotalReceivablel;
    String SVIP;
    String CompanyHead;
    String CollectionCode;
    String CollectionCodeStart;
    String CollectionOrSignCode;
    String SignCode;
    public String getBstPhone() {
        return BstPhone;
    }

    public void setBstPhone(String bstPhone) {
        BstPhone = bstPhone;
    }

    public String getAllocationCenter() {
        return AllocationCenter;
    }

    public void setAllocationCenter(String allocationCenter) {
        AllocationCenter = allocationCenter;
    }

    /**
     * PartnerName is declared after these accessors. Java resolves field names across the whole
     * class body, so moving declarations around here does not change behaviour; no field
     * initializer depends on another.
     */
    public String getPartnerName() {
        return PartnerName;
    }

    public void setPartnerName(String partnerName) {
        PartnerName = partnerName;
    }

    String PartnerName;
    String LRecCarNo;
    String LRecDriver;
    String LRecGoodsMoney;

    /**
     * The fields ending in hide are stored separately from Shipper, ShipPhone, Csige and the other
     * unsuffixed fields. No code here derives one from the other, so each must be filled on its
     * own.
     */
    String Shipperhide;
    String ShipPhonehide;
    String ShipTelhide;
    String ShipPhoneOrTelhide;
    String Csigehide;
    String CsigTelhide;
    String CsigPhonehide;
    String CsigPhoneOrTelhide;
    String QueryPhone;
    /**
     * Ints such as PageNum and Pager default to 0 when never set, so a printed value of 0 cannot
     * be told apart from a missing one.
     */
    int PageNum;//总页数
    int Pager;//页面顺序号

    String ShipCompany;//送货单位
    /**
     * isRepair and isOutLine default to false and are reached through isRepair()/setRepair and
     * isOutLine()/setOutLine, not get/set pairs.
     */
    boolean isRepair;//是否维修单
    boolean isOutLine;
    String Remark;//备注
    String RecieverRemark;//收货客户备注


    /**
     * FCarry is the first input to toCalculationInsideFields, where it is parsed and added to FCod
     * to give Delivery.
     */
    String FCarry;//送货费用
    /**
     * FCoddel is held independently of FCod. toCalculationInsideFields reads FCod, so changing
     * FCoddel does not move Delivery or TotalReceivablel.
     */
    String FCoddel;//送货CoD费用
    String FDelive;//送货费
    String FField1;
    String FBack;//回单费用
    String FName1;
    String FName2;
    String FName3;
    String FName4;
    /**
     * Qty1 through Qty6, Weight1–6, Volume1–6, Pack1–6 and FName1–6 form six parallel slots. They
     * are plain strings with no numbering logic in this class, so each index has to be set and
     * read consistently by the caller.
     */
    String Qty1;
    String Weight1;
    String Volume1;
    String Pack1;

    String goodsnumber;//商品编码
    String goodsname;//商品名称
    String goodsModel;//商品型号
    String coefficient;//照数
    String kfperiod;//过期时间
    String supplierid;//供应商编码
    String suppliername;//供应商名称
    String customernumber;//客户编号
    String customername;//客户名称
    String gerkcheckarea;//拣货库区编码
    String gerkarea;//储位编码
    String gpickqty;//拣货库存
    String pickingperson;//拣货人
    String pickingtime;//拣货日期
    String customeraddress;//收货地址
    String check;//校验人
    String checktime;//校验日期
    String checkqty;//校验库存
    String takeqty;//送货数量
    String consignee;//收货人
    String consigneeaddress;
    String consigneetime;//收货日期
    /**
     * orderid is a separate field from OrderOutID, PickPlanID and SourceNo, and each has its own
     * accessor pair.
     */
    String orderid;//单号
    String barcode;//拣货储位条码

    String OrderOutID;//发货单号
    String PickPlanID;//拣货单号
    /**
     * IsBack is an int, so the 0 default and any other code are passed through unchanged; nothing
     * here restricts its range.
     */
    int IsBack;//0不是回单
    String FReceipt;
    String FCustContract;
    String GoodsID;
    String GoodsName;
    String GoodsSpec;
    String BaseQty;
    String AuxQty;
    String Model;
    String T_Payment;
    String T_BackType;
    String T_PayTotal;
    String T_PaymentValue;
    String T_PayTransfer;//打印实收
    String T_TransferReturn;
    String T_TransferDelive;
    String T_TransferFisafe;
    String T_TransferOther;
    String T_TransferFgunload;
    /**
     * Unlike the text slot quantities Qty1 to Qty6, Qty is an int and defaults to 0.
     */
    int Qty;
    String User;
    String UserLogiste;
    /**
     * entryEntities stays null until setEntryEntities is called. When the object is serialized the
     * list goes with it, so every element must itself be Serializable or writeObject throws
     * NotSerializableException.
     */
    ArrayList<EntryEntity> entryEntities;
    String LEndSiteBCode;//收货站编码
    String BstBCode;//开单网点编码
    String BilingEntry; //开单方式


    /**
     * FTDate and FTDateD are separate string fields, and no date parsing or formatting happens in
     * this class.
     */
    String FTDate;  //发货日期

    String FMonth;
    String BillEntry;
    String FLoad;          //装货费
    /**
     * Qty2 to Qty6 are text like Qty1, so an empty slot is whatever the caller stored, typically
     * null when never set.
     */
    String Qty2;     //数量2
    String Qty3;//数量3
    String Qty4;
    String Qty5;
    String Qty6;
    String FName5;
    String FName6;
    String FCash;
    String FOther;
    String FRebate;
    String Volume2;
    String Volume3;
    String Volume4;
    String Volume5;
    String Volume6;
    String Weight2;
    String Weight3;
    String Weight4;
    String Weight5;
    String Weight6;
    /**
     * QtyPrice, VolumePrice and WeightPrice for slots 1 to 6 are stored as text. No product of
     * price and amount is computed here.
     */
    String QtyPrice1;
    String QtyPrice2;
    String QtyPrice3;
    String QtyPrice4;
    String QtyPrice5;
    String QtyPrice6;
    String VolumePrice1;
    String VolumePrice2;
    String VolumePrice3;
    String VolumePrice4;
    String VolumePrice5;
    String VolumePrice6;
    String WeightPrice1;
    String WeightPrice2;
    String WeightPrice3;
    String WeightPrice4;
    String WeightPrice5;
    String WeightPrice6;
    String Pack2;// 包数2
    String Pack3;
    String Pack4;
    String Pack5;
    String Pack6;

    String FDValue;
    String FGTransfer;     //接货
    String FGWeighing;
    String FISafe;        //保险费
    String FPack;         //包装费
    String DeiAddress;
    String DeiTel;
    /**
     * QUERYURLNEW is an opaque string, stored and returned exactly as given.
     */
    String QUERYURLNEW;
    String LFTTranMoney;//转货金额
    String SignConfrimMan;
    String SignMan;
    String SignManIDCard;
    String SignDate;
    /**
     * SignImage is held as a String field, so whatever encoding the caller uses is kept verbatim
     * and serialized along with the rest.
     */
    String SignImage;

    /**
     * BoxBarCode is another independent code field, unrelated to BarCode and barcode.
     */
    String BoxBarCode;//装箱单条码


    public String getBoxBarCode() {
        return BoxBarCode;
    }

    public void setBoxBarCode(String boxBarCode) {
        BoxBarCode = boxBarCode;
    }

    /**
     * Returns the int flag without interpreting it; the class attaches no meaning to 0 or any
     * other value.
     */
    public int getIsLabelManage() {
        return isLabelManage;
    }

    public void setIsLabelManage(int isLabelManage) {
        this.isLabelManage = isLabelManage;
    }

    /**
     * The explicit 0 matches Java's default for int, so removing the initializer would not change
     * the starting value.
     */
    int isLabelManage=0;

    public String getCollectionOrSignCode() {
        return CollectionOrSignCode;
    }

    public void setCollectionOrSignCode(String collectionOrSignCode) {
        CollectionOrSignCode = collectionOrSignCode;
    }

    public String getBstBCode() {
        return BstBCode;
    }

    public void setBstBCode(String bstBCode) {
        BstBCode = bstBCode;
    }

    public String getLEndSiteBCode() {
        return LEndSiteBCode;
    }

    public void setLEndSiteBCode(String lEndSiteBCode) {
        LEndSiteBCode = lEndSiteBCode;
    }

    public String getBstAddress() {
        return BstAddress;
    }

    public void setBstAddress(String bstAddress) {
        BstAddress = bstAddress;
    }

    public String getLEndSiteNo() {
        return LEndSiteNo;
    }

    public void setLEndSiteNo(String lEndSiteNo) {
        LEndSiteNo = lEndSiteNo;
    }

    public String getBstNo() {
        return BstNo;
    }

    public void setBstNo(String bstNo) {
        BstNo = bstNo;
    }

    public String getCollectionCodeStart() {
        return CollectionCodeStart;
    }

    public void setCollectionCodeStart(String collectionCodeStart) {
        CollectionCodeStart = collectionCodeStart;
    }

    public String getFMianDan() {
        return FMianDan;
    }

    public void setFMianDan(String FMianDan) {
        this.FMianDan = FMianDan;
    }

    public String getFName1() {
        return FName1;
    }

    public void setFName1(String FName1) {
        this.FName1 = FName1;
    }

    public String getQty1() {
        return Qty1;
    }

    public void setQty1(String qty1) {
        Qty1 = qty1;
    }

    public String getWeight1() {
        return Weight1;
    }

    public void setWeight1(String weight1) {
        Weight1 = weight1;
    }

    public String getVolume1() {
        return Volume1;
    }

    public void setVolume1(String volume1) {
        Volume1 = volume1;
    }

    public String getPack1() {
        return Pack1;
    }

    public void setPack1(String pack1) {
        Pack1 = pack1;
    }

    public String getQtyPrice1() {
        return QtyPrice1;
    }

    public void setQtyPrice1(String qtyPrice1) {
        QtyPrice1 = qtyPrice1;
    }

    public String getWeightPrice1() {
        return WeightPrice1;
    }

    public void setWeightPrice1(String weightPrice1) {
        WeightPrice1 = weightPrice1;
    }

    public String getVolumePrice1() {
        return VolumePrice1;
    }

    public void setVolumePrice1(String volumePrice1) {
        VolumePrice1 = volumePrice1;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getGoodsnumber() {
        return goodsnumber;
    }

    public void setGoodsnumber(String goodsnumber) {
        this.goodsnumber = goodsnumber;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodsModel() {
        return goodsModel;
    }

    public void setGoodsModel(String goodsModel) {
        this.goodsModel = goodsModel;
    }

    public String getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(String coefficient) {
        this.coefficient = coefficient;
    }

    public String getKfperiod() {
        return kfperiod;
    }

    public void setKfperiod(String kfperiod) {
        this.kfperiod = kfperiod;
    }

    public String getSupplierid() {
        return supplierid;
    }

    public void setSupplierid(String supplierid) {
        this.supplierid = supplierid;
    }

    public String getSuppliername() {
        return suppliername;
    }

    public void setSuppliername(String suppliername) {
        this.suppliername = suppliername;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getTakeqty() {
        return takeqty;
    }

    public void setTakeqty(String takeqty) {
        this.takeqty = takeqty;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneeaddress() {
        return consigneeaddress;
    }

    public void setConsigneeaddress(String consigneeaddress) {
        this.consigneeaddress = consigneeaddress;
    }

    public String getConsigneetime() {
        return consigneetime;
    }

    public void setConsigneetime(String consigneetime) {
        this.consigneetime = consigneetime;
    }

    public String getCustomernumber() {
        return customernumber;
    }

    public void setCustomernumber(String customernumber) {
        this.customernumber = customernumber;
    }

    public String getCustomername() {
        return customername;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public String getGerkcheckarea() {
        return gerkcheckarea;
    }

    public void setGerkcheckarea(String gerkcheckarea) {
        this.gerkcheckarea = gerkcheckarea;
    }

    public String getGerkarea() {
        return gerkarea;
    }

    public void setGerkarea(String gerkarea) {
        this.gerkarea = gerkarea;
    }

    public String getGpickqty() {
        return gpickqty;
    }

    public void setGpickqty(String gpickqty) {
        this.gpickqty = gpickqty;
    }

    public String getPickingperson() {
        return pickingperson;
    }

    public void setPickingperson(String pickingperson) {
        this.pickingperson = pickingperson;
    }

    public String getPickingtime() {
        return pickingtime;
    }

    public void setPickingtime(String pickingtime) {
        this.pickingtime = pickingtime;
    }

    public String getCustomeraddress() {
        return customeraddress;
    }

    public void setCustomeraddress(String customeraddress) {
        this.customeraddress = customeraddress;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getChecktime() {
        return checktime;
    }

    public void setChecktime(String checktime) {
        this.checktime = checktime;
    }

    public String getCheckqty() {
        return checkqty;
    }

    public void setCheckqty(String checkqty) {
        this.checkqty = checkqty;
    }

    public String getShipperhide() {
        return Shipperhide;
    }

    public void setShipperhide(String shipperhide) {
        Shipperhide = shipperhide;
    }

    public String getShipPhonehide() {
        return ShipPhonehide;
    }

    public void setShipPhonehide(String shipPhonehide) {
        ShipPhonehide = shipPhonehide;
    }

    public String getShipTelhide() {
        return ShipTelhide;
    }

    public void setShipTelhide(String shipTelhide) {
        ShipTelhide = shipTelhide;
    }

    public String getShipPhoneOrTelhide() {
        return ShipPhoneOrTelhide;
    }

    public void setShipPhoneOrTelhide(String shipPhoneOrTelhide) {
        ShipPhoneOrTelhide = shipPhoneOrTelhide;
    }

    public String getCsigehide() {
        return Csigehide;
    }

    public void setCsigehide(String csigehide) {
        Csigehide = csigehide;
    }

    public String getCsigTelhide() {
        return CsigTelhide;
    }

    public void setCsigTelhide(String csigTelhide) {
        CsigTelhide = csigTelhide;
    }

    public String getCsigPhonehide() {
        return CsigPhonehide;
    }

    public void setCsigPhonehide(String csigPhonehide) {
        CsigPhonehide = csigPhonehide;
    }

    public String getCsigPhoneOrTelhide() {
        return CsigPhoneOrTelhide;
    }

    public void setCsigPhoneOrTelhide(String csigPhoneOrTelhide) {
        CsigPhoneOrTelhide = csigPhoneOrTelhide;
    }

    public String getVDate() {
        return VDate;
    }

    public void setVDate(String VDate) {
        this.VDate = VDate;
    }

    /**
     * TotalPayment starts as "" instead of null, unlike most String fields here, and no method in
     * the class calculates it.
     */
    String TotalPayment="";
    String SaleMan;


    public String getTotalPayment() {
        return TotalPayment;
    }

    public void setTotalPayment(String totalPayment) {
        TotalPayment = totalPayment;
    }

    public String getFName5() {
        return FName5;
    }

    public void setFName5(String FName5) {
        this.FName5 = FName5;
    }

    public String getQty5() {
        return Qty5;
    }

    public void setQty5(String qty5) {
        Qty5 = qty5;
    }

    public String getWeight5() {
        return Weight5;
    }

    public void setWeight5(String weight5) {
        Weight5 = weight5;
    }

    public String getVolume5() {
        return Volume5;
    }

    public void setVolume5(String volume5) {
        Volume5 = volume5;
    }

    public String getPack5() {
        return Pack5;
    }

    public void setPack5(String pack5) {
        Pack5 = pack5;
    }

    public String getQtyPrice5() {
        return QtyPrice5;
    }

    public void setQtyPrice5(String qtyPrice5) {
        QtyPrice5 = qtyPrice5;
    }

    public String getWeightPrice5() {
        return WeightPrice5;
    }

    public void setWeightPrice5(String weightPrice5) {
        WeightPrice5 = weightPrice5;
    }

    public String getVolumePrice5() {
        return VolumePrice5;
    }

    public void setVolumePrice5(String volumePrice5) {
        VolumePrice5 = volumePrice5;
    }

    public String getFName6() {
        return FName6;
    }

    public void setFName6(String FName6) {
        this.FName6 = FName6;
    }

    public String getQty6() {
        return Qty6;
    }

    public void setQty6(String qty6) {
        Qty6 = qty6;
    }

    public String getWeight6() {
        return Weight6;
    }

    public void setWeight6(String weight6) {
        Weight6 = weight6;
    }

    public String getVolume6() {
        return Volume6;
    }

    public void setVolume6(String volume6) {
        Volume6 = volume6;
    }

    public String getPack6() {
        return Pack6;
    }

    public void setPack6(String pack6) {
        Pack6 = pack6;
    }

    public String getQtyPrice6() {
        return QtyPrice6;
    }

    public void setQtyPrice6(String qtyPrice6) {
        QtyPrice6 = qtyPrice6;
    }

    public String getWeightPrice6() {
        return WeightPrice6;
    }

    public void setWeightPrice6(String weightPrice6) {
        WeightPrice6 = weightPrice6;
    }

    public String getVolumePrice6() {
        return VolumePrice6;
    }

    public void setVolumePrice6(String volumePrice6) {
        VolumePrice6 = volumePrice6;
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

    public String getFGCarModel() {
        return FGCarModel;
    }

    public void setFGCarModel(String FGCarModel) {
        this.FGCarModel = FGCarModel;
    }

    /**
     * FGCarModel also starts as "", so getFGCarModel never returns null unless null is stored
     * through the setter.
     */
    String FGCarModel = "";

    public String getQUERYURLNEW() {
        return QUERYURLNEW;
    }

    public void setQUERYURLNEW(String QUERYURLNEW) {
        this.QUERYURLNEW = QUERYURLNEW;
    }

    public String getVDateD() {
        return VDateD;
    }

    public void setVDateD(String VDateD) {
        this.VDateD = VDateD;
    }

    public String getFTDateD() {
        return FTDateD;
    }

    public void setFTDateD(String FTDateD) {
        this.FTDateD = FTDateD;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }


    /**
     * A static accessor for the serialization constant; it reads no instance state and can be
     * called without an object.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getSaleMan() {
        return SaleMan;
    }

    public void setSaleMan(String saleMan) {
        SaleMan = saleMan;
    }

    public String getFName4() {
        return FName4;
    }

    public void setFName4(String FName4) {
        this.FName4 = FName4;
    }

    public String getQty2() {
        return Qty2;
    }

    public void setQty2(String qty2) {
        Qty2 = qty2;
    }

    public String getQty3() {
        return Qty3;
    }

    public void setQty3(String qty3) {
        Qty3 = qty3;
    }

    public String getQty4() {
        return Qty4;
    }

    public void setQty4(String qty4) {
        Qty4 = qty4;
    }

    public String getPack2() {
        return Pack2;
    }

    public void setPack2(String pack2) {
        Pack2 = pack2;
    }

    public String getPack3() {
        return Pack3;
    }

    public void setPack3(String pack3) {
        Pack3 = pack3;
    }

    public String getPack4() {
        return Pack4;
    }

    public void setPack4(String pack4) {
        Pack4 = pack4;
    }

    public String getWeight2() {
        return Weight2;
    }

    public void setWeight2(String weight2) {
        Weight2 = weight2;
    }

    public String getVolume2() {
        return Volume2;
    }

    public void setVolume2(String volume2) {
        Volume2 = volume2;
    }

    public String getQtyPrice2() {
        return QtyPrice2;
    }

    public void setQtyPrice2(String qtyPrice2) {
        QtyPrice2 = qtyPrice2;
    }

    public String getWeightPrice2() {
        return WeightPrice2;
    }

    public void setWeightPrice2(String weightPrice2) {
        WeightPrice2 = weightPrice2;
    }

    public String getVolumePrice2() {
        return VolumePrice2;
    }

    public void setVolumePrice2(String volumePrice2) {
        VolumePrice2 = volumePrice2;
    }

    public String getFName3() {
        return FName3;
    }

    public void setFName3(String FName3) {
        this.FName3 = FName3;
    }

    public String getWeight3() {
        return Weight3;
    }

    public void setWeight3(String weight3) {
        Weight3 = weight3;
    }

    public String getVolume3() {
        return Volume3;
    }

    public void setVolume3(String volume3) {
        Volume3 = volume3;
    }

    public String getQtyPrice3() {
        return QtyPrice3;
    }

    public void setQtyPrice3(String qtyPrice3) {
        QtyPrice3 = qtyPrice3;
    }

    public String getWeightPrice3() {
        return WeightPrice3;
    }

    public void setWeightPrice3(String weightPrice3) {
        WeightPrice3 = weightPrice3;
    }

    public String getVolumePrice3() {
        return VolumePrice3;
    }

    public void setVolumePrice3(String volumePrice3) {
        VolumePrice3 = volumePrice3;
    }

    public String getWeight4() {
        return Weight4;
    }

    public void setWeight4(String weight4) {
        Weight4 = weight4;
    }

    public String getVolume4() {
        return Volume4;
    }

    public void setVolume4(String volume4) {
        Volume4 = volume4;
    }

    public String getQtyPrice4() {
        return QtyPrice4;
    }

    public void setQtyPrice4(String qtyPrice4) {
        QtyPrice4 = qtyPrice4;
    }

    public String getWeightPrice4() {
        return WeightPrice4;
    }

    public void setWeightPrice4(String weightPrice4) {
        WeightPrice4 = weightPrice4;
    }

    public String getVolumePrice4() {
        return VolumePrice4;
    }

    public void setVolumePrice4(String volumePrice4) {
        VolumePrice4 = volumePrice4;
    }

    public String getBackType() {
        return BackType;
    }

    public void setBackType(String backType) {
        BackType = backType;
    }

    public String getBilingEntry() {
        return BilingEntry;
    }

    public void setBilingEntry(String bilingEntry) {
        BilingEntry = bilingEntry;
    }

    public String getBst() {
        return Bst;
    }

    public void setBst(String bst) {
        Bst = bst;
    }

    public String getFDelive() {
        return FDelive;
    }

    public void setFDelive(String FDelive) {
        this.FDelive = FDelive;
    }

    /**
     * Returns the raw int. Callers comparing it must use numeric values, not strings.
     */
    public int getIsBack() {
        return IsBack;
    }

    public void setIsBack(int isBack) {
        IsBack = isBack;
    }


    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getCsigAddress() {
        return CsigAddress;
    }

    public void setCsigAddress(String csigAddress) {
        CsigAddress = csigAddress;
    }

    public String getCsige() {
        return Csige;
    }

    public void setCsige(String csige) {
        Csige = csige;
    }

    public String getCsigPhone() {
        return CsigPhone;
    }

    public void setCsigPhone(String csigPhone) {
        CsigPhone = csigPhone;
    }

    public String getCsigTel() {
        return CsigTel;
    }

    public void setCsigTel(String csigTel) {
        CsigTel = csigTel;
    }


    public String getDeliveType() {
        return DeliveType;
    }

    public void setDeliveType(String deliveType) {
        DeliveType = deliveType;
    }


    public String getEst() {
        return Est;
    }

    public void setEst(String est) {
        Est = est;
    }

    public String getFAdvance() {
        return FAdvance;
    }

    public void setFAdvance(String FAdvance) {
        this.FAdvance = FAdvance;
    }

    /**
     * FBasic is declared near the end of the class. That is legal because methods may refer to
     * fields declared anywhere in the class.
     */
    public String getFBasic() {
        return FBasic;
    }

    public void setFBasic(String FBasic) {
        this.FBasic = FBasic;
    }

    public String getFCarry() {
        return FCarry;
    }

    public void setFCarry(String FCarry) {
        this.FCarry = FCarry;
    }

    public String getFCash() {
        return FCash;
    }

    public void setFCash(String FCash) {
        this.FCash = FCash;
    }

    public String getFCod() {
        return FCod;
    }

    public void setFCod(String FCod) {
        this.FCod = FCod;
    }

    public String getFName() {
        return FName;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }

    public String getFOther() {
        return FOther;
    }

    public void setFOther(String FOther) {
        this.FOther = FOther;
    }

    public String getFRebate() {
        return FRebate;
    }

    public void setFRebate(String FRebate) {
        this.FRebate = FRebate;
    }

    public String getFTDate() {
        return FTDate;
    }

    public void setFTDate(String FTDate) {
        this.FTDate = FTDate;
    }

    public String getFTID() {
        return FTID;
    }

    public void setFTID(String FTID) {
        this.FTID = FTID;
    }

    public String getGNo() {
        return GNo;
    }

    public void setGNo(String GNo) {
        this.GNo = GNo;
    }

    public String getLEndSite() {
        return LEndSite;
    }

    public void setLEndSite(String LEndSite) {
        this.LEndSite = LEndSite;
    }

    public String getPack() {
        return Pack;
    }

    public void setPack(String pack) {
        Pack = pack;
    }

    public String getPayment() {
        return Payment;
    }

    public void setPayment(String payment) {
        Payment = payment;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public String getQueryPhone() {
        return QueryPhone;
    }

    public void setQueryPhone(String queryPhone) {
        QueryPhone = queryPhone;
    }

    public int getPageNum() {
        return PageNum;
    }

    public void setPageNum(int pageNum) {
        PageNum = pageNum;
    }

    public String getRecieverRemark() {
        return RecieverRemark;
    }

    public void setRecieverRemark(String recieverRemark) {
        RecieverRemark = recieverRemark;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getShipAddress() {
        return ShipAddress;
    }

    public void setShipAddress(String shipAddress) {
        ShipAddress = shipAddress;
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


    public String getVolume() {
        return Volume;
    }

    public void setVolume(String Volume) {
        this.Volume = Volume;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        this.Weight = weight;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object's list directly. It may be null.
     */
    public ArrayList<EntryEntity> getEntryEntities() {
        return entryEntities;
    }

    /**
     * Stores the caller's list reference. Later changes the caller makes to that list show up here
     * and are included when this object is serialized.
     */
    public void setEntryEntities(ArrayList<EntryEntity> entryEntities) {
        this.entryEntities = entryEntities;
    }


    public String getFName2() {
        return FName2;
    }

    public void setFName2(String FName2) {
        this.FName2 = FName2;
    }

    public String getUser() {
        return User;
    }

    public void setUser(String user) {
        User = user;
    }

    public String getUserLogiste() {
        return UserLogiste;
    }

    public void setUserLogiste(String userLogiste) {
        UserLogiste = userLogiste;
    }

    public String getFDValue() {
        return FDValue;
    }

    public void setFDValue(String FDValue) {
        this.FDValue = FDValue;
    }

    public String getFField1() {
        return FField1;
    }

    public void setFField1(String FField1) {
        this.FField1 = FField1;
    }

    public String getFGTransfer() {
        return FGTransfer;
    }

    public void setFGTransfer(String FGTransfer) {
        this.FGTransfer = FGTransfer;
    }

    public String getFGWeighing() {
        return FGWeighing;
    }

    public void setFGWeighing(String FGWeighing) {
        this.FGWeighing = FGWeighing;
    }

    public String getFISafe() {
        return FISafe;
    }

    public void setFISafe(String FISafe) {
        this.FISafe = FISafe;
    }


    public String getFPack() {
        return FPack;
    }

    public void setFPack(String FPack) {
        this.FPack = FPack;
    }

    public String getDeiAddress() {
        return DeiAddress;
    }

    public void setDeiAddress(String deiAddress) {
        DeiAddress = deiAddress;
    }

    public String getDeiTel() {
        return DeiTel;
    }

    public void setDeiTel(String deiTel) {
        DeiTel = deiTel;
    }

    public int getPager() {
        return Pager;
    }

    public void setPager(int pager) {
        Pager = pager;
    }


    /**
     * Under JavaBean naming this pair exposes a boolean property called repair rather than
     * isRepair.
     */
    public boolean isRepair() {
        return isRepair;
    }

    /**
     * Setting false restores the default state, since the field starts as false.
     */
    public void setRepair(boolean repair) {
        isRepair = repair;
    }

    public String getShipPhoneOrTel() {
        return ShipPhoneOrTel;
    }

    public void setShipPhoneOrTel(String shipPhoneOrTel) {
        ShipPhoneOrTel = shipPhoneOrTel;
    }

    public String getCsigPhoneOrTel() {
        return CsigPhoneOrTel;
    }

    public void setCsigPhoneOrTel(String csigPhoneOrTel) {
        CsigPhoneOrTel = csigPhoneOrTel;
    }

    public String getLabel() {
        return Label;
    }
    public void setLabel(String label) {
        Label = label;
    }
    public String getDelivery() {
        return Delivery;
    }
    public void setDelivery(String delivery) {
        Delivery = delivery;
    }

    /**
     * Returns the value from the latest toCalculationInsideFields call or setter, whichever ran
     * last.
     */
    public String getTotalReceivablel() {
        return TotalReceivablel;
    }
    public void setTotalReceivablel(String totalReceivablel) {
        TotalReceivablel = totalReceivablel;
    }

    public String getSVIP() {
        return SVIP;
    }

    public void setSVIP(String SVIP) {
        this.SVIP = SVIP;
    }

    public String getShipIDCard() {
        return ShipIDCard;
    }

    public void setShipIDCard(String shipIDCard) {
        ShipIDCard = shipIDCard;
    }

    public String getLBankMan() {
        return LBankMan;
    }

    public void setLBankMan(String LBankMan) {
        this.LBankMan = LBankMan;
    }

    public String getLBankCard() {
        return LBankCard;
    }

    public void setLBankCard(String LBankCard) {
        this.LBankCard = LBankCard;
    }

    public String getLBank() {
        return LBank;
    }

    public void setLBank(String LBank) {
        this.LBank = LBank;
    }

    public String getCsigeIDCard() {
        return CsigeIDCard;
    }

    public void setCsigeIDCard(String csigeIDCard) {
        CsigeIDCard = csigeIDCard;
    }

    public String getFDDHK() {
        return FDDHK;
    }

    public void setFDDHK(String FDDHK) {
        this.FDDHK = FDDHK;
    }

    /**
     * FDDHK is plain text with no default, so getFDDHK returns null until it is set.
     */
    String FDDHK;


    //计算内部字段
    public void toCalculationInsideFields() {
        //送货金额
        //送货金额=请根据逻辑：“FCarry”+“FCod”
        double money=0;
        // feight ends up holding FCarry and money holds FCod. Each stays 0 when its text is null
        // or empty, so a missing fee adds nothing instead of failing.
        double feight=0;
        // TextUtils.isEmpty is true only for null or zero length. A blank string such as " "
        // passes the check, and Double.parseDouble then throws NumberFormatException, as it does
        // for any non-numeric text like "12元".
        if(!TextUtils.isEmpty(FCarry)){
            //送货费用
            feight=Double.parseDouble(FCarry);
        }

        // FCod is parsed once here and reused in both sums below, so both derived totals always
        // include the same FCod amount.
        if(!TextUtils.isEmpty(FCod)){
            money=Double.parseDouble(FCod);
        }
        // Example: FCarry "12.5" and FCod "100" give 12.5 + 100 = 112.5, stored as "112.5". With
        // both empty the result is "0.0", not "" or "0". String.valueOf(double) switches to
        // exponent form from 10^7 upward, so 12000000 becomes "1.2E7".
        Delivery=String.valueOf(feight+money);

        //总收款合计：“total”+“FCod”
        double totals=0;
        // If total fails to parse, the exception leaves the method here. Delivery has already been
        // overwritten, but TotalReceivablel keeps its previous value.
        if(!TextUtils.isEmpty(total)){
            totals=Double.parseDouble(total);
        }
        // Example: total "300" and FCod "100" give "400.0". Because the sum is binary floating
        // point, "0.1" plus "0.2" yields "0.30000000000000004", so callers who print this may want
        // to round it.
        TotalReceivablel=String.valueOf(totals+money);


    }

    /**
     * SignConfrimMan, SignMan, SignManIDCard and SignDate are independent strings, and nothing
     * here links a signer to a date or checks the ID format.
     */
    public String getSignConfrimMan() {
        return SignConfrimMan;
    }

    public void setSignConfrimMan(String signConfrimMan) {
        SignConfrimMan = signConfrimMan;
    }

    public String getSignDate() {
        return SignDate;
    }

    public void setSignDate(String signDate) {
        SignDate = signDate;
    }

    public String getSignMan() {
        return SignMan;
    }

    public void setSignMan(String signMan) {
        SignMan = signMan;
    }

    public String getSignManIDCard() {
        return SignManIDCard;
    }

    public void setSignManIDCard(String signManIDCard) {
        SignManIDCard = signManIDCard;
    }

    /**
     * Plain boolean accessor exposing the property outLine; false until set.
     */
    public boolean isOutLine() {
        return isOutLine;
    }

    public void setOutLine(boolean outLine) {
        isOutLine = outLine;
    }

    public String getFBack() {
        return FBack;
    }

    public void setFBack(String FBack) {
        this.FBack = FBack;
    }

    public String getFMonth() {
        return FMonth;
    }

    public void setFMonth(String FMonth) {
        this.FMonth = FMonth;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(String GoodsID) {
        this.GoodsID = GoodsID;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getGoodsSpec() {
        return GoodsSpec;
    }

    public void setGoodsSpec(String GoodsSpec) {
        this.GoodsSpec = GoodsSpec;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    public String getBaseQty() {
        return BaseQty;
    }

    public void setBaseQty(String BaseQty) {
        this.BaseQty = BaseQty;
    }

    public String getAuxQty() {
        return AuxQty;
    }

    public void setAuxQty(String AuxQty) {
        this.AuxQty = AuxQty;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String Model) {
        this.Model = Model;
    }

    /**
     * FGUnLoad is separate from T_TransferFgunload, and neither is derived from the other here.
     */
    public String getFGUnLoad() {
        return FGUnLoad;
    }

    public void setFGUnLoad(String FGUnLoad) {
        this.FGUnLoad = FGUnLoad;
    }

    public String getFLoad() {
        return FLoad;
    }

    public void setFLoad(String FLoad) {
        this.FLoad = FLoad;
    }

    public String getFGForlift() {
        return FGForlift;
    }

    public void setFGForlift(String FGForlift) {
        this.FGForlift = FGForlift;
    }


    /**
     * FBasic, FGUnLoad and FGForlift are stored for printing only and do not take part in
     * toCalculationInsideFields.
     */
    String FBasic;//基本运费
    String FGUnLoad;
    String FGForlift;

    public String getLRecGoodsMoney() {
        return LRecGoodsMoney;
    }

    public void setLRecGoodsMoney(String lRecGoodsMoney) {
        LRecGoodsMoney = lRecGoodsMoney;
    }

    public String getShipType() {
        return ShipType;
    }

    public void setShipType(String shipType) {
        ShipType = shipType;
    }

    public String getFCustContract() {
        return FCustContract;
    }

    public void setFCustContract(String FCustContract) {
        this.FCustContract = FCustContract;
    }

    public String getFReceipt() {
        return FReceipt;
    }

    public void setFReceipt(String FReceipt) {
        this.FReceipt = FReceipt;
    }

    public String getShipCompany() {
        return ShipCompany;
    }

    public void setShipCompany(String shipCompany) {
        ShipCompany = shipCompany;
    }

    public String getCsigeCompany() {
        return CsigeCompany;
    }

    public void setCsigeCompany(String csigeCompany) {
        CsigeCompany = csigeCompany;
    }

    /**
     * The T_ prefixed fields are stored next to their unprefixed counterparts, such as Payment and
     * BackType, without any conversion between them.
     */
    public String getT_Payment() {
        return T_Payment;
    }

    public void setT_Payment(String t_Payment) {
        T_Payment = t_Payment;
    }

    public String getT_BackType() {
        return T_BackType;
    }

    public void setT_BackType(String t_BackType) {
        T_BackType = t_BackType;
    }

    public String getT_PayTotal() {
        return T_PayTotal;
    }

    public void setT_PayTotal(String t_PayTotal) {
        T_PayTotal = t_PayTotal;
    }

    public String getT_PaymentValue() {
        return T_PaymentValue;
    }

    public void setT_PaymentValue(String t_PaymentValue) {
        T_PaymentValue = t_PaymentValue;
    }

    public String getT_PayTransfer() {
        return T_PayTransfer;
    }

    public void setT_PayTransfer(String t_PayTransfer) {
        T_PayTransfer = t_PayTransfer;
    }

    public String getT_TransferReturn() {
        return T_TransferReturn;
    }

    public void setT_TransferReturn(String t_TransferReturn) {
        T_TransferReturn = t_TransferReturn;
    }

    public String getT_TransferDelive() {
        return T_TransferDelive;
    }

    public void setT_TransferDelive(String t_TransferDelive) {
        T_TransferDelive = t_TransferDelive;
    }

    public String getT_TransferFisafe() {
        return T_TransferFisafe;
    }

    public void setT_TransferFisafe(String t_TransferFisafe) {
        T_TransferFisafe = t_TransferFisafe;
    }

    public String getT_TransferOther() {
        return T_TransferOther;
    }

    public void setT_TransferOther(String t_TransferOther) {
        T_TransferOther = t_TransferOther;
    }

    public String getT_TransferFgunload() {
        return T_TransferFgunload;
    }

    public void setT_TransferFgunload(String t_TransferFgunload) {
        T_TransferFgunload = t_TransferFgunload;
    }

    /**
     * CarerTel and CarerName are distinct from ShipPhone and Shipper, and each must be set on its
     * own.
     */
    String CarerTel; //托运人联系方式
    String CarerName;
    public String getCarerName() {
        return CarerName;
    }

    public void setCarerName(String carerName) {
        CarerName = carerName;
    }

    public String getCarerTel() {
        return CarerTel;
    }

    public void setCarerTel(String carerTel) {
        CarerTel = carerTel;
    }



    public String getBillEntry() {
        return BillEntry;
    }

    public void setBillEntry(String billEntry) {
        BillEntry = billEntry;
    }


    /**
     * Binding is text while BindingNum is an int defaulting to 0. Their consistency is up to the
     * caller.
     */
    String Binding;
    int BindingNum;

    public String getBinding() {
        return Binding;
    }

    public void setBinding(String binding) {
        Binding = binding;
    }

    public int getBindingNum() {
        return BindingNum;
    }

    public void setBindingNum(int bindingNum) {
        BindingNum = bindingNum;
    }



    public String getOrderOutID() {
        return OrderOutID;
    }

    public void setOrderOutID(String orderOutID) {
        OrderOutID = orderOutID;
    }



    public String getPickPlanID() {
        return PickPlanID;
    }

    public void setPickPlanID(String pickPlanID) {
        PickPlanID = pickPlanID;
    }



    public String getSourceNo() {
        return SourceNo;
    }

    public void setSourceNo(String sourceNo) {
        SourceNo = sourceNo;
    }

	/**
	 * PackQty defaults to 0, and nothing here ties it to Qty, Pack or the page fields.
	 */
	int PackQty; //包装箱数
	/**
	 * startLabelPage and endLabelPage are stored without checks, so a start greater than the end
	 * or negative values pass through unchanged.
	 */
	int startLabelPage;    //起始页

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public int getPackQty() {
        return PackQty;
    }

    public void setPackQty(int packQty) {
        PackQty = packQty;
    }

    public int getStartLabelPage() {
        return startLabelPage;
    }

    public void setStartLabelPage(int startLabelPage) {
        this.startLabelPage = startLabelPage;
    }

    public int getEndLabelPage() {
        return endLabelPage;
    }

    public void setEndLabelPage(int endLabelPage) {
        this.endLabelPage = endLabelPage;
    }

    /**
     * endLabelPage defaults to 0 like startLabelPage, so an unset range reads as 0 to 0.
     */
    int endLabelPage; //终止页

    public String getCompanyHead() {
        return CompanyHead;
    }

    public void setCompanyHead(String companyHead) {
        CompanyHead = companyHead;
    }

    public String getCollectionCode() {
        return CollectionCode;
    }

    public void setCollectionCode(String collectionCode) {
        CollectionCode = collectionCode;
    }

    public String getLFTTranMoney() {
        return LFTTranMoney;
    }

    public void setLFTTranMoney(String LFTTranMoney) {
        this.LFTTranMoney = LFTTranMoney;
    }

    public String getSignCode() {
        return SignCode;
    }

    public void setSignCode(String signCode) {
        SignCode = signCode;
    }

    /**
     * Returns FCoddel only. Delivery comes from FCod and FCarry, so this value can disagree with
     * Delivery.
     */
    public String getFCoddel() {
        return FCoddel;
    }

    public void setFCoddel(String FCoddel) {
        this.FCoddel = FCoddel;
    }

    /**
     * Returns the stored image string exactly as set, or null if never set.
     */
    public String getSignImage() {
        return SignImage;
    }

    public void setSignImage(String signImage) {
        SignImage = signImage;
    }

}

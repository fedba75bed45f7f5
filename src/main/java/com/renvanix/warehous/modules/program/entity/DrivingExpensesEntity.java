/*
 * Holds one expense record as mutable state, set and read through getter/setter pairs. The fields
 * fall into three blank-line-separated runs: the CM-prefixed and F-prefixed values, then the V-
 * and S-prefixed values with Profit, then the FT-prefixed, Shipper and Csige values. No
 * constructor is declared, so a new instance starts with every String null and every float 0.0f.
 * No method validates input or derives one field from another: totals, profit and statuses are
 * exactly what the caller last set.
 */
package com.renvanix.warehous.modules.program.entity;

public class DrivingExpensesEntity {

    /**
     * The identifier fields are independent Strings. Nothing here enforces a link or uniqueness
     * among CMID, CMVID, CMFTID and CMCID.
     */
    private String CMID;
    private String CMVID;
    private String CMFTID;
    private String CMCID;
    private String CMType;
    private String CMVDate;
    private String CMCarNo;
    private String CMDriver;
    private String CMDriverTel;
    private String CMCust;
    /**
     * A float among the surrounding Strings. It reads as 0.0f when unset rather than null.
     */
    private float CMFreightMoney;
    private String CMBst;
    private String CMEst;
    private String CMStatus;
    /**
     * Both values are free text. The class neither parses them nor checks that CMArriveDate comes
     * after CMStartDate.
     */
    private String CMStartDate;
    private String CMArriveDate;
    private String CMRemark;
    /**
     * The float amounts starting here are stored independently. Each keeps about seven significant
     * digits, so 1234567.8f reads back as 1234567.75.
     */
    private float FOutCar;
    private float CMMileage;
    private float FFuelOil;
    private float FRoadBridge;
    private float FRepairTyre;
    private float FSubsidy;
    private float FPenalty;
    private float FWater;
    private float FMaintain;
    private float FPark;
    private float FClaims;
    private float FTraffic;
    private float FLoad;
    private float FInsure;
    private float FYTest;
    private float FOther;
    /**
     * FTotal is never summed from the fee fields. For example, after setFFuelOil(100) and
     * setFRoadBridge(50), getFTotal still returns 0.0f until setFTotal is called.
     */
    private float FTotal;
    /**
     * FPayStatus is a String and FPayMoney is a float. Neither setter checks or updates the other,
     * so they can disagree.
     */
    private String FPayStatus;
    private float FPayMoney;
    private String CMAddMan;
    private String CMAddTime;
    private String CMAddSite;
    private String CMCheckMan;
    private String CMCheckTime;
    /**
     * This second run of float amounts, from FXiChe to FGongZi, is separate from the run above.
     * FTotal does not include these fields any more than those.
     */
    private float FXiChe;
    private float FHuangYou;
    private float FHuoShi;
    private float FZhuSu;
    private float FDaiLu;
    private float FGuoBang;
    private float FErWei;
    private float FGongZi;
    /**
     * PrintNum is a String, so it cannot be incremented or compared numerically without parsing it
     * first.
     */
    private String PrintNum;
    private String CMCarType;
    private String CMDepartment;

    /**
     * VCheckMan and VCheckData are plain Strings, and VCheckData is not parsed.
     */
    private String VCheckMan;
    private String VCheckData;
    private float SChuChe;
    private float FXinXi;
    private String SEarnStatus;
    private float SEarnMoney;
    /**
     * Profit is stored, not computed. For example, with SEarnMoney at 500 and FTotal at 300,
     * getProfit returns 0.0f until setProfit is given a value.
     */
    private float Profit;
    private String VStatus;

    /**
     * These fields share names and types with DrivingExpensesBillEntity: FTQty is a String like
     * its Qty, FTWeight and FTVolume are floats like its Weight and Volume, and Shipper,
     * ShipCompany, Csige and CsigeCompany are Strings. Values therefore copy across without
     * conversion.
     */
    private String FTQty;
    private float FTWeight;
    private float FTVolume;
    private String Shipper;
    private String ShipCompany;
    private String Csige;
    private String CsigeCompany;

    public String getCMID() {
        return CMID;
    }

    public void setCMID(String CMID) {
        this.CMID = CMID;
    }

    public String getCMVID() {
        return CMVID;
    }

    public void setCMVID(String CMVID) {
        this.CMVID = CMVID;
    }

    public String getCMFTID() {
        return CMFTID;
    }

    public void setCMFTID(String CMFTID) {
        this.CMFTID = CMFTID;
    }

    public String getCMCID() {
        return CMCID;
    }

    public void setCMCID(String CMCID) {
        this.CMCID = CMCID;
    }

    public String getCMType() {
        return CMType;
    }

    public void setCMType(String CMType) {
        this.CMType = CMType;
    }

    public String getCMVDate() {
        return CMVDate;
    }

    public void setCMVDate(String CMVDate) {
        this.CMVDate = CMVDate;
    }

    public String getCMCarNo() {
        return CMCarNo;
    }

    public void setCMCarNo(String CMCarNo) {
        this.CMCarNo = CMCarNo;
    }

    public String getCMDriver() {
        return CMDriver;
    }

    public void setCMDriver(String CMDriver) {
        this.CMDriver = CMDriver;
    }

    public String getCMDriverTel() {
        return CMDriverTel;
    }

    public void setCMDriverTel(String CMDriverTel) {
        this.CMDriverTel = CMDriverTel;
    }

    public String getCMCust() {
        return CMCust;
    }

    public void setCMCust(String CMCust) {
        this.CMCust = CMCust;
    }

    /**
     * The getter returns a primitive, so a caller never sees null here. An unset value reads as
     * 0.0f.
     */
    public float getCMFreightMoney() {
        return CMFreightMoney;
    }

    public void setCMFreightMoney(float CMFreightMoney) {
        this.CMFreightMoney = CMFreightMoney;
    }

    public String getCMBst() {
        return CMBst;
    }

    public void setCMBst(String CMBst) {
        this.CMBst = CMBst;
    }

    public String getCMEst() {
        return CMEst;
    }

    public void setCMEst(String CMEst) {
        this.CMEst = CMEst;
    }

    public String getCMStatus() {
        return CMStatus;
    }

    public void setCMStatus(String CMStatus) {
        this.CMStatus = CMStatus;
    }

    public String getCMStartDate() {
        return CMStartDate;
    }

    public void setCMStartDate(String CMStartDate) {
        this.CMStartDate = CMStartDate;
    }

    public String getCMArriveDate() {
        return CMArriveDate;
    }

    public void setCMArriveDate(String CMArriveDate) {
        this.CMArriveDate = CMArriveDate;
    }

    public String getCMRemark() {
        return CMRemark;
    }

    public void setCMRemark(String CMRemark) {
        this.CMRemark = CMRemark;
    }

    public float getFOutCar() {
        return FOutCar;
    }

    public void setFOutCar(float FOutCar) {
        this.FOutCar = FOutCar;
    }

    public float getCMMileage() {
        return CMMileage;
    }

    public void setCMMileage(float CMMileage) {
        this.CMMileage = CMMileage;
    }

    public float getFFuelOil() {
        return FFuelOil;
    }

    public void setFFuelOil(float FFuelOil) {
        this.FFuelOil = FFuelOil;
    }

    public float getFRoadBridge() {
        return FRoadBridge;
    }

    public void setFRoadBridge(float FRoadBridge) {
        this.FRoadBridge = FRoadBridge;
    }

    public float getFRepairTyre() {
        return FRepairTyre;
    }

    public void setFRepairTyre(float FRepairTyre) {
        this.FRepairTyre = FRepairTyre;
    }

    public float getFSubsidy() {
        return FSubsidy;
    }

    public void setFSubsidy(float FSubsidy) {
        this.FSubsidy = FSubsidy;
    }

    public float getFPenalty() {
        return FPenalty;
    }

    public void setFPenalty(float FPenalty) {
        this.FPenalty = FPenalty;
    }

    public float getFWater() {
        return FWater;
    }

    public void setFWater(float FWater) {
        this.FWater = FWater;
    }

    public float getFMaintain() {
        return FMaintain;
    }

    public void setFMaintain(float FMaintain) {
        this.FMaintain = FMaintain;
    }

    public float getFPark() {
        return FPark;
    }

    public void setFPark(float FPark) {
        this.FPark = FPark;
    }

    public float getFClaims() {
        return FClaims;
    }

    public void setFClaims(float FClaims) {
        this.FClaims = FClaims;
    }

    public float getFTraffic() {
        return FTraffic;
    }

    public void setFTraffic(float FTraffic) {
        this.FTraffic = FTraffic;
    }

    public float getFLoad() {
        return FLoad;
    }

    public void setFLoad(float FLoad) {
        this.FLoad = FLoad;
    }

    public float getFInsure() {
        return FInsure;
    }

    public void setFInsure(float FInsure) {
        this.FInsure = FInsure;
    }

    public float getFYTest() {
        return FYTest;
    }

    public void setFYTest(float FYTest) {
        this.FYTest = FYTest;
    }

    public float getFOther() {
        return FOther;
    }

    public void setFOther(float FOther) {
        this.FOther = FOther;
    }

    /**
     * Returns the stored value as is. It reflects the fee fields only if the caller has set it
     * that way.
     */
    public float getFTotal() {
        return FTotal;
    }

    public void setFTotal(float FTotal) {
        this.FTotal = FTotal;
    }

    public String getFPayStatus() {
        return FPayStatus;
    }

    public void setFPayStatus(String FPayStatus) {
        this.FPayStatus = FPayStatus;
    }

    public float getFPayMoney() {
        return FPayMoney;
    }

    public void setFPayMoney(float FPayMoney) {
        this.FPayMoney = FPayMoney;
    }

    public String getCMAddMan() {
        return CMAddMan;
    }

    public void setCMAddMan(String CMAddMan) {
        this.CMAddMan = CMAddMan;
    }

    public String getCMAddTime() {
        return CMAddTime;
    }

    public void setCMAddTime(String CMAddTime) {
        this.CMAddTime = CMAddTime;
    }

    public String getCMAddSite() {
        return CMAddSite;
    }

    public void setCMAddSite(String CMAddSite) {
        this.CMAddSite = CMAddSite;
    }

    public String getCMCheckMan() {
        return CMCheckMan;
    }

    public void setCMCheckMan(String CMCheckMan) {
        this.CMCheckMan = CMCheckMan;
    }

    public String getCMCheckTime() {
        return CMCheckTime;
    }

    public void setCMCheckTime(String CMCheckTime) {
        this.CMCheckTime = CMCheckTime;
    }

    public float getFXiChe() {
        return FXiChe;
    }

    public void setFXiChe(float FXiChe) {
        this.FXiChe = FXiChe;
    }

    public float getFHuangYou() {
        return FHuangYou;
    }

    public void setFHuangYou(float FHuangYou) {
        this.FHuangYou = FHuangYou;
    }

    public float getFHuoShi() {
        return FHuoShi;
    }

    public void setFHuoShi(float FHuoShi) {
        this.FHuoShi = FHuoShi;
    }

    public float getFZhuSu() {
        return FZhuSu;
    }

    public void setFZhuSu(float FZhuSu) {
        this.FZhuSu = FZhuSu;
    }

    public float getFDaiLu() {
        return FDaiLu;
    }

    public void setFDaiLu(float FDaiLu) {
        this.FDaiLu = FDaiLu;
    }

    public float getFGuoBang() {
        return FGuoBang;
    }

    public void setFGuoBang(float FGuoBang) {
        this.FGuoBang = FGuoBang;
    }

    public float getFErWei() {
        return FErWei;
    }

    public void setFErWei(float FErWei) {
        this.FErWei = FErWei;
    }

    public float getFGongZi() {
        return FGongZi;
    }

    public void setFGongZi(float FGongZi) {
        this.FGongZi = FGongZi;
    }

    public String getPrintNum() {
        return PrintNum;
    }

    /**
     * The parameter differs from the field only in case. That difference is what lets the
     * unqualified assignment reach the field.
     */
    public void setPrintNum(String printNum) {
        PrintNum = printNum;
    }

    public String getCMCarType() {
        return CMCarType;
    }

    public void setCMCarType(String CMCarType) {
        this.CMCarType = CMCarType;
    }

    public String getCMDepartment() {
        return CMDepartment;
    }

    public void setCMDepartment(String CMDepartment) {
        this.CMDepartment = CMDepartment;
    }

    public String getVCheckMan() {
        return VCheckMan;
    }

    public void setVCheckMan(String VCheckMan) {
        this.VCheckMan = VCheckMan;
    }

    public String getVCheckData() {
        return VCheckData;
    }

    public void setVCheckData(String VCheckData) {
        this.VCheckData = VCheckData;
    }

    public float getSChuChe() {
        return SChuChe;
    }

    public void setSChuChe(float SChuChe) {
        this.SChuChe = SChuChe;
    }

    public float getFXinXi() {
        return FXinXi;
    }

    public void setFXinXi(float FXinXi) {
        this.FXinXi = FXinXi;
    }

    public String getSEarnStatus() {
        return SEarnStatus;
    }

    public void setSEarnStatus(String SEarnStatus) {
        this.SEarnStatus = SEarnStatus;
    }

    public float getSEarnMoney() {
        return SEarnMoney;
    }

    public void setSEarnMoney(float SEarnMoney) {
        this.SEarnMoney = SEarnMoney;
    }

    public float getProfit() {
        return Profit;
    }

    /**
     * The argument is stored without any check against SEarnMoney or the expense amounts.
     */
    public void setProfit(float profit) {
        Profit = profit;
    }

    public String getVStatus() {
        return VStatus;
    }

    public void setVStatus(String VStatus) {
        this.VStatus = VStatus;
    }

    public String getFTQty() {
        return FTQty;
    }

    public void setFTQty(String FTQty) {
        this.FTQty = FTQty;
    }

    public float getFTWeight() {
        return FTWeight;
    }

    public void setFTWeight(float FTWeight) {
        this.FTWeight = FTWeight;
    }

    public float getFTVolume() {
        return FTVolume;
    }

    public void setFTVolume(float FTVolume) {
        this.FTVolume = FTVolume;
    }

    public String getShipper() {
        return Shipper;
    }

    /**
     * The lower-case parameter keeps the assignment pointed at the capitalised field.
     */
    public void setShipper(String shipper) {
        Shipper = shipper;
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

    public String getCsigeCompany() {
        return CsigeCompany;
    }

    /**
     * The argument is stored as given, with no null or empty check. The same holds for every
     * setter in this class.
     */
    public void setCsigeCompany(String csigeCompany) {
        CsigeCompany = csigeCompany;
    }
}

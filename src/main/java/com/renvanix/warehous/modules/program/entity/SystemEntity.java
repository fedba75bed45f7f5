/*
 * Holds a flat set of system settings, mostly int switches and String labels or raw setting
 * strings, each behind a plain getter and setter with no validation. Two accessors add behaviour:
 * initGnoAuto reduces the three numbering flags GNOAuto1, GNOAuto2 and GNOCustom to one mode in
 * gnoAuto and must run after those flags are filled, and getZDY_FAdvance substitutes a fixed label
 * when its field is blank. The nested SysMianDanFeiSettingEntity and PaySetting objects are
 * created on first read, while smsSetting and startTBData stay null until set. The nested classes
 * are non-static inner classes, so a new instance needs an enclosing SystemEntity, as in outer.new
 * PaySetting().
 */
package com.renvanix.warehous.modules.program.entity;

import java.util.List;

public class SystemEntity {
    /**
     * Mode number written by initGnoAuto as 1, 2 or 3 from the numbering flags; it stays 0 until
     * initGnoAuto or setGnoAuto runs.
     */
    int gnoAuto;
    String FTGNoExpression;
    int LineOrBranch;
    String RoleId;
    //安全预支比
    double SafePre;
    //垫付中转费的字段名
    String ZDY_FAdvance;
    //货款中转费的字段名
    String ZDY_LRecGoodsMoney="";
    //司机签收即已回单：1或0
    int FTZDY_GLFDelive=1;
    //司机APP系统配置|PDA扫码获取批次专用：App接口地址
    String AppApiUrl="";
    String FTFeedbackMqConsumer="";
    //合同运单是否使用托运单号：1或0
    String FreightUseOrderID="";
    /**
     * Raw setting string; nothing in this class parses it into sysMianDanFeiSettingEntity, so
     * whoever fills them must keep the two in step.
     */
    String SysMianDanFeiSetting="";
    String ZDY_LRecCarNo="";
    String ZDY_LRecDriver="";
    /**
     * GnDeliverEnable and GnDeliverAllowEdit are plain int switches that hold Java's default of 0
     * until set.
     */
    int GnDeliverEnable;
    int GnDeliverAllowEdit;

    public String getFTFeedbackMqConsumer() {
        return FTFeedbackMqConsumer;
    }

    public void setFTFeedbackMqConsumer(String fTFeedbackMqConsumer) {
        FTFeedbackMqConsumer = fTFeedbackMqConsumer;
    }

    public String getZDY_LRecDriver() {
        return ZDY_LRecDriver;
    }

    /**
     * The parameter name differs from the field, but the value is stored in ZDY_LRecDriver and
     * read back by getZDY_LRecDriver.
     */
    public void setZDY_LRecDriver(String ZDY_LDriverMoney) {
        this.ZDY_LRecDriver = ZDY_LDriverMoney;
    }

    public String getAppApiUrl() {
        return AppApiUrl;
    }

    public void setAppApiUrl(String appApiUrl) {
        AppApiUrl = appApiUrl;
    }

    public String getZDY_LRecCarNo() {
        return ZDY_LRecCarNo;
    }

    public void setZDY_LRecCarNo(String zDY_LRecCarNo) {
        ZDY_LRecCarNo = zDY_LRecCarNo;
    }

    /**
     * ZDY_Pack is declared further down; Java fields are visible in the whole class body, so
     * declaration order does not matter for these accessors.
     */
    public String getZDY_Pack() {
        return ZDY_Pack;
    }

    public void setZDY_Pack(String zDY_Pack) {
        ZDY_Pack = zDY_Pack;
    }

    public int getGnDeliverEnable() {
        return GnDeliverEnable;
    }

    public void setGnDeliverEnable(int gnDeliverEnable) {
        GnDeliverEnable = gnDeliverEnable;
    }

    public int getGnDeliverAllowEdit() {
        return GnDeliverAllowEdit;
    }

    public void setGnDeliverAllowEdit(int gnDeliverAllowEdit) {
        GnDeliverAllowEdit = gnDeliverAllowEdit;
    }

    /**
     * Inner (non-static) holder of three strings, enable, money and canedit, handed out by
     * getSysMianDanFeiSettingEntity; all start as "" and money is kept as text, so any numeric use
     * needs parsing by the caller.
     */
    public class SysMianDanFeiSettingEntity
    {
        String enable="";
        String money="";
        String canedit="";

        public String getEnable() {
            return enable;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCanedit() {
            return canedit;
        }

        public void setCanedit(String canedit) {
            this.canedit = canedit;
        }
    }

    SysMianDanFeiSettingEntity sysMianDanFeiSettingEntity;

    /**
     * Creates the holder on first read and keeps it, so later calls return the same object and
     * changes made through it persist; after setSysMianDanFeiSettingEntity(null) the next read
     * creates a fresh empty holder instead of returning null.
     */
    public SysMianDanFeiSettingEntity getSysMianDanFeiSettingEntity() {
        if(sysMianDanFeiSettingEntity==null)
        {
            sysMianDanFeiSettingEntity=new SysMianDanFeiSettingEntity();
        }
        return sysMianDanFeiSettingEntity;
    }

    public void setSysMianDanFeiSettingEntity(SysMianDanFeiSettingEntity sysMianDanFeiSettingEntity) {
        this.sysMianDanFeiSettingEntity = sysMianDanFeiSettingEntity;
    }

    public String getSysMianDanFeiSetting() {
        return SysMianDanFeiSetting;
    }

    public void setSysMianDanFeiSetting(String sysMianDanFeiSetting) {
        SysMianDanFeiSetting = sysMianDanFeiSetting;
    }

    public String getZDY_LRecGoodsMoney() {
        return ZDY_LRecGoodsMoney;
    }

    public void setZDY_LRecGoodsMoney(String ZDY_LRecGoodsMoney) {
        this.ZDY_LRecGoodsMoney = ZDY_LRecGoodsMoney;
    }

    public String getFreightUseOrderID() {
        return FreightUseOrderID;
    }

    public void setFreightUseOrderID(String freightUseOrderID) {
        FreightUseOrderID = freightUseOrderID;
    }

    /**
     * The int accessors from here to the field block below are straight pass-throughs, with no
     * defaults beyond Java's 0.
     */
    public int getFTFGTransfer() {
        return FTFGTransfer;
    }

    public void setFTFGTransfer(int FTFGTransfer) {
        this.FTFGTransfer = FTFGTransfer;
    }

    public int getFTTotalAsBXF() {
        return FTTotalAsBXF;
    }

    public void setFTTotalAsBXF(int FTTotalAsBXF) {
        this.FTTotalAsBXF = FTTotalAsBXF;
    }

    public int getFTTotalAsDDHK() {
        return FTTotalAsDDHK;
    }

    public void setFTTotalAsDDHK(int FTTotalAsDDHK) {
        this.FTTotalAsDDHK = FTTotalAsDDHK;
    }

    public int getFTTotalAsDFZZF() {
        return FTTotalAsDFZZF;
    }

    public void setFTTotalAsDFZZF(int FTTotalAsDFZZF) {
        this.FTTotalAsDFZZF = FTTotalAsDFZZF;
    }

    public int getFTTotalAsDSHK() {
        return FTTotalAsDSHK;
    }

    public void setFTTotalAsDSHK(int FTTotalAsDSHK) {
        this.FTTotalAsDSHK = FTTotalAsDSHK;
    }

    public int getFTTotalAsFanKuan() {
        return FTTotalAsFanKuan;
    }

    public void setFTTotalAsFanKuan(int FTTotalAsFanKuan) {
        this.FTTotalAsFanKuan = FTTotalAsFanKuan;
    }

    public int getFTTotalAsHKSXF() {
        return FTTotalAsHKSXF;
    }

    public void setFTTotalAsHKSXF(int FTTotalAsHKSXF) {
        this.FTTotalAsHKSXF = FTTotalAsHKSXF;
    }

    public int getFTTotalAsJHCB() {
        return FTTotalAsJHCB;
    }

    public void setFTTotalAsJHCB(int FTTotalAsJHCB) {
        this.FTTotalAsJHCB = FTTotalAsJHCB;
    }

    public int getFTTotalAsQTF() {
        return FTTotalAsQTF;
    }

    public void setFTTotalAsQTF(int FTTotalAsQTF) {
        this.FTTotalAsQTF = FTTotalAsQTF;
    }

    public int getFTZDY_FGCrane() {
        return FTZDY_FGCrane;
    }

    public void setFTZDY_FGCrane(int FTZDY_FGCrane) {
        this.FTZDY_FGCrane = FTZDY_FGCrane;
    }

    public int getFTZDY_FGForlift() {
        return FTZDY_FGForlift;
    }

    public void setFTZDY_FGForlift(int FTZDY_FGForlift) {
        this.FTZDY_FGForlift = FTZDY_FGForlift;
    }

    public int getFTZDY_FGWeighing() {
        return FTZDY_FGWeighing;
    }

    public void setFTZDY_FGWeighing(int FTZDY_FGWeighing) {
        this.FTZDY_FGWeighing = FTZDY_FGWeighing;
    }

    public int getFTZDY_Field1() {
        return FTZDY_Field1;
    }

    public void setFTZDY_Field1(int FTZDY_Field1) {
        this.FTZDY_Field1 = FTZDY_Field1;
    }

    public int getFTZDY_FPack() {
        return FTZDY_FPack;
    }

    public void setFTZDY_FPack(int FTZDY_FPack) {
        this.FTZDY_FPack = FTZDY_FPack;
    }

    public int getFTZDY_FTax() {
        return FTZDY_FTax;
    }

    public void setFTZDY_FTax(int FTZDY_FTax) {
        this.FTZDY_FTax = FTZDY_FTax;
    }

    public int getFTZDY_GLFLoad() {
        return FTZDY_GLFLoad;
    }

    public void setFTZDY_GLFLoad(int FTZDY_GLFLoad) {
        this.FTZDY_GLFLoad = FTZDY_GLFLoad;
    }

    /**
     * GNOAuto1, GNOAuto2 and GNOCustom are read by initGnoAuto, where only the exact value 1
     * counts as switched on.
     */
    int GNOAuto1;
    int GNOAuto2;
    int GNOCustom;
    int FTFGTransfer;
    int FTTotalAsBXF;
    int FTTotalAsDDHK;
    int FTTotalAsDFZZF;
    int FTTotalAsDSHK;
    int FTTotalAsFanKuan;
    int FTTotalAsHKSXF;
    int FTTotalAsJHCB;
    int FTTotalAsQTF;
    int FTZDY_FGCrane;
    int FTZDY_FGForlift;
    int FTZDY_FGWeighing;
    int FTZDY_Field1;
    int FTZDY_FPack;
    int FTZDY_FTax;
    int FTZDY_GLFLoad;
    /**
     * String counterparts of the FTZDY_ int switches above; this class never combines a label with
     * its int flag, and these labels start null.
     */
    String ZDY_FGCrane;
    String ZDY_FGForlift;
    String ZDY_FGTransfer;
    String ZDY_FGWeighing;
    String ZDY_Field1;
    String ZDY_FPack;
    String ZDY_FTax;
    String ZDY_GLFLoad;
    String ZDY_Model;
    String ZDY_Pack;
    /**
     * Separate from GNOCustom; initGnoAuto does not read this field.
     */
    int    GNOAuto_Customized;
    int    RequireBackType;//回单类型
    int    RequireCsiger;//收货人
    int    RequireCsigerAdress;//收货地址
    int    RequireCsigerTel;//收货人电话
    int    RequireFBasic;//保险费
    int    RequireModel;//型号
    int    RequirePack;//包装方式
    int    RequireQty;//件数
    int    RequireShipper;//发货人
    int    RequireShipperAddress;//发货地址
    int    RequireShipperTel;//发货人电话
    int    RequireVolumn;//体积
    int    RequireWeight;//重量
    int    RequireLst;//送货地址
    int    RequireCustMan;//自提/送达联系人
    int    RequireCustTel;//自提/送达联系电话
    int    RequireArrivdDate;//到达日期
    int    BackWarnDay;//回单预警天数
    int    UpdateSHQSFCarry;//修改回单状态，是否连带修改货款是否齐数\中转是否齐数
    int    IsDefaultQSSY;//发货选开单选项默认收运费
    int    IsMustQSFCarry;//签收日期/返货日期必须填写货款是否齐数/中转是否齐数
    /**
     * Kept as a raw string; getPaySetting does not derive its PaySetting from it, and the two are
     * set independently.
     */
    String OnlinePaySetting;//==1则开启在线支付
    int    IsOpenSMS;//开启和关闭短信功能
    String SendMsgType;//短信开启类型
    int    FTIDProduce;//发货默认单勾选车牌录入

    /**
     * RequireGNo is declared further down and, like the other Require fields, is an int switch
     * that defaults to 0.
     */
    public int getRequireGNo() {
        return RequireGNo;
    }

    public void setRequireGNo(int requireGNo) {
        RequireGNo = requireGNo;
    }

    public int getPrintHidePhone() {
        return PrintHidePhone;
    }

    public void setPrintHidePhone(int printHidePhone) {
        PrintHidePhone = printHidePhone;
    }

    public int getHDFlow() {
        return HDFlow;
    }

    public void setHDFlow(int HDFlow) {
        this.HDFlow = HDFlow;
    }

    public int getCustFilesSiteShare() {
        return CustFilesSiteShare;
    }

    public void setCustFilesSiteShare(int custFilesSiteShare) {
        CustFilesSiteShare = custFilesSiteShare;
    }

    public int getGnHighWayEnable() {
        return GnHighWayEnable;
    }

    public void setGnHighWayEnable(int gnHighWayEnable) {
        GnHighWayEnable = gnHighWayEnable;
    }

    int GnHighWayEnable;

    int RequireGNo;//制单单号

    public String getFTGNoExpression() {
        return FTGNoExpression;
    }

    public void setFTGNoExpression(String FTGNoExpression) {
        this.FTGNoExpression = FTGNoExpression;
    }

    /**
     * Checks GNOAuto1, then GNOAuto2, then GNOCustom; the first flag equal to 1 wins, so this
     * order settles conflicts. Example: GNOAuto1=0, GNOAuto2=1, GNOCustom=1 gives gnoAuto=2, and
     * with GNOAuto1=1 as well it gives 1. When no flag is 1, including all zero or a value such as
     * 2, the fallback is also 2. Call it after the three flags are set: it overwrites any value
     * given through setGnoAuto and does not rerun when a flag changes later.
     */
    public void initGnoAuto()
    {
        if(getGNOAuto1() == 1)
        {
            setGnoAuto(1);
        } else if(getGNOAuto2() == 1)
        {
            setGnoAuto(2);
        } else if(getGNOCustom() == 1)
        {
            setGnoAuto(3);
        } else {
            setGnoAuto(2);
        }
    }

    public int getGnoAuto() {
        return gnoAuto;
    }

    public void setGnoAuto(int gnoAuto) {
        this.gnoAuto = gnoAuto;
    }

    public int getGNOAuto1() {
        return GNOAuto1;
    }

    public void setGNOAuto1(int GNOAuto1) {
        this.GNOAuto1 = GNOAuto1;
    }

    public int getGNOAuto2() {
        return GNOAuto2;
    }

    public void setGNOAuto2(int GNOAuto2) {
        this.GNOAuto2 = GNOAuto2;
    }

    public int getGNOCustom() {
        return GNOCustom;
    }

    public void setGNOCustom(int GNOCustom) {
        this.GNOCustom = GNOCustom;
    }

    public int getLineOrBranch() {
        return LineOrBranch;
    }

    public void setLineOrBranch(int lineOrBranch) {
        LineOrBranch = lineOrBranch;
    }

    public String getRoleId() {
        return RoleId;
    }

    public void setRoleId(String roleId) {
        RoleId = roleId;
    }

    public double getSafePre() {
        return SafePre;
    }

    public void setSafePre(double safePre) {
        SafePre = safePre;
    }

    public String getZDY_FAdvance() {
        // A null or empty stored name falls back to a fixed default label, so this getter never
        // returns null or ""; a string of spaces is not empty and is returned as is.
        if(ZDY_FAdvance == null || ZDY_FAdvance.isEmpty())return "垫付中转费";
        return ZDY_FAdvance;
    }

    public void setZDY_FAdvance(String ZDY_FAdvance) {
        this.ZDY_FAdvance = ZDY_FAdvance;
    }

    public String getZDY_FGCrane() {
        return ZDY_FGCrane;
    }

    public void setZDY_FGCrane(String ZDY_FGCrane) {
        this.ZDY_FGCrane = ZDY_FGCrane;
    }

    public String getZDY_FGForlift() {
        return ZDY_FGForlift;
    }

    public void setZDY_FGForlift(String ZDY_FGForlift) {
        this.ZDY_FGForlift = ZDY_FGForlift;
    }

    public String getZDY_FGTransfer() {
        return ZDY_FGTransfer;
    }

    public void setZDY_FGTransfer(String ZDY_FGTransfer) {
        this.ZDY_FGTransfer = ZDY_FGTransfer;
    }

    public String getZDY_FGWeighing() {
        return ZDY_FGWeighing;
    }

    public void setZDY_FGWeighing(String ZDY_FGWeighing) {
        this.ZDY_FGWeighing = ZDY_FGWeighing;
    }

    public String getZDY_Field1() {
        return ZDY_Field1;
    }

    public void setZDY_Field1(String ZDY_Field1) {
        this.ZDY_Field1 = ZDY_Field1;
    }

    public String getZDY_FPack() {
        return ZDY_FPack;
    }

    public void setZDY_FPack(String ZDY_FPack) {
        this.ZDY_FPack = ZDY_FPack;
    }

    public String getZDY_FTax() {
        return ZDY_FTax;
    }

    public void setZDY_FTax(String ZDY_FTax) {
        this.ZDY_FTax = ZDY_FTax;
    }

    public String getZDY_GLFLoad() {
        return ZDY_GLFLoad;
    }

    public void setZDY_GLFLoad(String ZDY_GLFLoad) {
        this.ZDY_GLFLoad = ZDY_GLFLoad;
    }

    public String getZDY_Model() {
        return ZDY_Model;
    }

    public void setZDY_Model(String ZDY_Model) {
        this.ZDY_Model = ZDY_Model;
    }

    public int getGNOAuto_Customized() {
        return GNOAuto_Customized;
    }

    public void setGNOAuto_Customized(int GNOAuto_Customized) {
        this.GNOAuto_Customized = GNOAuto_Customized;
    }

    public int getRequireBackType() {
        return RequireBackType;
    }

    public void setRequireBackType(int requireBackType) {
        RequireBackType = requireBackType;
    }

    public int getRequireCsiger() {
        return RequireCsiger;
    }

    public void setRequireCsiger(int requireCsiger) {
        RequireCsiger = requireCsiger;
    }

    public int getRequireCsigerAdress() {
        return RequireCsigerAdress;
    }

    public void setRequireCsigerAdress(int requireCsigerAdress) {
        RequireCsigerAdress = requireCsigerAdress;
    }

    public int getRequireCsigerTel() {
        return RequireCsigerTel;
    }

    public void setRequireCsigerTel(int requireCsigerTel) {
        RequireCsigerTel = requireCsigerTel;
    }

    public int getRequireFBasic() {
        return RequireFBasic;
    }

    public void setRequireFBasic(int requireFBasic) {
        RequireFBasic = requireFBasic;
    }

    public int getRequireModel() {
        return RequireModel;
    }

    public void setRequireModel(int requireModel) {
        RequireModel = requireModel;
    }

    public int getRequirePack() {
        return RequirePack;
    }

    public void setRequirePack(int requirePack) {
        RequirePack = requirePack;
    }

    public int getRequireQty() {
        return RequireQty;
    }

    public void setRequireQty(int requireQty) {
        RequireQty = requireQty;
    }

    public int getRequireShipper() {
        return RequireShipper;
    }

    public void setRequireShipper(int requireShipper) {
        RequireShipper = requireShipper;
    }

    public int getRequireShipperAddress() {
        return RequireShipperAddress;
    }

    public void setRequireShipperAddress(int requireShipperAddress) {
        RequireShipperAddress = requireShipperAddress;
    }

    public int getRequireShipperTel() {
        return RequireShipperTel;
    }

    public void setRequireShipperTel(int requireShipperTel) {
        RequireShipperTel = requireShipperTel;
    }

    public int getRequireVolumn() {
        return RequireVolumn;
    }

    public void setRequireVolumn(int requireVolumn) {
        RequireVolumn = requireVolumn;
    }

    public int getRequireWeight() {
        return RequireWeight;
    }

    public void setRequireWeight(int requireWeight) {
        RequireWeight = requireWeight;
    }

    public int getRequireLst() {
        return RequireLst;
    }

    public void setRequireLst(int requireLst) {
        RequireLst = requireLst;
    }

    public int getRequireCustMan() {
        return RequireCustMan;
    }

    public void setRequireCustMan(int requireCustMan) {
        RequireCustMan = requireCustMan;
    }

    public int getRequireCustTel() {
        return RequireCustTel;
    }

    public void setRequireCustTel(int requireCustTel) {
        RequireCustTel = requireCustTel;
    }

    public int getRequireArrivdDate() {
        return RequireArrivdDate;
    }

    public void setRequireArrivdDate(int requireArrivdDate) {
        RequireArrivdDate = requireArrivdDate;
    }

    public int getBackWarnDay() {
        return BackWarnDay;
    }

    public void setBackWarnDay(int backWarnDay) {
        BackWarnDay = backWarnDay;
    }

    public int getUpdateSHQSFCarry() {
        return UpdateSHQSFCarry;
    }

    public void setUpdateSHQSFCarry(int updateSHQSFCarry) {
        UpdateSHQSFCarry = updateSHQSFCarry;
    }

    public int getIsDefaultQSSY() {
        return IsDefaultQSSY;
    }

    public void setIsDefaultQSSY(int isDefaultQSSY) {
        IsDefaultQSSY = isDefaultQSSY;
    }

    public int getIsMustQSFCarry() {
        return IsMustQSFCarry;
    }

    public void setIsMustQSFCarry(int isMustQSFCarry) {
        IsMustQSFCarry = isMustQSFCarry;
    }

    public String getOnlinePaySetting() {
        return OnlinePaySetting;
    }

    public void setOnlinePaySetting(String onlinePaySetting) {
        OnlinePaySetting = onlinePaySetting;
    }

    /**
     * Creates the PaySetting on first read and reuses it afterwards, so callers can write through
     * the returned object; a null passed to setPaySetting is replaced by a fresh default instance
     * on the next read.
     */
    public PaySetting getPaySetting() {
        if(paySetting == null)
        {
            paySetting = new PaySetting();
        }
        return paySetting;
    }

    PaySetting paySetting;

    public void setPaySetting(PaySetting paySetting) {
        this.paySetting = paySetting;
    }

    public int getIsOpenSMS() {
        return IsOpenSMS;
    }

    public void setIsOpenSMS(int isOpenSMS) {
        IsOpenSMS = isOpenSMS;
    }

    public String getSendMsgType() {
        return SendMsgType;
    }

    public void setSendMsgType(String sendMsgType) {
        SendMsgType = sendMsgType;
    }

    /**
     * Unlike getPaySetting, this does not create anything: it returns null until setSmsSetting has
     * been called, so callers must check before use.
     */
    public SmsSetting getSmsSetting() {
        return smsSetting;
    }

    public void setSmsSetting(SmsSetting smsSetting) {
        this.smsSetting = smsSetting;
    }

    SmsSetting smsSetting;

    public int getFTIDProduce() {
        return FTIDProduce;
    }

    public void setFTIDProduce(int FTIDProduce) {
        this.FTIDProduce = FTIDProduce;
    }

    /**
     * Raw string kept next to startTBData; this class does not parse one into the other.
     */
    String VStartTBValue;

    public String getVStartTBValue() {
        return VStartTBValue;
    }

    public void setVStartTBValue(String VStartTBValue) {
        this.VStartTBValue = VStartTBValue;
    }

    List<VStartTB> startTBData;

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up here; it is
     * null until setStartTBData runs.
     */
    public List<VStartTB> getStartTBData() {
        return startTBData;
    }

    public void setStartTBData(List<VStartTB> startTBData) {
        this.startTBData = startTBData;
    }

    /**
     * Name and value pair used as the element type of startTBData; as an inner class, each
     * instance is tied to an enclosing SystemEntity.
     */
    public class VStartTB {
        String TBName;
        String TBValue;

        public String getTBName() {
            return TBName;
        }

        public void setTBName(String TBName) {
            this.TBName = TBName;
        }

        public String getTBValue() {
            return TBValue;
        }

        public void setTBValue(String TBValue) {
            this.TBValue = TBValue;
        }
    }

    /**
     * Wraps a single int MsgType; the String field SendMsgType is separate, and this class does
     * not link the two.
     */
    public class SmsSetting {
        int MsgType;

        public int getMsgType() {
            return MsgType;
        }

        public void setMsgType(int msgType) {
            MsgType = msgType;
        }
    }

    /**
     * Online payment options held as int switches plus the SKCompany string; on a fresh instance,
     * such as one created by getPaySetting, every switch reads 0 and SKCompany is null.
     */
    public class PaySetting {
        int IsAppBuildQRCodeUrl;
        int IsDefault;
        int IsOpen;
        int IsPrintQRCode;
        String SKCompany;

        public int getIsOpen() {
            return IsOpen;
        }

        public int getIsAppBuildQRCodeUrl() {
            return IsAppBuildQRCodeUrl;
        }

        public void setIsAppBuildQRCodeUrl(int isAppBuildQRCodeUrl) {
            IsAppBuildQRCodeUrl = isAppBuildQRCodeUrl;
        }

        public void setIsOpen(int isOpen) {
            IsOpen = isOpen;
        }

        public int getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(int isDefault) {
            IsDefault = isDefault;
        }

        public String getSKCompany() {
            return SKCompany;
        }

        public void setSKCompany(String SKCompany) {
            this.SKCompany = SKCompany;
        }

        public int getIsPrintQRCode() {
            return IsPrintQRCode;
        }

        public void setIsPrintQRCode(int isPrintQRCode) {
            IsPrintQRCode = isPrintQRCode;
        }
    }

    int PrintHidePhone;
    int HDFlow;//货到流程
    int CustFilesSiteShare;//取货网点共享
    /**
     * Int companion to the VZDY_FGLoad string; each is set independently and this class does not
     * derive one from the other.
     */
    int VZDY_FGLoad_Total;
    String VZDY_FGLoad;//系统中作为车辆装车费字段数据源
    String VZDY_FGWarehouse;//系统中作为车辆提货入库费字段数据源
    int IsOpenKCDate;//是否启用库存日期 1/0
    int FPBillNoByLMan;//取货单号是否使用取货运单，启用此项则app提货不生成取货单号
    int IsOpenOnlineTB;//是否开启在线托运、配送1/0
    int NoFAdvanceWithFCash;//开单出发时间为空无法垫付 1/0
    int AutoFTID;//发货、配送取车牌映射名称
    int IsOpenShortArrivedSiteBst;//是否开启网点车辆短驳 1/0
    String CarMoneyZDY_Setting;//车辆录入自定义字段设置
    String ChuCheEntry_Calculate;//出车录入计算配置
    int APPFTArriveComfrimType;//APP开单后无需到货确认有返单无需返单量发货页面隐藏|0两者都隐藏 1只隐藏无需返单量 2只隐藏入库 3都不隐藏
    int IsOpenGJHYJY;//是否显示货运价运功能
    int HKFlow;//货款上缴

    public int getHKFlow() {
        return HKFlow;
    }

    public void setHKFlow(int HKFlow) {
        this.HKFlow = HKFlow;
    }

    public int getIsOpenGJHYJY() {
        return IsOpenGJHYJY;
    }

    public void setIsOpenGJHYJY(int isOpenGJHYJY) {
        IsOpenGJHYJY = isOpenGJHYJY;
    }

    public int getAPPFTArriveComfrimType() {
        return APPFTArriveComfrimType;
    }

    public void setAPPFTArriveComfrimType(int APPFTArriveComfrimType) {
        this.APPFTArriveComfrimType = APPFTArriveComfrimType;
    }

    public String getChuCheEntry_Calculate() {
        return ChuCheEntry_Calculate;
    }

    public void setChuCheEntry_Calculate(String chuCheEntry_Calculate) {
        ChuCheEntry_Calculate = chuCheEntry_Calculate;
    }

    public String getCarMoneyZDY_Setting() {
        return CarMoneyZDY_Setting;
    }

    public void setCarMoneyZDY_Setting(String CarMoneyZDY_Setting) {
        this.CarMoneyZDY_Setting = CarMoneyZDY_Setting;
    }

    public int getIsOpenShortArrivedSiteBst() {
        return IsOpenShortArrivedSiteBst;
    }

    public void setIsOpenShortArrivedSiteBst(int isOpenShortArrivedSiteBst) {
        IsOpenShortArrivedSiteBst = isOpenShortArrivedSiteBst;
    }

    public int getAutoFTID() {
        return AutoFTID;
    }

    public void setAutoFTID(int autoFTID) {
        AutoFTID = autoFTID;
    }

    public int getFTZDY_GLFDelive() {
        return FTZDY_GLFDelive;
    }

    public void setFTZDY_GLFDelive(int FTZDY_GLFDelive) {
        this.FTZDY_GLFDelive = FTZDY_GLFDelive;
    }

    public int getNoFAdvanceWithFCash() {
        return NoFAdvanceWithFCash;
    }

    public void setNoFAdvanceWithFCash(int noFAdvanceWithFCash) {
        NoFAdvanceWithFCash = noFAdvanceWithFCash;
    }

    public int getIsOpenOnlineTB() {
        return IsOpenOnlineTB;
    }

    public void setIsOpenOnlineTB(int isOpenOnlineTB) {
        IsOpenOnlineTB = isOpenOnlineTB;
    }

    public int getFPBillNoByLMan() {
        return FPBillNoByLMan;
    }

    public void setFPBillNoByLMan(int fPBillNoByLMan) {
        FPBillNoByLMan = fPBillNoByLMan;
    }

    public int getIsOpenKCDate() {
        return IsOpenKCDate;
    }

    public void setIsOpenKCDate(int isOpenKCDate) {
        IsOpenKCDate = isOpenKCDate;
    }

    public String getVZDY_FGWarehouse() {
        return VZDY_FGWarehouse;
    }

    public void setVZDY_FGWarehouse(String VZDY_FGWarehouse) {
        this.VZDY_FGWarehouse = VZDY_FGWarehouse;
    }

    public String getVZDY_FGLoad() {
        return VZDY_FGLoad;
    }

    public void setVZDY_FGLoad(String VZDY_FGLoad) {
        this.VZDY_FGLoad = VZDY_FGLoad;
    }

    public int getVZDY_FGLoad_Total() {
        return VZDY_FGLoad_Total;
    }

    public void setVZDY_FGLoad_Total(int VZDY_FGLoad_Total) {
        this.VZDY_FGLoad_Total = VZDY_FGLoad_Total;
    }

}

/*
 * Gathers the per-section records of one item into a single object. It holds one sub-entity each
 * for FT, ZTInfo, Vstart, Transfer, SHQSInfo, HKInfo and BackInfo, and lists for errors, images,
 * entry rows and the two nested bean types. PayStatus is the only field created on construction;
 * every other field stays null until set, so readers must null-check each section and each list.
 * GDListBean uses Gson's @SerializedName to map JSON keys onto X-suffixed fields. YFYDListBean
 * keeps its two amounts as primitive doubles rather than strings.
 */
package com.renvanix.warehous.modules.program.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 主要放中间表（及子类）。
 */
public class ComprehensiveEntity {

    /**
     * FT
     */

    ComprehensiveFTEntity FT;

    /**
     * ZTInfo
     */

    ComprehensiveZTEntity ZTInfo;

    /**
     * Vstart
     */

    ComprehensiveVstartEntity Vstart;

    /**
     * Transfer
     */

    ComprehensiveTransferEntity Transfer;

    /**
     * ErrList
     */

    List<ComprehensiveExceptionEntity> ErrList;

    /**
     * SHQSInfo
     */

    ComprehensiveSHQSEntity SHQSInfo;

    /**
     * HKInfo
     */

    ComprehensiveHKEntity HKInfo;

    /**
     * BackInfo
     */

    ComprehensiveBackEntity BackInfo;

    /**
     * ImgList
     */

    List<ComprehensiveImageEntity> ImgList;

    /**
     * GDList
     */

    List<GDListBean> GDList;

    
    /**
     * YFYDList
     */
    List<YFYDListBean> YFYDList;

    /**
     * 费用类型返回实体
     */
    PayStatusEntity PayStatus = new PayStatusEntity();


    /**
     * Returns the instance created at construction unless a setter replaced it, so it is non-null
     * unless null was passed in. The accessor names end in Entity while the field is PayStatus, so
     * field-based Gson uses the key PayStatus but bean-property tools would see payStatusEntity.
     */
    public PayStatusEntity   getPayStatusEntity() {
        return PayStatus;
    }

    /**
     * Accepts null and replaces the default instance, after which the getter returns null.
     */
    public void setPayStatusEntity(PayStatusEntity PayStatus) {
        this.PayStatus = PayStatus;
    }
    /**
     * 入仓调度表
     */
    public List<EntryEntity> getFTEntry() {
        // FTEntry is declared below its accessors, which does not matter in Java; like the other
        // lists, it starts null rather than empty.
        return FTEntry;
    }

    public void setFTEntry(List<EntryEntity> FTEntry) {
        this.FTEntry = FTEntry;
    }

    /**
     * FTEntry
     */
    List<EntryEntity> FTEntry;

    public List<GDListBean> getGDList() {
        return GDList;
    }

    public void setGDList(List<GDListBean> GDList) {
        this.GDList = GDList;
    }

    public List<YFYDListBean> getYFYDList() {
        return YFYDList;
    }

    public void setYFYDList(List<YFYDListBean> YFYDList) {
        this.YFYDList = YFYDList;
    }

    public ComprehensiveFTEntity getFT() {
        return FT;
    }

    public void setFT(ComprehensiveFTEntity FT) {
        this.FT = FT;
    }

    public ComprehensiveZTEntity getZTInfo() {
        return ZTInfo;
    }

    public void setZTInfo(ComprehensiveZTEntity ZTInfo) {
        this.ZTInfo = ZTInfo;
    }

    public ComprehensiveVstartEntity getVstart() {
        return Vstart;
    }

    public void setVstart(ComprehensiveVstartEntity Vstart) {
        this.Vstart = Vstart;
    }

    public ComprehensiveTransferEntity getTransfer() {
        return Transfer;
    }

    public void setTransfer(ComprehensiveTransferEntity Transfer) {
        this.Transfer = Transfer;
    }

    public List<ComprehensiveExceptionEntity> getErrList() {
        return ErrList;
    }

    public void setErrList(List<ComprehensiveExceptionEntity> ErrList) {
        this.ErrList = ErrList;
    }

    public ComprehensiveSHQSEntity getSHQSInfo() {
        return SHQSInfo;
    }

    public void setSHQSInfo(ComprehensiveSHQSEntity SHQSInfo) {
        this.SHQSInfo = SHQSInfo;
    }

    public ComprehensiveHKEntity getHKInfo() {
        return HKInfo;
    }

    public void setHKInfo(ComprehensiveHKEntity HKInfo) {
        this.HKInfo = HKInfo;
    }

    public ComprehensiveBackEntity getBackInfo() {
        return BackInfo;
    }

    public void setBackInfo(ComprehensiveBackEntity BackInfo) {
        this.BackInfo = BackInfo;
    }

    public List<ComprehensiveImageEntity> getImgList() {
        return ImgList;
    }

    public void setImgList(List<ComprehensiveImageEntity> ImgList) {
        this.ImgList = ImgList;
    }

    /**
     * 入仓货款异动
     */

    public static class GDListBean {


        @SerializedName("FTID")
        private String FTIDX;

        @SerializedName("Remark")
        private String RemarkX;

        @SerializedName("AddMan")
        private String AddManX;

        @SerializedName("AddTime")
        private String AddTimeX;

        private String CType;

        /**
         * Accessor names follow the X-suffixed field names, while the JSON keys carry no suffix.
         */
        public String getFTIDX() {
            return FTIDX;
        }

        public void setFTIDX(String FTIDX) {
            this.FTIDX = FTIDX;
        }

        public String getRemarkX() {
            return RemarkX;
        }

        public void setRemarkX(String RemarkX) {
            this.RemarkX = RemarkX;
        }

        public String getAddManX() {
            return AddManX;
        }

        public void setAddManX(String AddManX) {
            this.AddManX = AddManX;
        }

        public String getAddTimeX() {
            return AddTimeX;
        }

        public void setAddTimeX(String AddTimeX) {
            this.AddTimeX = AddTimeX;
        }

        public String getCType() {
            return CType;
        }

        public void setCType(String CType) {
            this.CType = CType;
        }
    }

    /**
     * 待付款列表
     */

    public static class YFYDListBean {

        /**
         * CFTType
         */

        private String CFTType;

        /**
         * 异动金额
         */

        private double CFTMoneyZJ;

        /**
         * 已结金额
         */

        private double CFTMoneyJS;

        /**
         * As a primitive double, this amount stays 0.0 when the JSON key is absent, so an absent
         * amount can't be told apart from a real zero.
         */
        public double getCFTMoneyZJ() {
            return CFTMoneyZJ;
        }

        public void setCFTMoneyZJ(double CFTMoneyZJ) {
            this.CFTMoneyZJ = CFTMoneyZJ;
        }

        /**
         * It has the same 0.0 default as CFTMoneyZJ. Any arithmetic on the two amounts is left to
         * callers and carries binary floating-point rounding; for example, 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        public double getCFTMoneyJS() {
            return CFTMoneyJS;
        }

        public void setCFTMoneyJS(double CFTMoneyJS) {
            this.CFTMoneyJS = CFTMoneyJS;
        }

        /**
         * CFTSite
         */

        private String CFTSite;

        /**
         * CFTRemark
         */

        private String CFTRemark;

        /**
         * CFTAddMan
         */

        private String CFTAddMan;

        /**
         * CFTAddTime
         */

        private String CFTAddTime;

        /**
         * FTID
         */

        private String FTID;

        public String getFTID() {
            return FTID;
        }

        public void setFTID(String FTID) {
            this.FTID = FTID;
        }

        public String getCFTType() {
            return CFTType;
        }

        public void setCFTType(String CFTType) {
            this.CFTType = CFTType;
        }

        public String getCFTSite() {
            return CFTSite;
        }

        public void setCFTSite(String CFTSite) {
            this.CFTSite = CFTSite;
        }

        public String getCFTRemark() {
            return CFTRemark;
        }

        public void setCFTRemark(String CFTRemark) {
            this.CFTRemark = CFTRemark;
        }

        public String getCFTAddMan() {
            return CFTAddMan;
        }

        public void setCFTAddMan(String CFTAddMan) {
            this.CFTAddMan = CFTAddMan;
        }

        public String getCFTAddTime() {
            return CFTAddTime;
        }

        public void setCFTAddTime(String CFTAddTime) {
            this.CFTAddTime = CFTAddTime;
        }
    }
}

/*
 * Holds one stock-in record as a plain mutable bean. Each private field has one getter and one
 * setter, and there is no constructor logic, no validation and no derived value. Header data,
 * totals, audit people and times, and a list of line entries are all set and read separately. So
 * nothing in the class keeps a code field in step with its name field, or the totals in step with
 * the entries.
 */
package com.renvanix.warehous.modules.program.entity;

import java.util.List;

public class WarehousingRecordEntity {

        /**
         * Stays null until set, like every String field here, since no constructor fills it.
         */
        private String StockInID;

        private String FrameID;

        private String PartnerID;

        private String SupplierID;

        /**
         * The date is kept as raw text and is never parsed or checked, so any string is accepted,
         * including null or an empty one.
         */
        private String InDate;

        /**
         * The numeric code defaults to 0 and is paired with InTypeName, which defaults to null.
         * The two are set separately, so a caller that reads both must fill both.
         */
        private int InType;

        private String InTypeName;

        private String TransType;

        /**
         * Same pattern as InType: the code and ReceiveTypeName are independent, and changing one
         * leaves the other as it was.
         */
        private int ReceiveType;

        private String ReceiveTypeName;

        private String EstimateArrTime;

        /**
         * The T_ totals are plain ints defaulting to 0. They are never computed from Entrys here,
         * so each holds only what a caller stores, as a whole number within the int range.
         */
        private int T_BaseQty;

        private int T_BaseTotalWeight;

        private int T_BaseTotalVolume;

        private int T_AuxQty;

        private int T_AuxTotalWeight;

        private int T_AuxTotalVolume;

        private int T_EntireQty;

        private int T_Amount;

        private String PosterID;

        private String Custom2;

        private int CustomNum1;

        /**
         * Status and StatusName are independent fields. A new status code does not update the
         * name, so callers must set both together.
         */
        private int Status;

        private String StatusName;

        private String Remark;

        private String SourceNo;

        /**
         * The add, update, review and finish fields all store the person and the time as Strings.
         * No order between these steps is enforced, and no time format is checked.
         */
        private String AddMan;

        private String AddTime;

        private String UpdateMan;

        private String UpdateTime;

        private String ReviewMan;

        private String ReviewTime;

        private String FinishMan;

        private String FinishTime;

        private int WorkFlowType;

        private String WorkFlowTypeName;

        /**
         * The name fields sit beside the matching ID fields but are not looked up from them. Each
         * holds only what a caller sets, so it can disagree with its ID.
         */
        private String FrameName;

        private String PartnerName;

        private String SupplierName;

        private String PosterName;

        /**
         * Null until setEntrys is called, so readers must handle a null list as well as an empty
         * one.
         */
        private List<WarehouseGoodsEntryEntity> Entrys;

        public String getStockInID() {
            return StockInID;
        }

        public void setStockInID(String StockInID) {
            this.StockInID = StockInID;
        }

        public String getFrameID() {
            return FrameID;
        }

        public void setFrameID(String FrameID) {
            this.FrameID = FrameID;
        }

        public String getPartnerID() {
            return PartnerID;
        }

        public void setPartnerID(String PartnerID) {
            this.PartnerID = PartnerID;
        }

        public String getSupplierID() {
            return SupplierID;
        }

        public void setSupplierID(String SupplierID) {
            this.SupplierID = SupplierID;
        }

        public String getInDate() {
            return InDate;
        }

        public void setInDate(String InDate) {
            this.InDate = InDate;
        }

        public int getInType() {
            return InType;
        }

        public void setInType(int InType) {
            this.InType = InType;
        }

        public String getInTypeName() {
            return InTypeName;
        }

        public void setInTypeName(String InTypeName) {
            this.InTypeName = InTypeName;
        }

        public String getTransType() {
            return TransType;
        }

        public void setTransType(String TransType) {
            this.TransType = TransType;
        }

        public int getReceiveType() {
            return ReceiveType;
        }

        public void setReceiveType(int ReceiveType) {
            this.ReceiveType = ReceiveType;
        }

        public String getReceiveTypeName() {
            return ReceiveTypeName;
        }

        public void setReceiveTypeName(String ReceiveTypeName) {
            this.ReceiveTypeName = ReceiveTypeName;
        }

        public String getEstimateArrTime() {
            return EstimateArrTime;
        }

        public void setEstimateArrTime(String EstimateArrTime) {
            this.EstimateArrTime = EstimateArrTime;
        }

        /**
         * Accessor names keep the T_ prefix and underscore of their fields, as in getT_BaseQty and
         * setT_BaseQty. Code that finds these properties by name must use that exact form.
         */
        public int getT_BaseQty() {
            return T_BaseQty;
        }

        public void setT_BaseQty(int T_BaseQty) {
            this.T_BaseQty = T_BaseQty;
        }

        public int getT_BaseTotalWeight() {
            return T_BaseTotalWeight;
        }

        public void setT_BaseTotalWeight(int T_BaseTotalWeight) {
            this.T_BaseTotalWeight = T_BaseTotalWeight;
        }

        public int getT_BaseTotalVolume() {
            return T_BaseTotalVolume;
        }

        public void setT_BaseTotalVolume(int T_BaseTotalVolume) {
            this.T_BaseTotalVolume = T_BaseTotalVolume;
        }

        public int getT_AuxQty() {
            return T_AuxQty;
        }

        public void setT_AuxQty(int T_AuxQty) {
            this.T_AuxQty = T_AuxQty;
        }

        public int getT_AuxTotalWeight() {
            return T_AuxTotalWeight;
        }

        public void setT_AuxTotalWeight(int T_AuxTotalWeight) {
            this.T_AuxTotalWeight = T_AuxTotalWeight;
        }

        public int getT_AuxTotalVolume() {
            return T_AuxTotalVolume;
        }

        public void setT_AuxTotalVolume(int T_AuxTotalVolume) {
            this.T_AuxTotalVolume = T_AuxTotalVolume;
        }

        public int getT_EntireQty() {
            return T_EntireQty;
        }

        public void setT_EntireQty(int T_EntireQty) {
            this.T_EntireQty = T_EntireQty;
        }

        public int getT_Amount() {
            return T_Amount;
        }

        public void setT_Amount(int T_Amount) {
            this.T_Amount = T_Amount;
        }

        public String getPosterID() {
            return PosterID;
        }

        public void setPosterID(String PosterID) {
            this.PosterID = PosterID;
        }

        public String getCustom2() {
            return Custom2;
        }

        public void setCustom2(String Custom2) {
            this.Custom2 = Custom2;
        }

        public int getCustomNum1() {
            return CustomNum1;
        }

        public void setCustomNum1(int CustomNum1) {
            this.CustomNum1 = CustomNum1;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getSourceNo() {
            return SourceNo;
        }

        public void setSourceNo(String SourceNo) {
            this.SourceNo = SourceNo;
        }

        public String getAddMan() {
            return AddMan;
        }

        public void setAddMan(String AddMan) {
            this.AddMan = AddMan;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getUpdateMan() {
            return UpdateMan;
        }

        public void setUpdateMan(String UpdateMan) {
            this.UpdateMan = UpdateMan;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getReviewMan() {
            return ReviewMan;
        }

        public void setReviewMan(String ReviewMan) {
            this.ReviewMan = ReviewMan;
        }

        public String getReviewTime() {
            return ReviewTime;
        }

        public void setReviewTime(String ReviewTime) {
            this.ReviewTime = ReviewTime;
        }

        public String getFinishMan() {
            return FinishMan;
        }

        public void setFinishMan(String FinishMan) {
            this.FinishMan = FinishMan;
        }

        public String getFinishTime() {
            return FinishTime;
        }

        public void setFinishTime(String FinishTime) {
            this.FinishTime = FinishTime;
        }

        public int getWorkFlowType() {
            return WorkFlowType;
        }

        public void setWorkFlowType(int WorkFlowType) {
            this.WorkFlowType = WorkFlowType;
        }

        public String getWorkFlowTypeName() {
            return WorkFlowTypeName;
        }

        public void setWorkFlowTypeName(String WorkFlowTypeName) {
            this.WorkFlowTypeName = WorkFlowTypeName;
        }

        public String getFrameName() {
            return FrameName;
        }

        public void setFrameName(String FrameName) {
            this.FrameName = FrameName;
        }

        public String getPartnerName() {
            return PartnerName;
        }

        public void setPartnerName(String PartnerName) {
            this.PartnerName = PartnerName;
        }

        public String getSupplierName() {
            return SupplierName;
        }

        public void setSupplierName(String SupplierName) {
            this.SupplierName = SupplierName;
        }

        public String getPosterName() {
            return PosterName;
        }

        public void setPosterName(String PosterName) {
            this.PosterName = PosterName;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * result changes this record's entries.
         */
        public List<WarehouseGoodsEntryEntity> getEntrys() {
            return Entrys;
        }

        /**
         * Keeps the caller's list by reference. Later edits the caller makes to that list show up
         * in this record.
         */
        public void setEntrys(List<WarehouseGoodsEntryEntity> Entrys) {
            this.Entrys = Entrys;
        }


    }

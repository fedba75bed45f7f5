/*
 * Holds what a barcode lookup returns: the BarCode string and the goods entries tied to it, each a
 * GoodsListEntity with name, unit and flag fields. Neither class has logic. The setter stores the
 * list reference it is given and the getter returns that same reference, so a list changed through
 * getGoodsList() is changed in the entity too.
 */
package com.renvanix.warehous.modules.program.entity;

import java.util.List;

/**
 * 根据条码返回的实体
 */
public class BCodesEntity {

    private String BarCode;
    /**
     * Null until setGoodsList is called, so callers that loop over it must handle null as well as
     * an empty list.
     */
    private List<GoodsListEntity> GoodsList;

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    public List<GoodsListEntity> getGoodsList() {
        return GoodsList;
    }

    public void setGoodsList(List<GoodsListEntity> goodsList) {
        GoodsList = goodsList;
    }

    /**
     * Static nested, so list elements can be built without an outer BCodesEntity instance.
     */
    public static class GoodsListEntity {

        private String GoodsID;
        private String GoodsName;
        /**
         * The getter is named isIsBox, so JavaBeans introspection sees this property as isBox; it
         * is false until set.
         */
        private boolean IsBox;
        private String BaseUnit;//基本单位
        private String AuxUnit;
        /**
         * An int, so only whole-number rates fit; it stays 0 when never set.
         */
        private int AuxRate;
        private boolean UseSerialNo;
        private int WorkStatus;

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

        public boolean isIsBox() {
            return IsBox;
        }

        public void setIsBox(boolean IsBox) {
            this.IsBox = IsBox;
        }

        public String getBaseUnit() {
            return BaseUnit;
        }

        public void setBaseUnit(String BaseUnit) {
            this.BaseUnit = BaseUnit;
        }

        public String getAuxUnit() {
            return AuxUnit;
        }

        public void setAuxUnit(String AuxUnit) {
            this.AuxUnit = AuxUnit;
        }

        public int getAuxRate() {
            return AuxRate;
        }

        public void setAuxRate(int AuxRate) {
            this.AuxRate = AuxRate;
        }

        public boolean isUseSerialNo() {
            return UseSerialNo;
        }

        public void setUseSerialNo(boolean UseSerialNo) {
            this.UseSerialNo = UseSerialNo;
        }

        public int getWorkStatus() {
            return WorkStatus;
        }

        public void setWorkStatus(int WorkStatus) {
            this.WorkStatus = WorkStatus;
        }
    }
}

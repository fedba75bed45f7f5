/*
 * Holds one row of a payment-recovery list shown by a multi-type RecyclerView adapter, adding a
 * status, edit details, money amounts and a row type to BillEntity. The adapter calls getItemType
 * to pick a layout for the row; ITEM_GRANT and ITEM_OTHER give the type values 0 and 1.
 */
package com.renvanix.warehous.modules.program.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PaymentRecoveryStockEntity extends BillEntity implements  MultiItemEntity{

    public static final int ITEM_GRANT=0;
    public static final int ITEM_OTHER=1;

    /**
     * Starts at 0, the same value as ITEM_GRANT, so a row whose type is never set reports
     * ITEM_GRANT.
     */
    int ItemType;
    int HKStatus; //货款状态
    String EditMan;
    String EditDate;
    double EditMoney;
    String EditRemark;
    double SxfMoney;
    double SFMoney;
    double SSMoney;
    /**
     * Kept apart from EditMoney; nothing in this class copies one into the other, so whoever fills
     * the row must set each.
     */
    double OrigEditMoney;

    public int getHKStatus() {
        return HKStatus;
    }

    public void setHKStatus(int HKStatus) {
        this.HKStatus = HKStatus;
    }

    public String getEditMan() {
        return EditMan;
    }

    public void setEditMan(String editMan) {
        EditMan = editMan;
    }

    public String getEditDate() {
        return EditDate;
    }

    public void setEditDate(String editDate) {
        EditDate = editDate;
    }

    public double getEditMoney() {
        return EditMoney;
    }

    public void setEditMoney(double editMoney) {
        EditMoney = editMoney;
    }

    public String getEditRemark() {
        return EditRemark;
    }

    public void setEditRemark(String editRemark) {
        EditRemark = editRemark;
    }

    public double getSSMoney() {
        return SSMoney;
    }

    public void setSSMoney(double SSMoney) {
        this.SSMoney = SSMoney;
    }

    public void setItemType(int itemType) {
        ItemType = itemType;
    }

    public double getOrigEditMoney() {
        return OrigEditMoney;
    }

    public void setOrigEditMoney(double origEditMoney) {
        OrigEditMoney = origEditMoney;
    }

    public double getSxfMoney() {
        return SxfMoney;
    }

    public void setSxfMoney(double sxfMoney) {
        SxfMoney = sxfMoney;
    }

    public double getSFMoney() {
        return SFMoney;
    }

    public void setSFMoney(double SFMoney) {
        this.SFMoney = SFMoney;
    }

    /**
     * Required by MultiItemEntity; it returns the stored value unchanged, so only setItemType
     * decides which layout the adapter picks.
     */
    @Override
    public int getItemType() {
        return ItemType;
    }
}

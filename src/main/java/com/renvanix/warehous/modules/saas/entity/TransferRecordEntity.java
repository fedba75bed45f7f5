/*
 * Holds a transfer record on top of BillEntity in which every value is text, including the
 * discharge and total amounts and the create time. Each member only stores or returns its field,
 * so nothing is parsed, formatted or totalled here.
 */
package com.renvanix.warehous.modules.saas.entity;

public class TransferRecordEntity extends BillEntity {

    /**
     * The fields have no access modifier, so other classes in this package can read and write them
     * without these accessors.
     */
    String supplierName;
    String switchBalanceTypeStr;
    String switchCreateTime;
    String switchCreater;
    /**
     * switchDischargeMoney and switchTotalMoney are Strings, so doing arithmetic on them needs
     * parsing first. An unset one is null, not zero.
     */
    String switchDischargeMoney;
    String switchNo;
    String switchRemark;
    String switchTime;
    String switchTotalMoney;

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSwitchBalanceTypeStr() {
        return switchBalanceTypeStr;
    }

    public void setSwitchBalanceTypeStr(String switchBalanceTypeStr) {
        this.switchBalanceTypeStr = switchBalanceTypeStr;
    }

    public String getSwitchCreateTime() {
        return switchCreateTime;
    }

    public void setSwitchCreateTime(String switchCreateTime) {
        this.switchCreateTime = switchCreateTime;
    }

    public String getSwitchCreater() {
        return switchCreater;
    }

    public void setSwitchCreater(String switchCreater) {
        this.switchCreater = switchCreater;
    }

    public String getSwitchDischargeMoney() {
        return switchDischargeMoney;
    }

    public void setSwitchDischargeMoney(String switchDischargeMoney) {
        this.switchDischargeMoney = switchDischargeMoney;
    }

    public String getSwitchNo() {
        return switchNo;
    }

    public void setSwitchNo(String switchNo) {
        this.switchNo = switchNo;
    }

    public String getSwitchRemark() {
        return switchRemark;
    }

    public void setSwitchRemark(String switchRemark) {
        this.switchRemark = switchRemark;
    }

    public String getSwitchTime() {
        return switchTime;
    }

    public void setSwitchTime(String switchTime) {
        this.switchTime = switchTime;
    }

    public String getSwitchTotalMoney() {
        return switchTotalMoney;
    }

    public void setSwitchTotalMoney(String switchTotalMoney) {
        this.switchTotalMoney = switchTotalMoney;
    }

    /**
     * No id is declared here, so this reads and writes the id inherited from BillEntity.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

/*
 * Holds one voucher entry as four strings. Three of them carry Gson name annotations, so the same
 * class can be filled from JSON that uses either of two key sets.
 */
package com.renvanix.warehous.modules.program.entity;

import com.google.gson.annotations.SerializedName;

public class FinancialVoucherEntryEntity {

    String FVRemark;
    /**
     * Gson writes this field as "FVKid" and, when reading, accepts either "FVKid" or "KID". The
     * next two fields follow the same pattern, with "KType" and "Income" as their alternate keys.
     */
    @SerializedName(value = "FVKid",alternate = "KID")
    String FVKid;
    @SerializedName(value = "FVKname", alternate = "KType")
    String FVKname;
    @SerializedName(value = "FVMoney", alternate = "Income")
    String FVMoney;

    public String getFVRemark() {
        return FVRemark;
    }

    public void setFVRemark(String FVRemark) {
        this.FVRemark = FVRemark;
    }

    public String getFVKid() {
        return FVKid;
    }

    public void setFVKid(String FVKid) {
        this.FVKid = FVKid;
    }

    public String getFVKname() {
        return FVKname;
    }

    public void setFVKname(String FVKname) {
        this.FVKname = FVKname;
    }

    public String getFVMoney() {
        return FVMoney;
    }

    public void setFVMoney(String FVMoney) {
        this.FVMoney = FVMoney;
    }
}

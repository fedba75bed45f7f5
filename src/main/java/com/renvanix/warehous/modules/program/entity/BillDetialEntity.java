/*
 * Adds one string, IsBackStr, empty by default, alongside the inherited int IsBack.
 */
package com.renvanix.warehous.modules.program.entity;

public class BillDetialEntity extends BillEntity{
    String IsBackStr = "";

    public String getIsBackStr() {
        return IsBackStr;
    }

    public void setIsBackStr(String isBackStr) {
        IsBackStr = isBackStr;
    }
}

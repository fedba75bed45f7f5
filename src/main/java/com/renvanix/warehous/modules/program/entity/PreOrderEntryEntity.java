/*
 * Holds one goods line of a pre-order, with the name, quantity and value all kept as strings.
 */
package com.renvanix.warehous.modules.program.entity;

public class PreOrderEntryEntity {
    String OName; // 商品名称
    String Qty;   // 件数
    String GValue; // 货值
    /**
     * As the only constructor it removes the implicit no-argument one; GValue stays null until
     * setGValue is called.
     */
    public PreOrderEntryEntity(String OName, String Qty) {
        this.OName = OName;
        this.Qty = Qty;
    }

    public String getOName() {
        return OName;
    }

    public void setOName(String OName) {
        this.OName = OName;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getGValue() {
        return GValue;
    }

    public void setGValue(String GValue) {
        this.GValue = GValue;
    }
}

/*
 * Extends VehicleEntryEntity with a quantity and an SID, both strings passed through unchanged.
 */
package com.renvanix.warehous.modules.program.entity;

public class ShortEntryEntity extends VehicleEntryEntity {
    /**
     * Qty is text, so a caller must convert it before doing arithmetic.
     */
    String Qty;
    String SID;

    public String getSID() {
        return SID;
    }

    public void setSID(String SID) {
        this.SID = SID;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

}

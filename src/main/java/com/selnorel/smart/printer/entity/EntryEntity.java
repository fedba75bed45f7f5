/*
 * Carries one item's name, pack, quantity, volume and weight along with an FMianDan string, each
 * read and written through plain accessors, and is serializable under its fixed serialVersionUID.
 */
package com.selnorel.smart.printer.entity;

import java.io.Serializable;

public class EntryEntity implements Serializable {

    private static final long serialVersionUID = -5598409480230455146L;
    String FName;
    String Pack;
    int Qty;
    double Volume;
    double Weight;

    /**
     * Starts as an empty string instead of null, unlike the other String fields, so callers can
     * read it before it is set without a null check.
     */
    String FMianDan = "";

    public String getFMianDan() {
        return FMianDan;
    }

    public void setFMianDan(String value) {
        FMianDan = value;
    }

    // FName
    public String getFName() {
        return FName;
    }

    public void setFName(String value) {
        FName = value;
    }

    // Pack
    public String getPack() {
        return Pack;
    }

    public void setPack(String value) {
        Pack = value;
    }

    // Qty
    public int getQty() {
        return Qty;
    }

    public void setQty(int value) {
        Qty = value;
    }

    // Volume
    public double getVolume() {
        return Volume;
    }

    public void setVolume(double value) {
        Volume = value;
    }

    // Weight
    public double getWeight() {
        return Weight;
    }

    public void setWeight(double value) {
        Weight = value;
    }
}

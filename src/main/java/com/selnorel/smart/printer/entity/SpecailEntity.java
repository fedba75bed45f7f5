/*
 * Holds boolean flags and string values behind plain accessors, with no constructor of its own, so
 * every flag starts false and every string null until set.
 */
package com.selnorel.smart.printer.entity;

public class SpecailEntity {
    boolean isSurname;
    boolean isReceiverPhone;
    String returnValue;
    String packValue;
    boolean hideFCarry;
    String printerNoType;
    boolean isNotBackShow;

    public String getReturnValue() {
        return returnValue;
    }

    /**
     * Boolean fields named with an is prefix use accessors that drop it: isSurname is read by
     * isSurname() and written by setSurname(boolean).
     */
    public boolean isSurname() {
        return isSurname;
    }

    public void setSurname(boolean surname) {
        isSurname = surname;
    }

    public boolean isReceiverPhone() {
        return isReceiverPhone;
    }

    public void setReceiverPhone(boolean receiverPhone) {
        isReceiverPhone = receiverPhone;
    }

    public void setReturnValue(String returnValue) {
        this.returnValue = returnValue;
    }

    public String getPackValue() {
        return packValue;
    }

    public void setPackValue(String packValue) {
        this.packValue = packValue;
    }

    public boolean isHideFCarry() {
        return hideFCarry;
    }

    public void setHideFCarry(boolean hideFCarry) {
        this.hideFCarry = hideFCarry;
    }

    public String getPrinterNoType() {
        return printerNoType;
    }

    public void setPrinterNoType(String printerNoType) {
        this.printerNoType = printerNoType;
    }

    public boolean isNotBackShow() {
        return isNotBackShow;
    }

    public void setNotBackShow(boolean notBackShow) {
        isNotBackShow = notBackShow;
    }
}

/*
 * Holds one option of a bottom selection list as plain mutable fields: an id and title, a select
 * flag, and optional vehicle details (driver, two phone numbers, length, width and height) and
 * account details (bank, holder, number). Nothing is validated or derived; each getter returns
 * whatever its setter last stored, and unset fields stay null or false.
 */
package com.renvanix.warehous.entity;

/**
 * 底部选择框的一项：id/title，车辆带司机、电话和车长宽高，账户带银行信息。
 */
public class CustomBottomEntity {
    String id;
    String title;
    /**
     * Starts false and changes only through setSelect; nothing here clears the flag on other
     * items, so keeping a single selection is up to the caller.
     */
    boolean select;
    String driveName;
    String phoneNumber;
    String localTel;
    /**
     * Dimensions are kept as strings, so whoever reads them does any parsing or unit handling.
     */
    String carLong;
    String carWidth;
    String carHigh;
    String bankName;
    String bankMan;
    String bankNumber;

    /**
     * Leaves every field null or false, to be filled through setters.
     */
    public CustomBottomEntity() {
    }

    /**
     * Sets only id and title; the vehicle and account fields stay null.
     */
    public CustomBottomEntity(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getDriveName() {
        return driveName;
    }

    public void setDriveName(String driveName) {
        this.driveName = driveName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getLocalTel() {
        return localTel;
    }

    public void setLocalTel(String localTel) {
        this.localTel = localTel;
    }

    public String getCarLong() {
        return carLong;
    }

    public void setCarLong(String carLong) {
        this.carLong = carLong;
    }

    public String getCarWidth() {
        return carWidth;
    }

    public void setCarWidth(String carWidth) {
        this.carWidth = carWidth;
    }

    public String getCarHigh() {
        return carHigh;
    }

    public void setCarHigh(String carHigh) {
        this.carHigh = carHigh;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankMan() {
        return bankMan;
    }

    public void setBankMan(String bankMan) {
        this.bankMan = bankMan;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }
}

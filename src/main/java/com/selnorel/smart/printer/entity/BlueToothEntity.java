/*
 * One row of a Bluetooth scan list: the device name and address, plus pairType and majorDevice
 * kept as raw ints. The last two have setters only, so code outside the package cannot read them.
 */
package com.selnorel.smart.printer.entity;

/**
 * 蓝牙设备(扫描列表一行)
 */
public class BlueToothEntity {
    String deviceName;
    String address;
    int pairType;
    int majorDevice;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPairType(int pairType) {
        this.pairType = pairType;
    }

    public void setMajorDevice(int majorDevice) {
        this.majorDevice = majorDevice;
    }
}

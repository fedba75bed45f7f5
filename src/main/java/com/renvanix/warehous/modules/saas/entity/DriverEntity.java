/*
 * Read-only driver record of id, name, phone and plate number, all strings, so the id is never
 * treated as a number here.
 */
package com.renvanix.warehous.modules.saas.entity;

/**
 * 司机
 */
public class DriverEntity {
    String driverID;
    String driverName;
    String driverPhone;
    String plateNo;

    public String getDriverID() {
        return driverID;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getPlateNo() {
        return plateNo;
    }
}

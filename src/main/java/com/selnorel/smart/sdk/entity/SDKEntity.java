/*
 * Mutable holder for SDK base information: app name, user id and name, company name and id, site,
 * and an integer device type. Each field has a plain getter and setter. No value is checked or
 * defaulted, so unset strings stay null and deviceType stays 0.
 */
package com.selnorel.smart.sdk.entity;

/**
 * SDK 基础信息(应用、用户、公司、网点、设备类型)
 */
public class SDKEntity {
    String appName;
    String userId;
    String userName;
    String company;
    String companyId;
    String site;
    /**
     * Integer type code, stored as given with no range check.
     */
    int deviceType;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}

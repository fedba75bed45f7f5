/*
 * User, company, location and OSS storage settings that the printing library is initialized with.
 * Each field is a plain string or a boolean with no checks. userId, userName and company have
 * setters but no getters, so only this package can read them.
 */
package com.selnorel.smart.printer.entity;

/**
 * 打印库使用的用户、定位和OSS信息(PrinterManager.init*)
 */
public class UserEntity {
    /**
     * appId, companyId and the OSS fields are read back through getters, and any of them that was
     * never set is null.
     */
    String appId;
    String userId;
    String userName;
    String company;
    String companyId;
    /**
     * false by default; nothing here ties it to the other fields.
     */
    boolean hideUploadMode;
    /**
     * Latitude and longitude are held together in one string, and their format is not checked
     * here.
     */
    String latlng;
    String city;
    String address;
    /**
     * OSS access key id, secret and bucket name are kept as plain strings on the object.
     */
    String ossKeyId;
    String ossKeySecret;
    String ossBucket;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public boolean isHideUploadMode() {
        return hideUploadMode;
    }

    public void setHideUploadMode(boolean hideUploadMode) {
        this.hideUploadMode = hideUploadMode;
    }

    public String getLatlng() {
        return latlng;
    }

    public void setLatlng(String latlng) {
        this.latlng = latlng;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOssKeyId() {
        return ossKeyId;
    }

    public void setOssKeyId(String ossKeyId) {
        this.ossKeyId = ossKeyId;
    }

    public String getOssKeySecret() {
        return ossKeySecret;
    }

    public void setOssKeySecret(String ossKeySecret) {
        this.ossKeySecret = ossKeySecret;
    }

    public String getOssBucket() {
        return ossBucket;
    }

    public void setOssBucket(String ossBucket) {
        this.ossBucket = ossBucket;
    }
}

/*
 * Read-only holder for version update information: app id, version name and code, package download
 * URL, file size, update notes, the update and force switches, and the applicable child system
 * types.
 */
package com.selnorel.smart.sdk.entity;

/**
 * 版本信息: updateSwitch 1 开启升级, forceStatus 1 强制升级, childSystemTypes 适用的组件
 */
public class UpdateEntity {
    String appId;
    String appVer;
    int appVerCode;
    String apkurl;
    /**
     * Package size as a long, so sizes above the int range still fit.
     */
    long fileSize;
    String updateContent;
    int updateSwitch;
    int forceStatus;
    String childSystemTypes;

    public String getAppId() {
        return appId;
    }

    public String getAppVer() {
        return appVer;
    }

    public int getAppVerCode() {
        return appVerCode;
    }

    public String getApkurl() {
        return apkurl;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public int getUpdateSwitch() {
        return updateSwitch;
    }

    public int getForceStatus() {
        return forceStatus;
    }

    public String getChildSystemTypes() {
        return childSystemTypes;
    }
}

/*
 * Settings for one print type: the type name, its chosen template, the Bluetooth printer it is
 * sent to, the copy count and an auth flag. It implements Serializable, so the whole object can be
 * put into a Bundle or Intent extra. Each field is a plain value with a matching getter and setter
 * and no validation.
 */
package com.selnorel.smart.printer.entity;

import java.io.Serializable;

/**
 * 打印类型设置：类型名、蓝牙设备、模板、打印份数和授权
 */
public class SetTypeEntity implements Serializable {
    String typeName;
    int templateType;
    /**
     * Held as a long and 0 until set; templateName is stored separately and is not derived from
     * it.
     */
    long templateId;
    String templateName;
    String deviceName;
    String deviceAddress;
    String deviceMode;
    /**
     * printNum starts at 0 copies and auth starts false; nothing here keeps printNum positive.
     */
    int printNum;
    boolean auth;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getDeviceMode() {
        return deviceMode;
    }

    public void setDeviceMode(String deviceMode) {
        this.deviceMode = deviceMode;
    }

    public int getPrintNum() {
        return printNum;
    }

    public void setPrintNum(int printNum) {
        this.printNum = printNum;
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }
}

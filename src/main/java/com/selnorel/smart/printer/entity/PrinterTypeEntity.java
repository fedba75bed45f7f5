/*
 * Binds one print type to its template and to the printer (model, address, device name) that
 * prints it. The presenters read typeName to choose label or form printing, and they pass
 * templateEntity on to the model printer.
 */
package com.selnorel.smart.printer.entity;

/**
 * 一台打印机上的一个打印类型及其模板，printerStatus 为打印回调状态
 */
public class PrinterTypeEntity {
    String typeName;
    TemplateEntity templateEntity;
    String model;
    String address;
    String deviceName;
    /**
     * Defaults to 0 until a setter stores a status, and nothing here restricts which values it may
     * take.
     */
    int printerStatus;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public TemplateEntity getTemplateEntity() {
        return templateEntity;
    }

    public void setTemplateEntity(TemplateEntity templateEntity) {
        this.templateEntity = templateEntity;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getPrinterStatus() {
        return printerStatus;
    }

    public void setPrinterStatus(int printerStatus) {
        this.printerStatus = printerStatus;
    }
}

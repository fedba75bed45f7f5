/*
 * Groups one Bluetooth printer's address, model and name with the print types routed to it and the
 * ModelBasePresenter for its model. Keeping the presenter on the wrapper lets connect, printer and
 * disConnect all act on the same model printer object.
 */
package com.selnorel.smart.printer.modules.main.printer.base;

import com.selnorel.smart.printer.entity.PrinterTypeEntity;
import com.selnorel.smart.printer.modules.main.printer.presenter.ModelBasePresenter;

import java.util.List;

/**
 * 一台打印机(按蓝牙地址)：型号、名称、它要打印的类型和对应型号的 presenter
 */
public class PrinterBaseWrapper {
    String macAddress;
    String model;
    String deviceName;
    List<PrinterTypeEntity> printerTypeEntities;
    /**
     * Null until set, so it must be set before connecting; once it is, its connectStatus tracks
     * this printer's last connect result.
     */
    ModelBasePresenter presenter;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public List<PrinterTypeEntity> getPrinterTypeEntities() {
        return printerTypeEntities;
    }

    public void setPrinterTypeEntities(List<PrinterTypeEntity> printerTypeEntities) {
        this.printerTypeEntities = printerTypeEntities;
    }

    public ModelBasePresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(ModelBasePresenter presenter) {
        this.presenter = presenter;
    }
}

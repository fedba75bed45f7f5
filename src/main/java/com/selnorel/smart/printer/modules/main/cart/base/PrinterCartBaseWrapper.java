/*
 * Groups what is needed to print a cart list on one Bluetooth printer: its address, model, name,
 * the print types routed to it and the presenter for its model. Keeping the presenter here lets
 * the same instance first connect and then print these types.
 */
package com.selnorel.smart.printer.modules.main.cart.base;

import com.selnorel.smart.printer.entity.PrinterTypeEntity;
import com.selnorel.smart.printer.modules.main.cart.model.presenter.ModelCartBasePresenter;

import java.util.List;

/**
 * 购物车(发车清单)打印的一台打印机：型号、名称、要打印的类型和对应型号的 presenter
 */
public class PrinterCartBaseWrapper {
    String macAddress;
    String model;
    String deviceName;
    List<PrinterTypeEntity> printerTypeEntities;
    /**
     * Null by default and must be set before use; deviceName has a setter but no getter here.
     */
    ModelCartBasePresenter presenter;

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

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public List<PrinterTypeEntity> getPrinterTypeEntities() {
        return printerTypeEntities;
    }

    public void setPrinterTypeEntities(List<PrinterTypeEntity> printerTypeEntities) {
        this.printerTypeEntities = printerTypeEntities;
    }

    public ModelCartBasePresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(ModelCartBasePresenter presenter) {
        this.presenter = presenter;
    }
}

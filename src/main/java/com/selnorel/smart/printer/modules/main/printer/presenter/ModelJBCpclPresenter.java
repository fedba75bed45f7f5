/*
 * Adapts the Gprinter CPCL printer to the base presenter: it connects by address, disconnects, and
 * prints each type as a label or a form depending on its type name.
 */
package com.selnorel.smart.printer.modules.main.printer.presenter;

import android.content.Context;

import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.PrinterTypeEntity;
import com.selnorel.smart.printer.local.constant.PrinterType;
import com.selnorel.smart.printer.modules.main.printer.model.ModelJBCpclPrinter;

/**
 * 佳博 cpcl 打印机(K7)，标签类型按标签打印，其他类型按联数打印
 */
public class ModelJBCpclPresenter extends ModelBasePresenter {

    ModelJBCpclPrinter printer = new ModelJBCpclPrinter();

    @Override
    boolean connectModel(Context context, String address) {
        return printer.connect(address);
    }

    @Override
    public void disConnect() {
        printer.disConnect();
    }

    @Override
    void printType(Context context, DataEntity dataEntity, PrinterTypeEntity typeEntity) {
        // The constant is on the left of equals, so a null or unknown typeName takes the form
        // branch and never throws.
        if (PrinterType.PRINTER_TYPE_LABEL.v.equals(typeEntity.getTypeName()))
            printer.printerLabel(context, dataEntity, typeEntity.getTemplateEntity());
        else
            printer.printer(context, dataEntity, typeEntity.getTemplateEntity());
    }
}

/*
 * Adapts ModelJPPrinter to ModelBasePresenter. Connect needs the context as well as the address,
 * and each print type is printed from its own template through a single printer call.
 */
package com.selnorel.smart.printer.modules.main.printer.presenter;

import android.content.Context;

import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.PrinterTypeEntity;
import com.selnorel.smart.printer.modules.main.printer.model.ModelJPPrinter;

/**
 * JP 票据打印机(K5)，按联数打印模板图片
 */
public class ModelJPPresenter extends ModelBasePresenter {

    ModelJPPrinter printer = new ModelJPPrinter();

    @Override
    boolean connectModel(Context context, String address) {
        return printer.connect(context, address);
    }

    @Override
    public void disConnect() {
        printer.disConnect();
    }

    @Override
    void printType(Context context, DataEntity dataEntity, PrinterTypeEntity typeEntity) {
        // No branch on the type name here: every type goes through printer with its own template.
        printer.printer(context, dataEntity, typeEntity.getTemplateEntity());
    }
}

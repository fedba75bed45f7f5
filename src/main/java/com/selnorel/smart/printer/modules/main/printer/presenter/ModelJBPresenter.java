/*
 * Adapts ModelJBPrinter to ModelBasePresenter. Connecting and disconnecting pass straight through
 * to the printer. printer hands the whole list of print types to a single mPrinterAndWaybill call,
 * run through printAsync with the caller's contract. printType instead handles one type at a time
 * and picks label or copy printing from that type's name.
 */
package com.selnorel.smart.printer.modules.main.printer.presenter;

import android.content.Context;

import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.PrinterTypeEntity;
import com.selnorel.smart.printer.local.constant.PrinterType;
import com.selnorel.smart.printer.modules.main.printer.contract.ModelPrinterContract;
import com.selnorel.smart.printer.modules.main.printer.model.ModelJBPrinter;

import java.util.List;

/**
 * 佳博标签打印机(K3/K4)，标签类型按标签打印，其他类型按联数打印；多个类型经 mPrinterAndWaybill 一次发送
 */
public class ModelJBPresenter extends ModelBasePresenter {

    /**
     * One printer object per presenter, shared by connect, disconnect and both print paths, so
     * they all act on the same connection.
     */
    ModelJBPrinter printer = new ModelJBPrinter();

    @Override
    boolean connectModel(Context context, String address) {
        return printer.connect(address);
    }

    @Override
    public void disConnect() {
        printer.disConnect();
    }

    @Override
    public void printer(final Context context, final DataEntity dataEntity, final List<PrinterTypeEntity> printerTypeEntities, ModelPrinterContract.PrinterContract printerContract) {
        // The whole list goes to the printer in one call inside printAsync, rather than looping
        // over printType here.
        printAsync(new Runnable() {
            @Override
            public void run() {
                printer.mPrinterAndWaybill(context, dataEntity, printerTypeEntities);
            }
        }, printerContract);
    }

    @Override
    void printType(Context context, DataEntity dataEntity, PrinterTypeEntity typeEntity) {
        // Only a type whose name equals PRINTER_TYPE_LABEL.v goes to printerLabel. Any other name,
        // including a null one, falls through to printer with that type's template.
        if (PrinterType.PRINTER_TYPE_LABEL.v.equals(typeEntity.getTypeName()))
            printer.printerLabel(context, dataEntity, typeEntity.getTemplateEntity());
        else
            printer.printer(context, dataEntity, typeEntity.getTemplateEntity());
    }
}

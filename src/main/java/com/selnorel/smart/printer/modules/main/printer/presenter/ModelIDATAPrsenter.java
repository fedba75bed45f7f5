package com.selnorel.smart.printer.modules.main.printer.presenter;

import android.content.Context;

import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.PrinterTypeEntity;
import com.selnorel.smart.printer.local.constant.PrinterType;
import com.selnorel.smart.printer.modules.main.printer.contract.ModelPrinterContract;
import com.selnorel.smart.printer.modules.main.printer.model.idata.ModelIdataPrinter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * iDATA 打印机(K9)
 */
public class ModelIDATAPrsenter extends ModelBasePresenter {

    ModelIdataPrinter printer = new ModelIdataPrinter();

    @Override
    public void connect(final String address, ModelPrinterContract.ConnectContract connectContract) {
        connectAsync(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                emitter.onNext(printer.connect(address));
                emitter.onComplete();
            }
        }, connectContract);
    }

    @Override
    public void disConnect() {
        printer.disConnect();
    }

    @Override
    public void printer(final Context context, final DataEntity dataEntity, final List<PrinterTypeEntity> printerTypeEntities, ModelPrinterContract.PrinterContract printerContract) {
        printAsync(new Runnable() {
            @Override
            public void run() {
                for (PrinterTypeEntity typeEntity : printerTypeEntities)
                    print(context, dataEntity, typeEntity);
            }
        }, printerContract);
    }

    @Override
    public void printer(final Context context, final DataEntity dataEntity, final PrinterTypeEntity printerTypeEntity, ModelPrinterContract.PrinterContract printerContract) {
        printAsync(new Runnable() {
            @Override
            public void run() {
                print(context, dataEntity, printerTypeEntity);
            }
        }, printerContract);
    }

    /**
     * 标签类型按标签打印，其他类型按联数打印
     */
    void print(Context context, DataEntity dataEntity, PrinterTypeEntity typeEntity) {
        if (PrinterType.PRINTER_TYPE_LABEL.v.equals(typeEntity.getTypeName()))
            printer.printerLabel(context, dataEntity, typeEntity.getTemplateEntity());
        else
            printer.printer(context, dataEntity, typeEntity.getTemplateEntity());
    }
}

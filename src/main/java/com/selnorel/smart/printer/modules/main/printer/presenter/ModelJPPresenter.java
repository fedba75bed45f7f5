package com.selnorel.smart.printer.modules.main.printer.presenter;

import android.content.Context;

import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.PrinterTypeEntity;
import com.selnorel.smart.printer.local.constant.PrinterType;
import com.selnorel.smart.printer.modules.main.printer.contract.ModelPrinterContract;
import com.selnorel.smart.printer.modules.main.printer.model.ModelJPPrinter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * JP 票据打印机(K5)，只打印模板图片，连接需要 context
 */
public class ModelJPPresenter extends ModelBasePresenter {

    ModelJPPrinter printer = new ModelJPPrinter();

    @Override
    public void connect(final Context context, final String address, ModelPrinterContract.ConnectContract connectContract) {
        connectAsync(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                emitter.onNext(printer.connect(context, address));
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
        printer.printer(context, dataEntity, typeEntity.getTemplateEntity());
    }
}

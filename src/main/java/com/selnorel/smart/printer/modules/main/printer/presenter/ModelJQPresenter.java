/*
 * Drives ModelJQPrinter through the shared presenter interface. Each blocking model call runs on
 * an RxJava io thread, and its outcome is delivered on the Android main thread. Every public
 * operation first reports 0 synchronously to the caller's contract. The background stream then
 * emits one value, which the observer turns into the final code. Connect results are also stored
 * through setConnectStatus, so getConnectStatus returns the last outcome. Print jobs choose the
 * label or normal model method for each PrinterTypeEntity by comparing its type name with
 * PRINTER_TYPE_LABEL.
 */
package com.selnorel.smart.printer.modules.main.printer.presenter;

import android.content.Context;

import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.PrinterTypeEntity;
import com.selnorel.smart.printer.local.constant.PrinterType;
import com.selnorel.smart.printer.modules.main.printer.contract.ModelPrinterContract;
import com.selnorel.smart.printer.modules.main.printer.model.ModelJQPrinter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for ModelJQPrinter. It runs the model's blocking connect and print calls off the main
 * thread and reports status codes to the caller: 0 while running, 1 when connected or done, -1
 * when the connection or a print failed.
 */
public class ModelJQPresenter extends ModelBasePresenter {

    /**
     * Every method in this presenter goes through this one model object.
     */
    ModelJQPrinter modelJQPrinter = new ModelJQPrinter();

    @Override
    public void connect(String address, ModelPrinterContract.ConnectContract connectContract) {
        // Reported on the caller's thread before the stream is built, so the caller can show
        // progress while the blocking connect runs.
        connectContract.connectCallBack(0);

        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {
                // The boolean from the blocking connect becomes the single emitted value.
                // subscribeOn(Schedulers.io()) takes effect wherever it sits in the chain, while
                // observeOn moves onNext to the main thread.
                emitter.onNext(modelJQPrinter.connect(address));
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                boolean isSuccess = (boolean) o;
                // The status is stored first and then read back, so the callback value and
                // getConnectStatus agree: true gives 1, false gives -1.
                ModelJQPresenter.this.setConnectStatus(isSuccess ? 1 : -1);
                connectContract.connectCallBack(getConnectStatus());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void disConnect() {
        modelJQPrinter.disConnect();
    }


    @Override
    public void printer(Context context, DataEntity dataEntity, List<PrinterTypeEntity> printerTypeEntities, ModelPrinterContract.PrinterContract printerContract) {
        printerContract.printerCallBack(0);
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {

                // Types are sent in list order on one background thread, and each send returns
                // before the next starts. An empty list sends nothing and still reports 1 after
                // the pause.
                for(PrinterTypeEntity typeEntity : printerTypeEntities) {

                    if(PrinterType.PRINTER_TYPE_LABEL.v.equals(typeEntity.getTypeName())) {
                        modelJQPrinter.printerLabel(context, dataEntity,typeEntity.getTemplateEntity());
                    } else {
                        modelJQPrinter.printer(context, dataEntity, typeEntity.getTemplateEntity());
                    }

                }
                // The final 1 arrives at least one second after the last send returned.
                Thread.sleep(1000);
                emitter.onNext(1);
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                printerContract.printerCallBack((int)o);
            }

            @Override
            public void onError(Throwable e) {
                // An exception from any send or from the sleep ends the stream here, so the caller
                // sees -1 instead of 1.
                printerContract.printerCallBack(-1);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void printer(Context context, DataEntity dataEntity, PrinterTypeEntity printerTypeEntity, ModelPrinterContract.PrinterContract printerContract) {
        printerContract.printerCallBack(0);
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {

                // Same routing by type name as the list form, but exactly one send happens before
                // the pause.
                if(PrinterType.PRINTER_TYPE_LABEL.v.equals(printerTypeEntity.getTypeName())) {
                    modelJQPrinter.printerLabel(context, dataEntity, printerTypeEntity.getTemplateEntity());
                } else {
                    modelJQPrinter.printer(context, dataEntity, printerTypeEntity.getTemplateEntity());
                }

                Thread.sleep(1000);
                emitter.onNext(1);
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                printerContract.printerCallBack((int)o);
            }

            @Override
            public void onError(Throwable e) {
                printerContract.printerCallBack(-1);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void printerBatch(Context context, List<DataEntity> dataEntities, List<PrinterTypeEntity> printerTypeEntities, ModelPrinterContract.PrinterContract printerContract) {
        printerContract.printerCallBack(0);
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {

                // Types form the outer loop and entries the inner one. With two types and three
                // entries, all three entries go to the first type before any goes to the second.
                for(PrinterTypeEntity typeEntity : printerTypeEntities) {

                    if(PrinterType.PRINTER_TYPE_LABEL.v.equals(typeEntity.getTypeName())) {
                        for (DataEntity dataEntity : dataEntities) {
                            modelJQPrinter.printerLabel(context, dataEntity,typeEntity.getTemplateEntity());
                            // wait for the printer to finish every copy before sending the next entry
                            Thread.sleep(dataEntity.getQty() * 500);
                        }

                    } else {
                        for (DataEntity dataEntity : dataEntities) {
                            modelJQPrinter.printer(context, dataEntity, typeEntity.getTemplateEntity());
                            // Normal templates wait by page count instead of quantity. An entry
                            // with pageNum 4 holds the thread for 2000 ms before the next entry is
                            // sent.
                            Thread.sleep(dataEntity.getPageNum() * 500);
                        }
                    }

                }
                // This second comes after all per-entry waits. For example, two label entries with
                // qty 1 and 3 wait 500 + 1500 ms, and then one more second passes before 1 is
                // reported.
                Thread.sleep(1000);
                emitter.onNext(1);
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                printerContract.printerCallBack((int)o);
            }

            @Override
            public void onError(Throwable e) {
                // A failure anywhere in the nested loops skips the remaining entries and types and
                // reports -1.
                printerContract.printerCallBack(-1);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

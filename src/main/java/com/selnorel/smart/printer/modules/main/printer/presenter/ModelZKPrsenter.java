/*
 * Runs ModelZKPrinter's blocking connect and print calls on an RxJava io thread and delivers the
 * result on the Android main thread. Each operation reports 0 synchronously, and one background
 * emission then becomes the final code. Connect stores its result with setConnectStatus on both
 * the success and the error path, so the stored status equals the last final code sent to the
 * contract. Print jobs pick the label or normal model method from each type's name, pause one
 * second, and report 1, or -1 if anything threw.
 */
package com.selnorel.smart.printer.modules.main.printer.presenter;

import android.content.Context;

import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.PrinterTypeEntity;
import com.selnorel.smart.printer.local.constant.PrinterType;
import com.selnorel.smart.printer.modules.main.printer.contract.ModelPrinterContract;
import com.selnorel.smart.printer.modules.main.printer.model.zk.ModelZKPrinter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for ModelZKPrinter. Codes: 0 running, 1 connected or done, -1 connection or print
 * failed.
 */
public class ModelZKPrsenter extends ModelBasePresenter {

    /**
     * Used by connect, disConnect and both print forms.
     */
    ModelZKPrinter modelZKPrinter = new ModelZKPrinter();

    @Override
    public void connect(String address, ModelPrinterContract.ConnectContract connectContract) {
        // Sent on the caller's thread before any background work starts.
        connectContract.connectCallBack(0);

        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {
                // The boolean returned by the blocking connect becomes the single emitted value.
                emitter.onNext(modelZKPrinter.connect(address));
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                boolean isSuccess = (boolean) o;
                // true stores and reports 1; false stores and reports -1.
                ModelZKPrsenter.this.setConnectStatus(isSuccess ? 1 : -1);
                connectContract.connectCallBack(isSuccess ? 1 : -1);
            }

            @Override
            public void onError(Throwable e) {
                // An exception thrown by connect lands here and is treated like a false result: -1
                // is stored and reported.
                ModelZKPrsenter.this.setConnectStatus(-1);
                connectContract.connectCallBack(-1);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void disConnect() {
        modelZKPrinter.disConnect();
    }

    @Override
    public void printer(Context context, DataEntity dataEntity, List<PrinterTypeEntity> printerTypeEntities, ModelPrinterContract.PrinterContract printerContract) {
        printerContract.printerCallBack(0);
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {

                // Types are sent in list order on one io thread, and each send finishes before the
                // next begins.
                for(PrinterTypeEntity typeEntity : printerTypeEntities) {

                    if(PrinterType.PRINTER_TYPE_LABEL.v.equals(typeEntity.getTypeName())) {
                        modelZKPrinter.printerLabel(context, dataEntity,typeEntity.getTemplateEntity());
                    } else {
                        modelZKPrinter.printer(context, dataEntity, typeEntity.getTemplateEntity());
                    }

                }
                // The 1 is emitted one second after the last send returns. An empty list reaches
                // this line at once.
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
                // An exception from a send or from the sleep skips the remaining types and reports
                // -1.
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

                // Only this one type is sent, routed to the label or normal method by its name.
                if(PrinterType.PRINTER_TYPE_LABEL.v.equals(printerTypeEntity.getTypeName())) {
                    modelZKPrinter.printerLabel(context, dataEntity, printerTypeEntity.getTemplateEntity());
                } else {
                    modelZKPrinter.printer(context, dataEntity, printerTypeEntity.getTemplateEntity());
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
                // Receives the single 1 emitted after the pause, on the main thread.
                printerContract.printerCallBack((int)o);
            }

            @Override
            public void onError(Throwable e) {
                // A throwing send turns the final code into -1 instead of 1.
                printerContract.printerCallBack(-1);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

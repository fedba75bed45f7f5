/*
 * Connects to a printer through ModelSPRTPrinter's listener-based connect and runs print jobs for
 * it on an RxJava io thread, delivering results on the Android main thread. The connect outcome is
 * reported as 0 first, then stored with setConnectStatus and forwarded as 1 or -1. Print calls
 * report 0 at once and send each printer type as a label or normal print depending on its type
 * name. They then wait one second and report 1. isConnected asks the model directly instead of
 * reading the stored status.
 */
package com.selnorel.smart.printer.modules.main.printer.presenter;

import android.content.Context;

import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.PrinterTypeEntity;
import com.selnorel.smart.printer.local.constant.PrinterType;
import com.selnorel.smart.printer.local.listener.BluetoothListener;
import com.selnorel.smart.printer.modules.main.printer.contract.ModelPrinterContract;
import com.selnorel.smart.printer.modules.main.printer.model.sprt.ModelSPRTPrinter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ModelSPRTPrsenter extends ModelBasePresenter {

    /**
     * The one model instance used by connect, disConnect, isConnected and both print forms.
     */
    ModelSPRTPrinter modelSPRTPrinter = new ModelSPRTPrinter();

    @Override
    public void connect(String address, ModelPrinterContract.ConnectContract connectContract) {

        // Reported synchronously before the background work is scheduled.
        connectContract.connectCallBack(0);

        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {
                // The result arrives through BluetoothListener instead of a return value. The
                // emitter is captured so the listener, on whichever thread the model calls it, can
                // push the outcome and end the stream. If the listener is never called, no result
                // reaches the contract.
                modelSPRTPrinter.connect(address, new BluetoothListener() {
                    @Override
                    public void onBlutooth(boolean blutooth_Status) {
                        // onComplete follows directly, so any later listener call is ignored by
                        // the completed emitter.
                        emitter.onNext(blutooth_Status);
                        emitter.onComplete();
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                boolean isSuccess = (boolean) o;
                // The stored status and the callback come from the same boolean: true gives 1,
                // false gives -1.
                ModelSPRTPrsenter.this.setConnectStatus(isSuccess ? 1 : -1);
                connectContract.connectCallBack(isSuccess ? 1 : -1);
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
        modelSPRTPrinter.disConnect();
    }

    public boolean isConnected() {
        // Delegates to the model rather than returning the value saved by setConnectStatus.
        return modelSPRTPrinter.isConnected();
    }

    @Override
    public void printer(Context context, DataEntity dataEntity, List<PrinterTypeEntity> printerTypeEntities, ModelPrinterContract.PrinterContract printerContract) {

        printerContract.printerCallBack(0);
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {

                // Types are sent in list order on one background thread. An empty list goes
                // straight to the pause and still reports 1.
                for(PrinterTypeEntity typeEntity : printerTypeEntities) {

                    if(PrinterType.PRINTER_TYPE_LABEL.v.equals(typeEntity.getTypeName())) {
                        modelSPRTPrinter.printerLabel(context, dataEntity,typeEntity.getTemplateEntity());
                    } else {
                        modelSPRTPrinter.printer(context, dataEntity, typeEntity.getTemplateEntity());
                    }

                }
                // Delays the final 1 until one second after the last send has returned.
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
                // The only value emitted is 1, so this forwards the done state on the main thread.
                printerContract.printerCallBack((int)o);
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
    public void printer(Context context, DataEntity dataEntity, PrinterTypeEntity printerTypeEntity, ModelPrinterContract.PrinterContract printerContract) {
        printerContract.printerCallBack(0);
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {

                // Single-type form: one send chosen by the type name, followed by the same pause
                // and report as the list form.
                if(PrinterType.PRINTER_TYPE_LABEL.v.equals(printerTypeEntity.getTypeName())) {
                    modelSPRTPrinter.printerLabel(context, dataEntity, printerTypeEntity.getTemplateEntity());
                } else {
                    modelSPRTPrinter.printer(context, dataEntity, printerTypeEntity.getTemplateEntity());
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
                // Receives the 1 emitted after the pause, delivered on the main thread.
                printerContract.printerCallBack((int)o);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}

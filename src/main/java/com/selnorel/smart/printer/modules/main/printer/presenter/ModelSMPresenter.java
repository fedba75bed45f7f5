/*
 * Binds the device's built-in printer service through InnerPrinterManager and prints rendered
 * bitmaps to it on a background thread. A single shared instance holds the bound
 * SunmiPrinterService in smService. connect fills smService through the bind callbacks, and
 * printer does nothing until it is set. Each print job uses ModelSMPrinter to render every page of
 * the data for every printer type, sends the pages one by one, and then reports 1 on the main
 * thread.
 */
package com.selnorel.smart.printer.modules.main.printer.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.PrinterTypeEntity;
import com.selnorel.smart.printer.modules.main.printer.contract.ModelPrinterContract;
import com.selnorel.smart.printer.modules.main.printer.model.ModelSMPrinter;
import com.selnorel.smart.printer.util.Debug;
import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.InnerPrinterException;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.SunmiPrinterService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ModelSMPresenter {

    static ModelSMPresenter mInstance;

    /**
     * Lazily creates the shared instance. The lock is taken only while the instance is still null,
     * and the second check stops two racing threads from each creating one.
     */
    public static ModelSMPresenter getInstance() {
        if (mInstance == null) {
            synchronized (ModelSMPresenter.class) {
                if (mInstance == null) {
                    mInstance = new ModelSMPresenter();
                }
            }
        }
        return mInstance;
    }

    ModelSMPrinter smPrinter = new ModelSMPrinter();

    /**
     * Set by the bind callbacks and read by printer; null means no usable service.
     */
    SunmiPrinterService smService;

    public void connect(Context context, ModelPrinterContract.ConnectContract connectContract) {
        try {
            InnerPrinterManager.getInstance().bindService(context, new InnerPrinterCallback() {
                @Override
                protected void onConnected(SunmiPrinterService service) {
                    // The service is kept for later print calls. The contract hears 1 only when
                    // binding succeeds, not when connect returns.
                    smService = service;
                    connectContract.connectCallBack(1);
                }

                @Override
                protected void onDisconnected() {
                    // Clearing the service makes later print calls return at once until a new bind
                    // succeeds.
                    smService = null;
                    connectContract.connectCallBack(-1);
                }
            });
        } catch (InnerPrinterException e) {
            // If binding throws, no status reaches the contract.
            e.printStackTrace();
        }
    }

    public void printer(Context context, DataEntity dataEntity, List<PrinterTypeEntity> printerTypeEntities, ModelPrinterContract.PrinterContract printerContract) {

        // Without a bound service the call returns before reporting 0, so the contract hears
        // nothing.
        if(smService == null) {
            return;
        }

        printerContract.printerCallBack(0);

        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {

                for (PrinterTypeEntity typeEntity : printerTypeEntities) {
                    // Each page index i from 0 to pageNum-1 is rendered separately. With two types
                    // and pageNum 3, six bitmaps are built and printed in order.
                    for(int i = 0; i < dataEntity.getPageNum(); i++) {
                        Debug.d("=>onExpressReceiverPinter");
                        Bitmap bitmap = smPrinter.getPrintBitmapData(context, dataEntity, typeEntity.getTemplateEntity(), i);
                        smPrinter.printSingle(smService, bitmap);
                    }

                }
                // The 1 is emitted one second after the last page was handed to the service.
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
                printerContract.printerCallBack((int) o);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void disConnect(Context context) {
        try {
            // Passing null means no unbind callback is given; this method does not clear smService
            // itself.
            InnerPrinterManager.getInstance().unBindService(context, null);
        } catch (InnerPrinterException e) {
            e.printStackTrace();
        }
    }
}

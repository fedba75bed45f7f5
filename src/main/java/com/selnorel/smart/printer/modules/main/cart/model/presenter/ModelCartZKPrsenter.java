/*
 * Cart-list printing for ZK printers. Both connect and printer report 0 at once on the calling
 * thread, run the blocking ModelCartZKPrinter call on an RxJava io thread, and then deliver the
 * result to the contract on the Android main thread. A single ModelCartZKPrinter instance serves
 * connect, printer and disConnect.
 */
package com.selnorel.smart.printer.modules.main.cart.model.presenter;

import android.content.Context;

import com.selnorel.smart.printer.entity.CartDataEntity;
import com.selnorel.smart.printer.entity.PrinterTypeEntity;
import com.selnorel.smart.printer.modules.main.cart.model.zk.ModelCartZKPrinter;
import com.selnorel.smart.printer.modules.main.printer.contract.ModelPrinterContract;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * ZK 打印机的购物车打印：连接和打印都在 io 线程执行，结果在主线程回调
 */
public class ModelCartZKPrsenter extends ModelCartBasePresenter {

    ModelCartZKPrinter modelCartZKPrinter = new ModelCartZKPrinter();

    @Override
    public void connect(final String address, final ModelPrinterContract.ConnectContract connectContract) {
        // Reported synchronously before the background work starts, so the caller sees the
        // in-progress state even if the connect fails at once.
        connectContract.connectCallBack(0);
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                emitter.onNext(modelCartZKPrinter.connect(address));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isSuccess) {
                // true becomes 1 and false becomes -1; unlike ModelBasePresenter, the status is
                // only passed on and never stored.
                connectContract.connectCallBack(isSuccess ? 1 : -1);
            }
        });
    }

    @Override
    public void disConnect() {
        modelCartZKPrinter.disConnect();
    }

    /**
     * 每个类型按其模板打印一遍清单(每 30 条一页)，发送完后等待 1000ms 回调 1
     */
    @Override
    public void printer(final Context context, final CartDataEntity cartDataEntity, final List<PrinterTypeEntity> printerTypeEntities, final ModelPrinterContract.PrinterContract printerContract) {
        printerContract.printerCallBack(0);
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // Types print one after another in list order on the same io thread; an empty list
                // sends nothing but still reports 1.
                for (PrinterTypeEntity typeEntity : printerTypeEntities) {
                    modelCartZKPrinter.printerQueue(context, cartDataEntity, typeEntity.getTemplateEntity());
                }
                // The pause is fixed and comes after the last send, so 1 means the data was
                // written, not that the printer finished. If a send or the sleep throws, the error
                // goes to onError, which has no consumer here, and 1 never arrives.
                Thread.sleep(1000);
                emitter.onNext(1);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer status) {
                printerContract.printerCallBack(status);
            }
        });
    }
}

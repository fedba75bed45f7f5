/*
 * Shared base for the printer model presenters: blocking connect and print work runs on an RxJava
 * io thread, and status codes go to the contracts on the Android main thread. Subclasses plug in
 * connectModel and printType, which connect and both printer overloads call; printerBatch does
 * nothing unless it is overridden. In the base, connectModel returns false, so a presenter that
 * does not override it ends every connect with -1.
 */
package com.selnorel.smart.printer.modules.main.printer.presenter;

import android.content.Context;

import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.PrinterTypeEntity;
import com.selnorel.smart.printer.modules.main.printer.contract.ModelPrinterContract;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 各型号打印机 presenter 的基类。状态码：0 进行中，1 已连接/打印完成，-1 连接失败。
 * 子类实现 connectModel / printType / disConnect，或整体覆盖连接和打印方法。
 */
public class ModelBasePresenter {

    /**
     * Stays 0 until the first connect completes, then holds 1 or -1 from the connect callback;
     * setConnectStatus also lets other code change it.
     */
    int connectStatus;

    public int getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    public void connect(String address, ModelPrinterContract.ConnectContract connectContract) {
        // On this path the Context that reaches connectModel is null.
        connect(null, address, connectContract);
    }

    /**
     * 阻塞的 connectModel 在 io 线程执行，结果在主线程记录为 1/-1 后回调
     */
    public void connect(final Context context, final String address, final ModelPrinterContract.ConnectContract connectContract) {
        // Sent on the caller's thread before the work starts; connectStatus is not touched here,
        // so it keeps the previous result while the new connect runs.
        connectContract.connectCallBack(0);
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                emitter.onNext(connectModel(context, address));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isSuccess) {
                // The status is stored before the callback, so a listener that reads
                // getConnectStatus sees the new value.
                setConnectStatus(isSuccess ? 1 : -1);
                connectContract.connectCallBack(getConnectStatus());
            }
        });
    }

    public void disConnect() {
    }

    /**
     * 每个类型打印一遍
     */
    public void printer(final Context context, final DataEntity dataEntity, final List<PrinterTypeEntity> printerTypeEntities, ModelPrinterContract.PrinterContract printerContract) {
        printAsync(new Runnable() {
            @Override
            public void run() {
                // Types print in list order on one io thread; an empty list still reports 1 after
                // the pause.
                for (PrinterTypeEntity typeEntity : printerTypeEntities)
                    printType(context, dataEntity, typeEntity);
            }
        }, printerContract);
    }

    public void printer(final Context context, final DataEntity dataEntity, final PrinterTypeEntity printerTypeEntity, ModelPrinterContract.PrinterContract printerContract) {
        printAsync(new Runnable() {
            @Override
            public void run() {
                printType(context, dataEntity, printerTypeEntity);
            }
        }, printerContract);
    }

    /**
     * 批量打印，只有支持的型号(JQ)覆盖
     */
    public void printerBatch(Context context, List<DataEntity> dataEntities, List<PrinterTypeEntity> printerTypeEntities, ModelPrinterContract.PrinterContract printerContract) {
    }

    /**
     * 型号打印机的连接(在 io 线程调用)，子类按型号实现
     */
    boolean connectModel(Context context, String address) {
        // The default reports failure, so models that do not override it end with -1.
        return false;
    }

    /**
     * 型号打印机打印一个类型(在 io 线程调用)，子类按型号实现
     */
    void printType(Context context, DataEntity dataEntity, PrinterTypeEntity typeEntity) {
    }

    /**
     * 阻塞的打印在 io 线程执行，发送完后等待 1000ms 回调 1(不等打印机确认)
     */
    void printAsync(final Runnable print, final ModelPrinterContract.PrinterContract printerContract) {
        // The 0 callback runs on the calling thread, and 1 arrives about a second after print
        // returns. If print or the sleep throws, the error goes to onError, which has no consumer
        // here, and 1 is never sent.
        printerContract.printerCallBack(0);
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                print.run();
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

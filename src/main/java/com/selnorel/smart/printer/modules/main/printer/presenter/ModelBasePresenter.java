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
 * 子类只覆盖其型号用到的连接方式(按 mac 或带 context)和打印方法，其余为空操作。
 */
public class ModelBasePresenter {

    int connectStatus;

    public int getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    public void connect(String address, ModelPrinterContract.ConnectContract connectContract) {
    }

    public void connect(Context context, String address, ModelPrinterContract.ConnectContract connectContract) {
    }

    public void disConnect() {
    }

    public void printer(Context context, DataEntity dataEntity, List<PrinterTypeEntity> printerTypeEntities, ModelPrinterContract.PrinterContract printerContract) {
    }

    public void printer(Context context, DataEntity dataEntity, PrinterTypeEntity printerTypeEntity, ModelPrinterContract.PrinterContract printerContract) {
    }

    public void printerBatch(Context context, List<DataEntity> dataEntities, List<PrinterTypeEntity> printerTypeEntities, ModelPrinterContract.PrinterContract printerContract) {
    }

    /**
     * 阻塞的连接在 io 线程执行，结果在主线程记录为 1/-1 后回调
     */
    void connectAsync(final ObservableOnSubscribe<Boolean> connect, final ModelPrinterContract.ConnectContract connectContract) {
        connectContract.connectCallBack(0);
        Observable.create(connect).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isSuccess) {
                setConnectStatus(isSuccess ? 1 : -1);
                connectContract.connectCallBack(getConnectStatus());
            }
        });
    }

    /**
     * 阻塞的打印在 io 线程执行，发送完后等待 1000ms 回调 1(不等打印机确认)
     */
    void printAsync(final Runnable print, final ModelPrinterContract.PrinterContract printerContract) {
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

/*
 * Android started service that takes cart print jobs by intent and runs them through the single
 * process instance created in onCreate. onStartCommand turns away a new job while that process's
 * status is busy. Otherwise it reads the cart data, the setting list and two batch flags from the
 * extras, initialises the process and starts printing. Binding is not offered: onBind returns
 * null.
 */
package com.selnorel.smart.printer.modules.main.cart.standard;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.entity.CartDataEntity;
import com.selnorel.smart.printer.entity.SetTypeEntity;
import com.selnorel.smart.printer.entity.SpecailEntity;
import com.selnorel.smart.printer.local.Store;
import com.selnorel.smart.printer.local.constant.PrinterFinal;
import com.selnorel.smart.printer.local.constant.StoreConstants;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.printer.util.Debug;
import com.selnorel.smart.printer.util.UiUtils;

import java.util.List;

/**
 * 打印服务
 */
public class PrinterStandardCartService extends Service {

    Context context;

    PrintStandardCartProcess printerProcess;

    Store store;

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    /**
     * Loads the stored special entity and hands it to the printer manager singleton once, before
     * any job arrives.
     */
    void init() {
        Debug.config("SDK", 0);
        context = getApplicationContext();
        printerProcess = new PrintStandardCartProcess();
        store = new Store(getApplicationContext(), StoreConstants.KEY_PRINTER);
        SpecailEntity special = (SpecailEntity) store.get(StoreConstants.KEY_PRINTER_SPECIAL, SpecailEntity.class);
        PrinterManager.getInstance().initSpecialEntity(special);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Debug.d("==>printerProcess.printerProcessStatus:" + printerProcess.printerProcessStatus);
        // The busy check comes before the null-intent check, so a redelivery with no intent during
        // a job also shows the busy message; a busy request is dropped rather than queued.
        if (printerProcess.printerProcessStatus == PrinterFinal.PROCESS_EXPRESSING) {
            UiUtils.showMsg(getApplicationContext(), getApplicationContext().getString(R.string.printerbusy));
            return super.onStartCommand(intent, flags, startId);
        }
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // Missing extras come back as null. An extra of the wrong type fails the cast with a
        // ClassCastException.
        CartDataEntity cartData = (CartDataEntity) intent.getSerializableExtra("param_arg0");
        List<SetTypeEntity> setTypeList = (List<SetTypeEntity>) intent.getSerializableExtra("param_arg1");
        printerProcess.isBatchPrint = intent.getBooleanExtra("param_arg2", false);
        printerProcess.isBatchPrintFinish = intent.getBooleanExtra("param_arg3", false);
        // Batch jobs skip the per-job message, so a run of batch prints does not show it each
        // time.
        if (!printerProcess.isBatchPrint) {
            UiUtils.showLongMsg(getApplicationContext(), getApplicationContext().getString(R.string.printering));
        }
        // The process is initialised with the job's data before process starts connecting.
        printerProcess.init(context, cartData, setTypeList);
        printerProcess.process(context, setTypeList);
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

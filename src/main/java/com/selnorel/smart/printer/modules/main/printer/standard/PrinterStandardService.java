/*
 * Accepts print jobs through started-service intents and runs them on the single
 * PrintStandardProcess created in onCreate. onCreate also loads the saved special settings from
 * the store and passes them to PrinterManager. Each start command is turned away while the process
 * status is PROCESS_EXPRESSING. Otherwise it reads the job data and batch flags from the extras,
 * then calls init and process on that shared process.
 */
package com.selnorel.smart.printer.modules.main.printer.standard;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.SetTypeEntity;
import com.selnorel.smart.printer.entity.SpecailEntity;
import com.selnorel.smart.printer.local.Store;
import com.selnorel.smart.printer.local.constant.PrinterFinal;
import com.selnorel.smart.printer.local.constant.StoreConstants;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.printer.util.Debug;
import com.selnorel.smart.printer.util.UiUtils;

import java.util.List;

public class PrinterStandardService extends Service {
    Context context;
    PrintStandardProcess printerProcess;
    Store store;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    void init() {
        //初始化打印机调试模式
        Debug.config("SDK", 0);
        context = getApplicationContext();
        printerProcess = new PrintStandardProcess();
        store = new Store(getApplicationContext(), StoreConstants.KEY_PRINTER);
        // May be null when nothing has been saved under this key; it is passed to PrinterManager
        // as read.
        SpecailEntity specailEntity = (SpecailEntity) store.get(StoreConstants.KEY_PRINTER_SPECIAL, SpecailEntity.class);
        PrinterManager.getInstance().initSpecialEntity(specailEntity);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Debug.d("==>printerProcess.printerProcessStatus:" + printerProcess.printerProcessStatus);
        // Checked before the null-intent test, so a busy process always shows the busy message.
        // The job in this intent is dropped, not queued.
        if (printerProcess.printerProcessStatus == PrinterFinal.PROCESS_EXPRESSING) {
            UiUtils.showMsg(getApplicationContext(), getApplicationContext().getString(R.string.printerbusy));
            return super.onStartCommand(intent, flags, startId);
        }
        // A sticky service restarted by the system receives a null intent, and then there is no
        // job to run.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // The extras are read with unchecked casts: a value of another Serializable type throws
        // ClassCastException here, and the list's element type is checked only when its items are
        // used.
        DataEntity dataEntity = (DataEntity) intent.getSerializableExtra("param_arg0");
        List<SetTypeEntity> list = (List<SetTypeEntity>) intent.getSerializableExtra("param_arg1");
        printerProcess.isBatchPrint = intent.getBooleanExtra("param_arg2", false);
        printerProcess.isBatchPrintFinish = intent.getBooleanExtra("param_arg3", false);
        if (!printerProcess.isBatchPrint)
            UiUtils.showLongMsg(getApplicationContext(), getApplicationContext().getString(R.string.printering));
        // init comes before process because the dispatch and its print callbacks read the job data
        // set here.
        printerProcess.init(context, dataEntity, list);
        printerProcess.process(context, list);
        return super.onStartCommand(intent, flags, startId);
    }
}

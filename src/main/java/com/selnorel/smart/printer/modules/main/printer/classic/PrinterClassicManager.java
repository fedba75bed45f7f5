/*
 * Holds one app-wide PrintClassicProcess, built lazily on first request and discarded on onDestroy
 * so the next request creates a new one.
 */
package com.selnorel.smart.printer.modules.main.printer.classic;

import android.content.Context;

public class PrinterClassicManager {
    PrintClassicProcess printerProcess;

    static PrinterClassicManager mInstance;

    /**
     * 单例 获取实例
     */
    public static PrinterClassicManager getInstance() {
        // Double-checked locking: the synchronized block runs only while no instance exists yet.
        if (mInstance == null) {
            synchronized (PrinterClassicManager.class) {
                if (mInstance == null) {
                    mInstance = new PrinterClassicManager();
                }
            }
        }
        return mInstance;
    }

    public PrintClassicProcess getPrinterProcess() {
        if (null == printerProcess) {
            printerProcess = new PrintClassicProcess();
        }
        return printerProcess;
    }

    public void setPrinterProcess(PrintClassicProcess printerProcess) {
        this.printerProcess = printerProcess;
    }

    public void onDestroy(Context context) {
        if (null != printerProcess) {
            printerProcess.onDestroy(context);
        }
        // Cleared even when no process exists.
        printerProcess = null;
    }

}

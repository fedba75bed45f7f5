/*
 * Keeps one process-wide instance that lazily creates and holds a classic print process, so batch
 * printing reuses the same process and its wrappers until onDestroy releases them.
 */
package com.selnorel.smart.printer.modules.main.printer.batch;

import android.content.Context;

import com.selnorel.smart.printer.modules.main.printer.classic.PrintClassicProcess;

public class PrinterBatchManager {

     static PrinterBatchManager mInstance;
     PrintClassicProcess printerProcess;

     public static PrinterBatchManager getInstance() {
          if(mInstance==null){
               synchronized (PrinterBatchManager.class){
                    if(mInstance==null){
                         mInstance = new PrinterBatchManager();
                    }
               }
          }
          return mInstance;
     }

     public PrintClassicProcess getPrinterProcess() {
          if(printerProcess==null){
               printerProcess = new PrintClassicProcess();
          }
          return printerProcess;
     }

     public void onDestroy(Context context) {
          if(printerProcess!=null){
               printerProcess.onDestroy(context);
          }
          // The process is cleared even when it was already null, so the next getPrinterProcess
          // builds a fresh one with no cached templates or wrappers.
          printerProcess  = null;
     }
}

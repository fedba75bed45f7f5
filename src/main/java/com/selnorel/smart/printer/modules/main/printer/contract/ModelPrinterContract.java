/*
 * Groups four single-method callback interfaces for print and connect results: each UI variant
 * also carries a text or Bluetooth string along with printNum, while each plain variant carries
 * only printNum.
 */
package com.selnorel.smart.printer.modules.main.printer.contract;

public interface ModelPrinterContract {
    interface PrinterUIContract{
        void printerCallBack(String printText, int printNum);
    }
    interface PrinterContract {
        void printerCallBack(int printNum);
    }
    interface ConnectUIContract{
        void connectCallBack(String printBlueTooth, int printNum);
    }
    interface ConnectContract{
        void connectCallBack(int printNum);
    }
}

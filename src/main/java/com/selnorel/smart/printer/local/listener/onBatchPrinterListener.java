/*
 * Callback with three hooks, start, connected and printed, none taking arguments.
 */
package com.selnorel.smart.printer.local.listener;

public interface onBatchPrinterListener {

    void start();
    void connected();
    void printed();

}

package com.sunmi.peripheral.printer;

/** Stand-in for the SUNMI printer library bind callback (com.sunmi:printerlibrary, not served). */
public abstract class InnerPrinterCallback {
    protected abstract void onConnected(SunmiPrinterService service);

    protected abstract void onDisconnected();
}

package com.sunmi.peripheral.printer;

import android.content.Context;

/**
 * Stand-in for the SUNMI printer library manager (com.sunmi:printerlibrary, not served). The
 * built-in printer is a device, not a service here: bindService hands the callback a
 * SunmiPrinterService at once, unBindService tells it the printer is gone.
 */
public class InnerPrinterManager {
    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();
    private final SunmiPrinterService service = new SunmiPrinterService();

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    public boolean bindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        callback.onConnected(service);
        return true;
    }

    public void unBindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        if (callback != null) {
            callback.onDisconnected();
        }
    }
}

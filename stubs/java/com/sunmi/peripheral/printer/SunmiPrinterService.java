package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;
import android.os.RemoteException;

import standin.PrinterOut;

/**
 * Stand-in for the SUNMI built-in printer service (com.sunmi:printerlibrary, not served): the
 * calls ModelSMPrinter makes, sent as ESC/POS to standin.PrinterOut under the device "sunmi".
 * The result callback (always null in the code) is not used.
 */
public class SunmiPrinterService {
    public static final String DEVICE = "sunmi";

    SunmiPrinterService() {
    }

    public void setAlignment(int alignment, Object callback) throws RemoteException {
        PrinterOut.send(DEVICE, new byte[]{0x1b, 0x61, (byte) alignment});
    }

    public void printBitmap(Bitmap bitmap, Object callback) throws RemoteException {
        int wb = (bitmap.getWidth() + 7) / 8, h = bitmap.getHeight();
        PrinterOut.send(DEVICE, new byte[]{0x1d, 0x76, 0x30, 0, (byte) wb, (byte) (wb >> 8), (byte) h, (byte) (h >> 8)});
        PrinterOut.send(DEVICE, PrinterOut.raster(bitmap, 128, true));
    }

    public void lineWrap(int lines, Object callback) throws RemoteException {
        PrinterOut.send(DEVICE, new byte[]{0x1b, 0x64, (byte) lines});
    }
}

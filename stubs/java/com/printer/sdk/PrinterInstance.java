package com.printer.sdk;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.os.Handler;

import standin.PrinterOut;

/**
 * Stand-in for the SPRT printer SDK PrinterInstance (vendor jar, not served): the members
 * SPRTPrinter calls. A device, not a radio: openConnection opens the given device's address and
 * posts 101 to the handler, closeConnection posts 102; the label calls send CPCL, GBK-encoded, to
 * standin.PrinterOut under the address.
 */
public class PrinterInstance {
    private final String address;
    private final Handler handler;
    private boolean open;

    private PrinterInstance(String address, Handler handler) {
        this.address = address;
        this.handler = handler;
    }

    public static PrinterInstance getPrinterInstance(BluetoothDevice device, Handler handler) {
        return new PrinterInstance(device.getAddress(), handler);
    }

    public boolean openConnection() {
        open = true;
        handler.sendEmptyMessage(101);
        return true;
    }

    public void closeConnection() {
        open = false;
        handler.sendEmptyMessage(102);
    }

    private void send(String s) {
        if (open) {
            PrinterOut.send(address, PrinterOut.gbk(s));
        }
    }

    public void pageSetup(PrinterConstants.LablePaperType paper, int width, int height) {
        send("! 0 200 200 " + height + " 1\r\nPAGE-WIDTH " + width + "\r\n");
    }

    public void drawText(int x, int y, String text, PrinterConstants.LableFontSize size, PrinterConstants.PRotate rotate,
                         int spacing, int underline, int reverse) {
        send("SETSP " + spacing + "\r\nSETMAG " + size.mag + " " + size.mag + "\r\nTEXT " + size.font + " 0 " + x + " " + y
                + " " + text + "\r\n");
    }

    public void drawLine(int x1, int y1, int x2, int y2, int thickness, boolean direction) {
        send("LINE " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + thickness + "\r\n");
    }

    public void drawBarCode(int x, int y, String text, PrinterConstants.PBarcodeType type, int height, int width,
                            PrinterConstants.PRotate rotate) {
        send("BARCODE " + type.cpcl + " " + width + " 1 " + height + " " + x + " " + y + " " + text + "\r\n");
    }

    public void drawGraphic(int x, int y, Bitmap bitmap) {
        send(PrinterOut.eg(x, y, bitmap));
    }

    public void printText(String text) {
        send(text);
    }

    public void print(PrinterConstants.PRotate rotate, int copies) {
        send("PRINT\r\n");
    }
}

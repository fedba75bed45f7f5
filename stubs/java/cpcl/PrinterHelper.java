package cpcl;

import android.content.Context;
import android.graphics.Bitmap;

import standin.PrinterOut;

/**
 * Stand-in for the HPRT CPCL SDK cpcl.PrinterHelper (vendor jar, not served): the static members
 * ModelHYPrinter calls. portOpenBT opens the given address (0 = opened, -1 = no address); each call
 * sends its CPCL line, GBK-encoded, to standin.PrinterOut under that address.
 */
public class PrinterHelper {
    public static final String TEXT = "TEXT";
    public static final String BARCODE = "BARCODE";
    public static final String code128 = "128";

    private static String address;

    public static int portOpenBT(Context context, String mac) {
        address = mac == null || mac.isEmpty() ? null : mac;
        return address == null ? -1 : 0;
    }

    public static boolean portClose() {
        boolean was = address != null;
        address = null;
        return was;
    }

    private static int send(String s) {
        if (address == null) {
            return -1;
        }
        PrinterOut.send(address, PrinterOut.gbk(s + "\r\n"));
        return 0;
    }

    public static int printAreaSize(String offset, String horizontal, String vertical, String height, String quantity) {
        return send("! " + offset + " " + horizontal + " " + vertical + " " + height + " " + quantity);
    }

    public static int SetMag(String width, String height) {
        return send("SETMAG " + width + " " + height);
    }

    public static int SetBold(String bold) {
        return send("SETBOLD " + bold);
    }

    public static int Text(String command, String font, String size, String x, String y, String data) {
        return send(command + " " + font + " " + size + " " + x + " " + y + " " + data);
    }

    public static int Line(String x0, String y0, String x1, String y1, String width) {
        return send("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public static int PrintQR(String command, String x, String y, String model, String unit, String data) {
        return send(command + " QR " + x + " " + y + " M " + model + " U " + unit + "\r\nMA," + data + "\r\nENDQR");
    }

    public static int Barcode(String command, String type, String width, String ratio, String height, String x, String y,
                              boolean underText, String number, String size, String offset, String data) {
        String bar = command + " " + type + " " + width + " " + ratio + " " + height + " " + x + " " + y + " " + data;
        return send(underText ? "BARCODE-TEXT " + number + " " + size + " " + offset + "\r\n" + bar + "\r\nBARCODE-TEXT OFF" : bar);
    }

    public static int printBitmapCPCL(Bitmap bitmap, int x, int y, int type, int compress, int light) {
        String eg = PrinterOut.eg(x, y, bitmap);
        return send(eg.substring(0, eg.length() - 2));
    }

    public static int Form() {
        return send("FORM");
    }

    public static int Print() {
        return send("PRINT");
    }
}

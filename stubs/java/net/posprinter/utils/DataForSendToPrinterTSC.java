/*
 * Each builder returns one TSPL command as GBK text ending in CR LF; bitmap instead uses
 * PrinterOut.tsplBitmap, which ignores the type argument and always splits grey at 128.
 */
package net.posprinter.utils;

import android.graphics.Bitmap;

import standin.PrinterOut;

/**
 * Stand-in for the Xprinter POS SDK TSPL builder (vendor jar, not served): the TSPL lines
 * ModelXYPrinter asks for, GBK-encoded.
 */
public class DataForSendToPrinterTSC {
    private static byte[] line(String s) {
        return PrinterOut.gbk(s + "\r\n");
    }

    public static byte[] cls() {
        return line("CLS");
    }

    public static byte[] sizeBymm(int width, int height) {
        return line("SIZE " + width + " mm," + height + " mm");
    }

    public static byte[] gapBymm(int m, int n) {
        return line("GAP " + m + " mm," + n + " mm");
    }

    public static byte[] print(int sets) {
        return line("PRINT " + sets);
    }

    public static byte[] bar(int x, int y, int width, int height) {
        return line("BAR " + x + "," + y + "," + width + "," + height);
    }

    public static byte[] text(int x, int y, String font, int rotation, int xMul, int yMul, String content) {
        return line("TEXT " + x + "," + y + ",\"" + font + "\"," + rotation + "," + xMul + "," + yMul + ",\"" + content + "\"");
    }

    public static byte[] qrCode(int x, int y, String level, int cellWidth, String mode, int rotation, String content) {
        return line("QRCODE " + x + "," + y + "," + level + "," + cellWidth + "," + mode + "," + rotation + ",\"" + content + "\"");
    }

    public static byte[] barCode(int x, int y, String type, int height, int readable, int rotation, int narrow, int wide,
                                 String content) {
        return line("BARCODE " + x + "," + y + ",\"" + type + "\"," + height + "," + readable + "," + rotation + "," + narrow
                + "," + wide + ",\"" + content + "\"");
    }

    public static byte[] bitmap(int x, int y, int mode, Bitmap bitmap, BitmapToByteData.BmpType type) {
        return PrinterOut.tsplBitmap(x, y, mode, bitmap);
    }
}

package com.tools.command;

import android.graphics.Bitmap;

import java.util.Vector;

import standin.PrinterOut;

/**
 * Stand-in for the Gprinter SDK CpclCommand (vendor jar, not served): builds the CPCL text of a
 * label ("! 0 200 200 h q", SETMAG, SETBOLD, TEXT, LINE, B QR, BARCODE 128, EG, PRINT),
 * GBK-encoded, with the members ModelJBCpclPrinter calls.
 */
public class CpclCommand {
    public enum TEXT_FONT {
        FONT_0(0), FONT_2(2), FONT_4(4), FONT_10(10), FONT_20(20);
        final int value;

        TEXT_FONT(int value) {
            this.value = value;
        }
    }

    public enum BOLD {OFF, ON}

    public enum COMMAND {BARCODE, VBARCODE}

    public enum CPCLBARCODETYPE {CODE128}

    private final Vector<Byte> command = new Vector<>();

    public void addUserCommand(byte[] b) {
        for (byte v : b) {
            command.add(v);
        }
    }

    private void add(String s) {
        addUserCommand(PrinterOut.gbk(s + "\r\n"));
    }

    public void addInitializePrinter(int height, int quantity) {
        add("! 0 200 200 " + height + " " + quantity);
    }

    public void addSetmag(int width, int height) {
        add("SETMAG " + width + " " + height);
    }

    public void addSetbold(BOLD bold) {
        add("SETBOLD " + bold.ordinal());
    }

    public void addText(TEXT_FONT font, int x, int y, String text) {
        add("TEXT " + font.value + " 0 " + x + " " + y + " " + text);
    }

    public void addLine(int x0, int y0, int x1, int y1, int width) {
        add("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public void addBQrcode(int x, int y, int model, int unit, String text) {
        add("B QR " + x + " " + y + " M " + model + " U " + unit + "\r\nMA," + text + "\r\nENDQR");
    }

    public void addBarcode(COMMAND command, CPCLBARCODETYPE type, int height, int x, int y, String text) {
        add(command + " " + type.name().substring(4) + " 1 1 " + height + " " + x + " " + y + " " + text);
    }

    public void addEGraphics(int x, int y, int width, Bitmap bitmap) {
        if (bitmap.getWidth() != width) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), false);
        }
        addUserCommand(PrinterOut.gbk(PrinterOut.eg(x, y, bitmap)));
    }

    public void addPrint() {
        add("PRINT");
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}

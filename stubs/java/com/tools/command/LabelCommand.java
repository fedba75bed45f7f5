package com.tools.command;

import android.graphics.Bitmap;

import java.util.Vector;

import standin.PrinterOut;

/**
 * Stand-in for the Gprinter SDK LabelCommand (vendor jar, not served): builds the TSPL text of a
 * label (SIZE, GAP, CLS, TEXT, BARCODE, QRCODE, BITMAP, PRINT ...), GBK-encoded, with the members
 * ModelJBPrinter calls.
 */
public class LabelCommand {
    public enum FONTTYPE {
        SIMPLIFIED_CHINESE("TSS24.BF2");
        final String name;

        FONTTYPE(String name) {
            this.name = name;
        }
    }

    public enum ROTATION {
        ROTATION_0(0), ROTATION_90(90);
        final int value;

        ROTATION(int value) {
            this.value = value;
        }
    }

    public enum FONTMUL {MUL_1, MUL_2, MUL_3}

    public enum DIRECTION {FORWARD, BACKWARD}

    public enum MIRROR {NORMAL}

    public enum EEC {LEVEL_L}

    public enum BARCODETYPE {CODE128}

    public enum READABEL {DISABLE}

    public enum BITMAP_MODE {OVERWRITE}

    private final Vector<Byte> command = new Vector<>();

    private void add(byte[] b) {
        for (byte v : b) {
            command.add(v);
        }
    }

    private void add(String s) {
        add(PrinterOut.gbk(s + "\r\n"));
    }

    public void addSize(int width, int height) {
        add("SIZE " + width + " mm," + height + " mm");
    }

    public void addGap(int gap) {
        add("GAP " + gap + " mm,0 mm");
    }

    public void addTear(EscCommand.ENABLE enable) {
        add("SET TEAR " + enable);
    }

    public void addFeed(int dots) {
        add("FEED " + dots);
    }

    public void addDirection(DIRECTION direction, MIRROR mirror) {
        add("DIRECTION " + direction.ordinal() + "," + mirror.ordinal());
    }

    public void addReference(int x, int y) {
        add("REFERENCE " + x + "," + y);
    }

    public void addCls() {
        add("CLS");
    }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xMul, FONTMUL yMul, String text) {
        add("TEXT " + x + "," + y + ",\"" + font.name + "\"," + rotation.value + "," + (xMul.ordinal() + 1) + ","
                + (yMul.ordinal() + 1) + ",\"" + text + "\"");
    }

    public void addBar(int x, int y, int width, int height) {
        add("BAR " + x + "," + y + "," + width + "," + height);
    }

    public void addQRCode(int x, int y, EEC level, int cellWidth, ROTATION rotation, String data) {
        add("QRCODE " + x + "," + y + "," + level.name().substring(6) + "," + cellWidth + ",A," + rotation.value + ",\"" + data + "\"");
    }

    public void add1DBarcode(int x, int y, BARCODETYPE type, int height, READABEL readable, ROTATION rotation,
                             int narrow, int wide, String content) {
        add("BARCODE " + x + "," + y + ",\"" + type.name().substring(4) + "\"," + height + "," + readable.ordinal() + ","
                + rotation.value + "," + narrow + "," + wide + ",\"" + content + "\"");
    }

    public void addBitmap(int x, int y, BITMAP_MODE mode, int width, Bitmap bitmap) {
        if (bitmap.getWidth() != width) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), false);
        }
        add(PrinterOut.tsplBitmap(x, y, mode.ordinal(), bitmap));
    }

    public void addPrint(int sets, int copies) {
        add("PRINT " + sets + "," + copies);
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}

package com.jq.printer.jpl;

import android.graphics.Bitmap;

import standin.PrinterOut;

/** Stand-in for the JQ printer SDK image commands (vendor jar, not served); see JQPrinter. */
public class Image {
    public enum IMAGE_ROTATE {x0}

    private final JPL jpl;

    Image(JPL jpl) {
        this.jpl = jpl;
    }

    /** Rows of 1-bit dots, black = 1, a dot black when its grey is below threshold. */
    public byte[] CovertImageHorizontal(Bitmap bitmap, int threshold) {
        return PrinterOut.raster(bitmap, threshold, true);
    }

    public void drawOut(int x, int y, int width, int height, byte[] data, boolean reverse, IMAGE_ROTATE rotate,
                        int enlargeX, int enlargeY) {
        StringBuilder s = new StringBuilder("IMAGE " + x + " " + y + " " + width + " " + height + " " + rotate + " ");
        for (byte b : data) {
            s.append(String.format("%02X", (reverse ? ~b : b) & 0xff));
        }
        jpl.out.accept(s.toString());
    }
}

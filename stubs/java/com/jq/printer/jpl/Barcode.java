/*
 * Each call only writes one text line through JPL's sink, where the SDK sends binary JPL commands.
 */
package com.jq.printer.jpl;

/** Stand-in for the JQ printer SDK barcode commands (vendor jar, not served); see JQPrinter. */
public class Barcode {
    public enum BAR_UNIT {x3, x4, x5, x6, x7}

    public enum BAR_ROTATE {ANGLE_0, ANGLE_90}

    public enum QRCODE_ECC {LEVEL_M}

    private final JPL jpl;

    Barcode(JPL jpl) {
        this.jpl = jpl;
    }

    public void QRCode(int x, int y, int version, QRCODE_ECC ecc, BAR_UNIT unit, JPL.ROTATE rotate, String text) {
        jpl.out.accept("QRCODE " + x + " " + y + " " + version + " " + ecc + " " + unit + " " + rotate + " " + text);
    }

    public void code128(int x, int y, int height, BAR_UNIT unit, BAR_ROTATE rotate, String text) {
        jpl.out.accept("CODE128 " + x + " " + y + " " + height + " " + unit + " " + rotate + " " + text);
    }
}

package com.printer.sdk;

/**
 * Stand-in for the SPRT printer SDK constants (com.printer.sdk, vendor jar, not served): the ones
 * SPRTPrinter and ModelSPRTPrinter use. A label font size maps to a CPCL font and magnification.
 */
public class PrinterConstants {
    public enum LableFontSize {
        Size_16(55, 1), Size_24(24, 1), Size_32(24, 1), Size_48(24, 2), Size_64(24, 2), Size_72(24, 3), Size_96(24, 4);
        final int font;
        final int mag;

        LableFontSize(int font, int mag) {
            this.font = font;
            this.mag = mag;
        }
    }

    public enum PBarcodeType {
        CODE39("39"), CODE128("128"), CODE93("93"), CODABAR("CODABAR"), JAN8_EAN8("EAN8"), JAN3_EAN13("EAN13"),
        UPC_A("UPCA"), UPC_E("UPCE"), UPCAPlus2("UPCA2");
        final String cpcl;

        PBarcodeType(String cpcl) {
            this.cpcl = cpcl;
        }
    }

    public enum PRotate {Rotate_0}

    public enum LablePaperType {Size_80mm}
}

package net.posprinter.utils;

/** Stand-in for the Xprinter POS SDK bitmap conversion types (vendor jar, not served). */
public class BitmapToByteData {
    public enum BmpType {Threshold}
}

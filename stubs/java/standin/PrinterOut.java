package standin;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Not an outside library: the one recorder behind the printer stand-ins in stubs/java (Gprinter,
 * HPRT, SPRT, Xprinter, lvrenyang, JQ, SUNMI). No radio is used; every byte a printer would get is
 * kept here per device (its address) and, when the system property standin.printer.out names a
 * file, appended to that file as well.
 */
public final class PrinterOut {
    public static final Charset GBK = Charset.forName("GBK");
    private static final Map<String, ByteArrayOutputStream> SENT = new HashMap<>();

    private PrinterOut() {
    }

    public static synchronized void send(String device, byte[] data) {
        SENT.computeIfAbsent(device, k -> new ByteArrayOutputStream()).write(data, 0, data.length);
        String file = System.getProperty("standin.printer.out");
        if (file != null) {
            try (FileOutputStream out = new FileOutputStream(file, true)) {
                out.write(data);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Everything sent to the device so far. */
    public static synchronized byte[] sent(String device) {
        ByteArrayOutputStream b = SENT.get(device);
        return b == null ? new byte[0] : b.toByteArray();
    }

    public static synchronized void clear() {
        SENT.clear();
    }

    /** Printer text: GBK, which holds GB2312. */
    public static byte[] gbk(String s) {
        return s.getBytes(GBK);
    }

    /**
     * One bit per dot, rows padded to whole bytes, leftmost dot in the high bit. A dot is black
     * when it is opaque and its grey is below threshold; black dots are 1 bits when blackIsOne.
     */
    public static byte[] raster(Bitmap b, int threshold, boolean blackIsOne) {
        int w = b.getWidth(), h = b.getHeight(), wb = (w + 7) / 8;
        byte[] out = new byte[wb * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < wb * 8; x++) {
                int c = x < w ? b.getPixel(x, y) : Color.WHITE;
                int grey = (Color.red(c) * 30 + Color.green(c) * 59 + Color.blue(c) * 11) / 100;
                boolean black = Color.alpha(c) > 127 && grey < threshold;
                if (black == blackIsOne) {
                    out[y * wb + x / 8] |= 0x80 >> (x % 8);
                }
            }
        }
        return out;
    }

    /** CPCL EG: "EG widthBytes height x y HEX". */
    public static String eg(int x, int y, Bitmap b) {
        StringBuilder s = new StringBuilder("EG " + (b.getWidth() + 7) / 8 + " " + b.getHeight() + " " + x + " " + y + " ");
        for (byte v : raster(b, 128, true)) {
            s.append(String.format("%02X", v & 0xff));
        }
        return s.append("\r\n").toString();
    }

    /** TSPL BITMAP, where a 0 bit prints. */
    public static byte[] tsplBitmap(int x, int y, int mode, Bitmap b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(("BITMAP " + x + "," + y + "," + (b.getWidth() + 7) / 8 + "," + b.getHeight() + "," + mode + ",").getBytes(GBK));
        out.writeBytes(raster(b, 128, false));
        out.writeBytes("\r\n".getBytes(GBK));
        return out.toByteArray();
    }
}

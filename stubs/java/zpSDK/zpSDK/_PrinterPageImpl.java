package zpSDK.zpSDK;

import java.io.ByteArrayOutputStream;

import standin.PrinterOut;

/**
 * Stand-in for the Zicox zpSDK page base class (vendor jar, not served): the page buffer that
 * CustomPringPageImpl appends CPCL to, with the two members it calls.
 */
public class _PrinterPageImpl {
    private final ByteArrayOutputStream page = new ByteArrayOutputStream();

    public void add(byte[] data) {
        page.writeBytes(data);
    }

    public void INVERSE(int x0, int y0, int x1, int y1, int width) {
        add(PrinterOut.gbk("INVERSE-LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width + "\r\n"));
    }
}

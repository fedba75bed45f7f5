package com.printer.psdk.cpcl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.galnotra.psdk.patch.BarImage;
import com.printer.psdk.cpcl.args.CImage;
import com.printer.psdk.cpcl.args.CPage;
import com.printer.psdk.cpcl.mark.CorrectLevel;
import com.printer.psdk.cpcl.mark.Font;
import com.printer.psdk.device.bluetooth.Connection;
import com.printer.psdk.frame.father.types.lifecycle.Lifecycle;
import com.selnorel.smart.printer.modules.main.printer.model.idata.IDATAPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GenericCPCLTest {
    private static final Charset GBK = Charset.forName("GBK");
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final GenericCPCL cpcl = new GenericCPCL(Lifecycle.builder()
            .connectedDevice(new Connection("K9", new ByteArrayInputStream("OK".getBytes()), printed)).build());

    @Test
    public void idataLabelIsWrittenAsCpclInGbk() {
        IDATAPrinter printer = new IDATAPrinter();
        printer.setCpcl(cpcl);
        printer.pageSetup(400, 240);
        printer.drawText(10, 20, "运单A001", Font.TSS24_MAX1, 0, 1, false, false);
        printer.drawBarCode(10, 80, "A001", 128, true, 0, 60);
        printer.drawQrCode(250, 20, "A001", 0, CorrectLevel.H);
        printer.printLabel();

        String label = "! 0 200 200 240 1\r\nPAGE-WIDTH 400\r\n"
                + "SETBOLD 1\r\nSETMAG 2 2\r\nTEXT 24 0 10 20 运单A001\r\nSETMAG 0 0\r\nSETBOLD 0\r\n"
                + "BARCODE 128 1 1 60 10 80 A001\r\n"
                + "B QR 250 20 M 2 U 6\r\nHA,A001\r\nENDQR\r\n"
                + "FORM\r\nPRINT\r\n";
        assertArrayEquals(label.getBytes(GBK), printed.toByteArray());
    }

    @Test
    public void imagesAreSentAsExpandedGraphics() {
        Bitmap bitmap = Bitmap.createBitmap(10, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixel(0, 0, Color.BLACK);
        bitmap.setPixel(9, 0, Color.BLACK);
        cpcl.page(CPage.builder().height(100).build()).image(CImage.builder().startX(3).startY(4).image(bitmap).build());
        cpcl.push(BarImage.builder().startX(5).startY(6).height(2).text(" A1 ").build());
        assertTrue(cpcl.write().isOk());

        String[] lines = new String(printed.toByteArray(), GBK).split("\r\n");
        assertEquals("! 0 200 200 100 1", lines[0]);
        assertEquals("EG 2 2 3 4 80400000", lines[1]);
        // "A1" in Code 128 is 57 modules (8 bytes a row), starting with Start B 11010010000
        assertTrue(lines[2], lines[2].startsWith("EG 8 2 5 6 D2"));
        assertEquals(lines[2].substring(11, 27), lines[2].substring(27));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aLifecycleWithoutDeviceIsRefused() {
        new GenericCPCL(Lifecycle.builder().build());
    }
}

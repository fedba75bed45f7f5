package com.tools.command;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.tools.io.BluetoothPort;
import com.tools.io.PortManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Vector;

import standin.PrinterOut;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LabelCommandTest {

    /** A label built in ModelJBPrinter.printerLabel's order reaches the printer as TSPL, Chinese in GBK. */
    @Test
    public void labelGoesOutAsTspl() throws Exception {
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(76, 130);
        tsc.addGap(1);
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addCls();
        tsc.addText(16, 0, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "收货人");
        tsc.add1DBarcode(8, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE,
                LabelCommand.ROTATION.ROTATION_90, 3, 100, "A0001");
        tsc.addQRCode(8, 200, LabelCommand.EEC.LEVEL_L, 5, LabelCommand.ROTATION.ROTATION_0, "http://q/1");
        tsc.addPrint(1, 1);
        PortManager port = new BluetoothPort("00:11:22:33:44:55");
        port.openPort();
        Vector<Byte> vector = tsc.getCommand();
        port.writeDataImmediately(vector, 0, vector.size());
        assertEquals("SIZE 76 mm,130 mm\r\nGAP 1 mm,0 mm\r\nSET TEAR ON\r\nDIRECTION 0,0\r\nCLS\r\n"
                        + "TEXT 16,0,\"TSS24.BF2\",0,2,2,\"收货人\"\r\n"
                        + "BARCODE 8,40,\"128\",80,0,90,3,100,\"A0001\"\r\n"
                        + "QRCODE 8,200,L,5,A,0,\"http://q/1\"\r\nPRINT 1,1\r\n",
                new String(PrinterOut.sent("00:11:22:33:44:55"), "GBK"));
    }
}

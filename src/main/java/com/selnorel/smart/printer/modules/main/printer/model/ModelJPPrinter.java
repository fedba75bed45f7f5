/*
 * Drives a Bluetooth receipt printer through the lvrenyang Pos and BTPrinting pair. connect opens
 * the link, printer turns each page of a DataEntity into a bitmap and sends it only after status
 * checks pass, and disConnect closes the link. The constructor binds Pos to the BTPrinting
 * transport, so connect must succeed before printer can reach the device.
 */
package com.selnorel.smart.printer.modules.main.printer.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.TemplateEntity;
import com.selnorel.smart.printer.util.PrinterBitmapUtil;
import com.lvrenyang.io.BTPrinting;
import com.lvrenyang.io.Pos;
import com.lvrenyang.io.base.IOCallBack;

public class ModelJPPrinter {
    BTPrinting bp;
    Pos pos;
    public ModelJPPrinter() {
        pos = new Pos();
        bp = new BTPrinting();
        // Pos sends its commands over this BTPrinting link, so both share one connection.
        pos.Set(bp);

        // Open, failure and close events are ignored, so callers learn of a failed open only from
        // connect's return value.
        bp.SetCallBack(new IOCallBack() {
            public void OnOpen() {
            }

            @Override
            public void OnOpenFailed() {
            }

            public void OnClose() {
            }
        });
    }
    public boolean connect(Context context, String arg){
        return bp.Open(arg, context);
    }
    public void disConnect(){
        bp.Close();
    }
    public void printer(Context context, DataEntity entity, TemplateEntity templateEntity){
        Bitmap bitmap;
        for (int i = 0; i < entity.getPageNum(); i++) {
            bitmap = PrinterBitmapUtil.templateIntoBitmap(context, entity, templateEntity, i);
            byte[] buffer = new byte[1];

            // One-byte real-time status query with a 3000 ms timeout; if it fails, that page is
            // skipped with no retry or error.
            if (pos.POS_RTQueryStatus(buffer, 1, 3000, 2)) {
                int pos_status = buffer[0];
                // print only when the printer is online and the cover is closed
                if ((pos_status & 0x12) == 0x12 && (pos_status & 0x08) == 0
                        && pos.POS_QueryStatus(buffer, 3000, 2)) {
                    // Prints the page bitmap at 576 dots wide, then calls the ticket-succeed check
                    // with a 30000 ms timeout.
                    pos.POS_PrintPicture(bitmap, 576, 1, 0);
                    pos.POS_TicketSucceed(0, 30000);
                }
            }
        }

    }
}

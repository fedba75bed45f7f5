package com.lvrenyang.io;

import android.graphics.Bitmap;

import standin.PrinterOut;

/**
 * Stand-in for the lvrenyang IO SDK ESC/POS layer (vendor jar, not served): the members
 * ModelJPPrinter calls. Status answers online, cover closed, paper in while the link is open;
 * pictures go out as GS v 0 raster.
 */
public class Pos {
    private BTPrinting io;

    public void Set(BTPrinting io) {
        this.io = io;
    }

    public boolean POS_RTQueryStatus(byte[] buffer, int type, int timeout, int retry) {
        if (io == null || io.address == null) {
            return false;
        }
        buffer[0] = 0x12;
        return true;
    }

    public boolean POS_QueryStatus(byte[] buffer, int timeout, int retry) {
        return io != null && io.address != null;
    }

    public void POS_PrintPicture(Bitmap bitmap, int width, int binaryAlgorithm, int compressMethod) {
        if (io == null || io.address == null) {
            return;
        }
        int w = (width + 7) / 8 * 8;
        Bitmap b = Bitmap.createScaledBitmap(bitmap, w, Math.max(1, bitmap.getHeight() * w / bitmap.getWidth()), true);
        int wb = w / 8, h = b.getHeight();
        PrinterOut.send(io.address, new byte[]{0x1d, 0x76, 0x30, 0, (byte) wb, (byte) (wb >> 8), (byte) h, (byte) (h >> 8)});
        PrinterOut.send(io.address, PrinterOut.raster(b, 128, true));
    }

    public boolean POS_TicketSucceed(int dwSendIndex, int timeout) {
        return io != null && io.address != null;
    }
}

/*
 * Builds a CPCL page for a ZK printer in memory and sends it over a Bluetooth RFCOMM socket. The
 * call order is connect, then pageSetup, then the draw calls, then print; pageSetup clears the
 * previous page, and print writes the buffered page in one write. Each command goes through
 * Page.add, which hands it to CustomPringPageImpl and also copies it into pageBytes, the buffer
 * that print sends.
 */
package com.selnorel.smart.printer.modules.main.printer.model.zk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * ZK(芝柯) cpcl 打印机：一页的命令先在 CustomPringPageImpl 里拼好(文字按加入顺序在 print 时输出)，
 * print 时经蓝牙 SPP 一次发出。坐标单位为打印点(8 点/毫米)。
 */
public class ZKPrinter {
    /**
     * Serial Port Profile UUID, used to open the RFCOMM channel to the printer.
     */
    static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    BluetoothSocket socket;
    OutputStream outputStream;
    /**
     * Only pageSetup resets it, so calling print twice without pageSetup sends the old commands
     * again, with a second PRINT appended.
     */
    final ByteArrayOutputStream pageBytes = new ByteArrayOutputStream();
    final Page page = new Page();

    /**
     * 页面命令同时记下，print 时整页发送
     */
    class Page extends CustomPringPageImpl {
        @Override
        public void add(byte[] data) {
            super.add(data);
            pageBytes.write(data, 0, data.length);
        }
    }

    public boolean connect(String address) {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // Discovery is cancelled first because a running scan slows or breaks the RFCOMM
            // connect.
            adapter.cancelDiscovery();
            socket = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            outputStream = socket.getOutputStream();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Clears any half-open socket, which leaves outputStream null, so print sends nothing
            // after a failed connect.
            disConnect();
            return false;
        }
    }

    public void disConnect() {
        try {
            if (socket != null)
                socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The fields are cleared even when close throws.
        socket = null;
        outputStream = null;
    }

    void add(String command) {
        try {
            // GBK encoding carries Chinese text to the printer; if the charset is missing, the
            // command is dropped with a stack trace.
            page.add(command.getBytes("gbk"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 新的一页：清空上一页的命令
     */
    public void pageSetup(int width, int height) {
        pageBytes.reset();
        page.customClear();
        // The header line carries the page height in dots and is followed by PAGE-WIDTH in dots.
        add("! 0 200 200 " + height + " 1\r\nPAGE-WIDTH " + width + "\r\n");
    }

    public void drawText(int x, int y, String text, int fontSize, int rotate, int bold, boolean reverse, boolean underline) {
        page.customDrawText(x, y, text, fontSize, rotate, bold, reverse, underline);
    }

    public void drawLine(int lineWidth, int x0, int y0, int x1, int y1, boolean fullLine) {
        add("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + lineWidth + "\r\n");
    }

    /**
     * 一维码，rotate 时竖向打印
     */
    public void drawBarCode(int x, int y, String text, int type, boolean rotate, int lineWidth, int height) {
        add((rotate ? "VBARCODE " : "BARCODE ") + type + " " + lineWidth + " 1 " + height + " " + x + " " + y + " " + text + "\r\n");
    }

    /**
     * 二维码，size 为单元点大小
     */
    public void drawQrCode(int x, int y, String text, int rotate, int size, int level) {
        add("BARCODE QR " + x + " " + y + " M 2 U " + size + "\r\nMA," + text + "\r\nENDQR\r\n");
    }

    /**
     * 图片按黑白点阵(EG 命令)发送；width/height 为 0 时用图片本身的大小
     */
    public void drawGraphic(int x, int y, int width, int height, Bitmap bitmap) {
        if (width > 0 && height > 0)
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        // Rows are packed into whole bytes: an image 10 pixels wide gives rowBytes (10+7)/8 = 2,
        // and the last 6 bits of each row are padded as white.
        int w = bitmap.getWidth(), h = bitmap.getHeight(), rowBytes = (w + 7) / 8;
        StringBuilder hex = new StringBuilder();
        for (int row = 0; row < h; row++) {
            for (int b = 0; b < rowBytes; b++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int col = b * 8 + bit;
                    int pixel = col < w ? bitmap.getPixel(col, row) : Color.WHITE;
                    // A pixel prints black only when it is mostly opaque and its average RGB is
                    // below 128. Bits go most significant first, so a black pixel at column 0 sets
                    // 0x80, which is written as "80".
                    if (Color.alpha(pixel) > 127 && (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3 < 128)
                        value |= 0x80 >> bit;
                }
                hex.append(String.format("%02X", value));
            }
        }
        add("EG " + rowBytes + " " + h + " " + x + " " + y + " " + hex + "\r\n");
    }

    /**
     * 输出文字后发送整页；skip 为 1 时走纸到下一张标签(FORM)
     */
    public void print(int rotate, int skip) {
        // Emits the held text commands before the trailing commands, so the text lands ahead of
        // FORM and PRINT.
        page.customMakeDrawText(0, 0, 0);
        if (skip == 1)
            add("FORM\r\n");
        add("PRINT\r\n");
        try {
            // With no connection the page is dropped silently, and write errors are only logged.
            if (outputStream != null) {
                outputStream.write(pageBytes.toByteArray());
                outputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Wraps a CPCL command builder for a Bluetooth label printer. The caller injects the CPCL
 * instance, the connection and the connected flag. pageSetup then starts a page whose builder
 * every draw method appends to, and print or printLabel sends the commands and briefly reads the
 * reply. Until pageSetup has run with a CPCL instance set, every draw and print call does nothing.
 */
package com.selnorel.smart.printer.modules.main.printer.model.idata;

import android.graphics.Bitmap;

import com.printer.psdk.cpcl.GenericCPCL;
import com.printer.psdk.cpcl.args.CBar;
import com.printer.psdk.cpcl.args.CBox;
import com.printer.psdk.cpcl.args.CLine;
import com.printer.psdk.cpcl.args.CPage;
import com.printer.psdk.cpcl.args.CPrint;
import com.printer.psdk.cpcl.args.CQRCode;
import com.printer.psdk.cpcl.args.CText;
import com.printer.psdk.cpcl.mark.CodeRotation;
import com.printer.psdk.cpcl.mark.CodeType;
import com.printer.psdk.cpcl.mark.CorrectLevel;
import com.printer.psdk.cpcl.mark.Font;
import com.printer.psdk.device.adapter.ReadOptions;
import com.printer.psdk.device.adapter.types.WroteReporter;
import com.printer.psdk.device.bluetooth.Connection;
import com.printer.psdk.frame.father.PSDK;

import java.io.IOException;

public class IDATAPrinter {
    /**
     * Page builder created by pageSetup; all draw and print calls go through it rather than
     * through cpcl.
     */
    private GenericCPCL _gcpcl;
    private GenericCPCL cpcl;
    private Connection connection;
    /**
     * Set through setConnected and cleared by disConnect; connect only reads it and opens nothing
     * itself.
     */
    boolean isConnected = false;

    public void setCpcl(GenericCPCL cpcl) {
        this.cpcl = cpcl;
    }
    public void setConnected(boolean isConnected){
        this.isConnected = isConnected;
    }
    public void setConnection(Connection connection){
        this.connection = connection;
    }

    /**
     * Returns the connected flag set through setConnected.
     */
    public boolean connect(String address){
        if(isConnected){
            return true;
        }
        return false;
    }
    int w,h;
    /**
     * Has effect only after setCpcl; builds a one-copy page of the given size and stores w and h.
     */
    public void pageSetup(int w, int h) {
        if (cpcl != null) {
            this.w = w;
            this.h = h;
            _gcpcl = cpcl.page(CPage.builder()
                    .width(w)
                    .height(h)
                    .copies(1)
                    .build());
        }
    }

    /**
     * Bold is on whenever vSize is non-zero, so vSize 0 prints plain text and vSize 1 prints bold.
     */
    public void drawText(int x, int y, String text, Font font, int hSize, int vSize, boolean leftAlign, boolean mirror) {
        if (_gcpcl != null) {
            _gcpcl.text(CText.builder()
                    .textX(x)
                    .textY(y)
                    .font(font)
                    .content(text)
                    .bold(vSize != 0)
                    .build());

        }
    }

    /**
     * The flashing argument is passed as the solid-line flag.
     */
    public void drawLine(int width, int x1, int y1, int x2, int y2, boolean flashing) {
        if (_gcpcl != null) {
            _gcpcl.line(CLine.builder()
                    .startX(x1)
                    .startY(y1)
                    .endX(x2)
                    .endY(y2)
                    .lineWidth(width)
                    .isSolidLine(flashing)
                    .build());
        }
    }

    public void drawBox(int width, int x1, int y1, int x2, int y2) {
        if (_gcpcl != null) {
            _gcpcl.box(CBox.builder()
                    .startX(x1)
                    .startY(y1)
                    .endX(x2)
                    .endY(y2)
                    .lineWidth(width)
                    .build());

        }
    }

    /**
     * Always a CODE128 barcode at rotation 0 with line width 1; the given height sets the bar
     * height.
     */
    public void drawBarCode(int x, int y, String text, int ratio, boolean readable, int rotation, int height) {
        if (_gcpcl != null) {
            _gcpcl.bar(CBar.builder()
                    .x(x).y(y).lineWidth(1)
                    .height(height)
                    .content(text)
                    .codeType(CodeType.CODE128)
                    .codeRotation(CodeRotation.ROTATION_0)
                    .build());


        }
    }

    public void drawQrCode(int x, int y, String text, int width, CorrectLevel level) {
        if (_gcpcl != null) {
            _gcpcl.qrcode(CQRCode.builder()
                    .content(text)
                    .x(x).y(y)
                    .level(level)
                    .build());

        }
    }

    public void drawGraphic(int x, int y, Bitmap bitmap) {

    }

    /**
     * Appends the print command to the page, then sends the whole buffer.
     */
    public void print() {
        if (_gcpcl != null) {
            _gcpcl.print(CPrint.builder()
                    .build());

            safeWriteAndRead(_gcpcl);
        }
    }

    /**
     * Wraps the page as a form before adding the print command, then sends it the same way as
     * print.
     */
    public void printLabel() {
        if (_gcpcl != null) {

            ((GenericCPCL) _gcpcl.form()).print(CPrint.builder()
                    .build());
            safeWriteAndRead(_gcpcl);
        }
    }

    /**
     * Clears the connected flag even when no connection was set.
     */
    public void disConnect() {
        if (this.connection != null) {
            this.connection.disconnect();
        }
        this.isConnected = false;
    }

    /**
     * A write failure becomes an exception and, like any other error including a read timeout,
     * makes the result null. After a successful write it waits 200 ms, then reads the reply with a
     * 2000 ms timeout and decodes it with the default charset.
     */
    private String safeWriteAndRead(PSDK psdk) {
        try {

            WroteReporter reporter = psdk.write();
            if (!reporter.isOk()) {
                throw new IOException("写入数据失败", reporter.getException());
            }
            Thread.sleep(200);
            byte[] read = psdk.read(ReadOptions.builder().timeout(2000).build());
            return new String(read);
        } catch (Exception e) {
            return null;
        }
    }
}

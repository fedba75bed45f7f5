/*
 * Converts an Android bitmap into a one-bit raster and wraps it as a CG or EG clause. The raster
 * is rebuilt on every clause call, then sent either as raw bytes after the text or as hex digits
 * inside it.
 */
package com.printer.psdk.cpcl.args;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.printer.psdk.frame.father.command.print.CommandClause;

import lombok.Builder;
import lombok.Getter;

/**
 * 图片：左上角 startX, startY，每点按亮度二值化（暗且不透明为黑），每行 (宽+7)/8 字节、高位在左；
 * compress 为真时用 CG 直接发二进制数据，否则用 EG 发十六进制文本
 */
@Builder
@Getter
public class CImage extends BasicCPCLArg<CImage> {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();
    private int startX;
    private int startY;
    private Bitmap image;
    @Builder.Default
    private boolean compress = false;

    @Override
    public String header() {
        return compress ? "CG" : "EG";
    }

    @Override
    public CommandClause clause() {
        int width = image.getWidth();
        int height = image.getHeight();
        // Rows are padded to whole bytes: a 10-pixel-wide image takes 2 bytes per row, and the
        // last 6 bits stay white.
        int rowBytes = (width + 7) / 8;
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] data = new byte[rowBytes * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = pixels[y * width + x];
                // The weights 299, 587 and 114 give luminance times 1000, so the cut-off is 128 on
                // a 0 to 255 scale. Grey (100, 100, 100) scores 100000 and prints black, while
                // pixels below half alpha stay white.
                if (Color.alpha(c) >= 128 && Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114 < 128000) {
                    // The leftmost pixel is the high bit: x = 10 sets bit 0x20 of byte 1 in its
                    // row.
                    data[y * rowBytes + x / 8] |= 0x80 >> (x % 8);
                }
            }
        }
        String command = header() + " " + rowBytes + " " + height + " " + startX + " " + startY + " ";
        if (compress) {
            // The raw bytes follow the trailing space directly, and Commander then adds CRLF after
            // them.
            return new CommandClause(command, data);
        }
        StringBuilder hex = new StringBuilder(command);
        for (byte b : data) {
            // Masking with 15 after the shift undoes sign extension, so byte -1 becomes "FF"
            // instead of a negative index.
            hex.append(HEX[(b >> 4) & 15]).append(HEX[b & 15]);
        }
        return new CommandClause(hex.toString());
    }
}

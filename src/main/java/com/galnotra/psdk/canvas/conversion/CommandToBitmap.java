/*
 * Renders CODE128 barcodes and QR codes as black pixels on an in-memory white bitmap. setPage must
 * run first, since every draw writes into the page it creates. Each draw method builds a zxing
 * BitMatrix from its hints and passes it to the shared draw routine, which checks that the
 * footprint fits and then sets the dark modules. Encoding failures and off-page placements both
 * come out as FcBoxDrawException, and render wraps the current page.
 */
package com.galnotra.psdk.canvas.conversion;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.galnotra.psdk.canvas.mark.CorrectLevel;
import com.galnotra.psdk.canvas.types.FcBoxDrawException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 把条码、二维码画到白底页面上（zxing 编码）
 */
public class CommandToBitmap {
    private Bitmap page;

    /**
     * Replaces any earlier page, so anything drawn before a second call is dropped; pixels are
     * erased to white so that modules left unset stay white.
     */
    public void setPage(int width, int height) {
        page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
    }

    /**
     * CODE128 条码，左上角 x, y，宽 width、高 height 点，两侧留白 margin 个模块，顺时针旋转 rotation 度（0/90/180/270）
     */
    public void drawBarCode(int x, int y, int height, int width, String text, int margin, int rotation) throws FcBoxDrawException {
        // The parameter order puts height before width. The bounds check in draw uses the size of
        // the matrix zxing returns, not the size requested. IllegalArgumentException is caught
        // along with WriterException because zxing can reject content that way too.
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, margin);
        try {
            draw(x, y, new Code128Writer().encode(text, BarcodeFormat.CODE_128, width, height, hints), rotation);
        } catch (WriterException | IllegalArgumentException e) {
            throw new FcBoxDrawException(e.getMessage(), e);
        }
    }

    /**
     * 二维码，左上角 x, y，边长 size 点，不留白
     */
    public void drawQRCode(int x, int y, String text, int size, CorrectLevel level) throws FcBoxDrawException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // valueOf works because the CorrectLevel names L, M, Q and H match zxing's
        // ErrorCorrectionLevel constants; UTF-8 lets non-ASCII text be encoded.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.valueOf(level.name()));
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 0);
        try {
            // QR codes are always placed unrotated.
            draw(x, y, new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints), 0);
        } catch (WriterException | IllegalArgumentException e) {
            throw new FcBoxDrawException(e.getMessage(), e);
        }
    }

    public RenderedImage render() {
        // The image holds this same bitmap object, so later draws on this instance also change an
        // image that was already returned.
        return new RenderedImage(page);
    }

    private void draw(int x, int y, BitMatrix matrix, int rotation) throws FcBoxDrawException {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        // At 90 and 270 degrees the footprint swaps width and height; for example, a 100 by 40
        // matrix at rotation 90 needs 40 columns and 100 rows on the page.
        boolean turned = rotation == 90 || rotation == 270;
        if (x < 0 || y < 0 || x + (turned ? h : w) > page.getWidth() || y + (turned ? w : h) > page.getHeight()) {
            throw new FcBoxDrawException("超出画布", null);
        }
        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                if (!matrix.get(i, j)) {
                    continue;
                }
                // Each set module (i, j) is mapped into the rotated box. At 90 degrees, module (0,
                // 0) of a 100 by 40 matrix lands at (x + 39, y), the box's top-right corner. Any
                // rotation other than 90, 180 or 270 draws unrotated.
                switch (rotation) {
                    case 90:
                        page.setPixel(x + h - 1 - j, y + i, Color.BLACK);
                        break;
                    case 180:
                        page.setPixel(x + w - 1 - i, y + h - 1 - j, Color.BLACK);
                        break;
                    case 270:
                        page.setPixel(x + j, y + w - 1 - i, Color.BLACK);
                        break;
                    default:
                        page.setPixel(x + i, y + j, Color.BLACK);
                }
            }
        }
    }
}

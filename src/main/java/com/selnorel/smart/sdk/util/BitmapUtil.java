/*
 * Builds a QR code bitmap with ZXing and optionally draws a logo at its centre.
 */
package com.selnorel.smart.sdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class BitmapUtil {

    /**
     * 生成二维码, logo 不为空时画在中间(边长为二维码的 1/5)
     */
    public static Bitmap createQRCode(Context context, String content, Bitmap logo) throws WriterException {
        // The side is two thirds of the screen width capped at 800; for example, a 1080 px wide
        // screen gives 800 * 2 / 3 = 533.
        int size = Math.min(context.getResources().getDisplayMetrics().widthPixels, 800) * 2 / 3;
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Level H can recover about 30% of damaged modules, which lets the centred logo cover part
        // of the code.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // Quiet zone of one module instead of ZXing's default of four.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Row-major fill: pixel (x, y) sits at index y * size + x.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // copy yields a mutable bitmap, which the logo Canvas needs to draw on.
        Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
        if (logo != null) {
            int logoSize = size / 5;
            Bitmap scaled = Bitmap.createScaledBitmap(logo, logoSize, logoSize, true);
            // The offset centres the logo; for example, size 533 and logo 106 give (533 - 106) / 2
            // = 213.5.
            new Canvas(bitmap).drawBitmap(scaled, (size - logoSize) / 2f, (size - logoSize) / 2f, null);
        }
        return bitmap;
    }
}

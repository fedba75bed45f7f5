/*
 * Converts images to and from Base64 text, scales and optionally rotates bitmaps, and renders QR
 * and CODE_128 content into black-and-white bitmaps. Both code builders share encode, which turns
 * the ZXing bit matrix into ARGB pixels and returns null on any failure.
 */
package com.selnorel.smart.printer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class BitmapUtil {

    public static Bitmap base64ToImage(String imgBase64) {
        // decodeByteArray returns null when the decoded bytes are not a supported image, so
        // callers must handle a null bitmap.
        byte[] bytes = Base64.decode(imgBase64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String imageToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 is ignored and every pixel survives the round
        // trip through base64ToImage.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Base64.DEFAULT wraps the output with line breaks; base64ToImage decodes with the same
        // flag, so the two methods match.
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /**
     * 缩放到 width x height
     */
    public static Bitmap resizeImage(Bitmap bitmap, int width, int height) {
        return resizeImage(bitmap, width, height, false);
    }

    /**
     * 缩放到 width x height，isRotate 时再顺时针转 90 度(结果为 height x width)，用于竖向一维码
     */
    public static Bitmap resizeImage(Bitmap bitmap, int width, int height, boolean isRotate) {
        Matrix matrix = new Matrix();
        // Scale factors map the source size onto the target. For example, a 200x50 bitmap resized
        // to 400x80 scales by 2.0 and 1.6.
        matrix.postScale(((float) width) / bitmap.getWidth(), ((float) height) / bitmap.getHeight());
        // The rotation is applied after scaling, so width and height swap in the result: the
        // 400x80 example becomes 80x400.
        if (isRotate)
            matrix.postRotate(90);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap createQRImage(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A margin of 0 removes the quiet zone, so the code fills the requested box edge to edge.
        hints.put(EncodeHintType.MARGIN, 0);
        return encode(content, BarcodeFormat.QR_CODE, width, height, hints);
    }

    /**
     * CODE_128 一维码
     */
    public static Bitmap creatBarcode(Context context, String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.MARGIN, 0);
        return encode(content, BarcodeFormat.CODE_128, width, height, hints);
    }

    static Bitmap encode(String content, BarcodeFormat format, int width, int height, Map<EncodeHintType, Object> hints) {
        try {
            // The loops below use the matrix's own size rather than the requested width and
            // height, because ZXing may return a different size.
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
            // Row-major fill: the pixel at (x, y) goes to index y * w + x, with set bits black and
            // clear bits white.
            int w = matrix.getWidth(), h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++)
                for (int x = 0; x < w; x++)
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

/*
 * Stamps a location-and-time watermark onto a photo and manages the image files around it.
 * createWaterMark draws on a mutable copy of the bitmap: a translucent bottom panel, the time and
 * date, a separator bar, the city, and an address that checkAddress trims to fit. Each element is
 * sized from dp or sp values multiplied by the image-to-screen ratio. The other helpers load, save
 * and delete image files on external storage.
 */
package com.smart.picture.selector.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtil {
    public static Bitmap createWaterMark(Context context, Bitmap bitmap,String city,String address) {
        float horRatio;
        float verRatio;
        int width = bitmap.getWidth();
        // The orientation test below uses integer division, so it is true only when width <
        // height; a portrait image is then measured against the screen's width and height, and a
        // landscape one against them swapped.
        int height = bitmap.getHeight();
        //设置直拍防止水印比例偏差
        if ((width / height) < 1) {
            horRatio = (float) width / DisplayUtil.getScreenWidth(context);
            verRatio = (float) height / DisplayUtil.getScreenHeight(context);
        } else {
            horRatio = (float) width / DisplayUtil.getScreenHeight(context);
            verRatio = (float) height / DisplayUtil.getScreenWidth(context);
        }
        // verticalScale works out to horRatio up to float rounding. Example: a 3000x4000 image on a
        // 1080x1920 screen gives horRatio ≈ 2.78, verRatio ≈ 2.08, and verticalScale ≈ 2.78.
        float resolutionRatio = (horRatio / verRatio);
        float verticalScale = verRatio * resolutionRatio;

        Bitmap.Config bitmapConfig = bitmap.getConfig();
        // getConfig can return null for some pixel formats, and copy needs a concrete config.
        if (bitmapConfig == null) {
            bitmapConfig =  Bitmap.Config.ARGB_8888;
        }
        // Canvas needs a mutable bitmap, so drawing goes onto this copy, which is returned; the
        // caller's bitmap is left unchanged.
        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);
        // 新建画笔
        Paint paint = new Paint();
        //水印 计算水印 宽/高
        paint.setColor(Color.BLACK);
        paint.setAlpha(60);
        float marginW = DisplayUtil.dp2px(context, 10) * horRatio;
        float wordHeight = DisplayUtil.dp2px(context, 80) * verticalScale;
        // The panel ends marginW above the bottom edge and is wordHeight tall; e.g. with height
        // 4000, marginW 60 and wordHeight 480, startY is 3460 and the panel spans y 3460 to 3940.
        float startY = height - wordHeight - marginW;
        canvas.drawRoundRect(marginW, startY, width - marginW,
                (float) height - marginW, 20, 20, paint);

        //城市
        paint.setColor(Color.WHITE);
        paint.setTextSize(DisplayUtil.sp2px(context, 30) * horRatio);
        // City and the HH:mm time share a baseline at the panel's vertical middle; the city starts
        // at 120dp, to the right of the separator.
        canvas.drawText(city, DisplayUtil.dp2px(context, 120) * horRatio,
                startY + wordHeight / 2, paint);

        //地址
        paint.setTextSize(DisplayUtil.sp2px(context, 12) * horRatio);
        // The room for the address is the image width minus its 120dp start and the right margin.
        String fittedAddress = checkAddress(paint, address, (float) width - DisplayUtil.dp2px(context, 120) * horRatio - marginW);
        canvas.drawText(fittedAddress, DisplayUtil.dp2px(context, 120) * horRatio,
                ((float) height - marginW) - DisplayUtil.dp2px(context, 20) * verticalScale, paint);


        //时间：时/分
        paint.setTextSize(DisplayUtil.sp2px(context, 30) * horRatio);
        paint.setFakeBoldText(true);
        canvas.drawText(formatToDate("HH:mm"),
                DisplayUtil.dp2px(context, 18) * horRatio,
                startY + wordHeight / 2, paint);

        //时间:年/月/日
        paint.setTextSize(DisplayUtil.sp2px(context, 12) * horRatio);
        paint.setFakeBoldText(false);
        canvas.drawText(formatToDate("yyyy-MM-dd"),
                DisplayUtil.dp2px(context, 20) * horRatio,
                ((float) height - marginW) - DisplayUtil.dp2px(context, 20) * verticalScale, paint);


        //分隔线
        paint.setColor(Color.parseColor("#f6b001"));
        // A 3dp wide bar from 109dp to 112dp between the time and city columns, inset 10dp from
        // the panel's top and bottom.
        float fcsX = DisplayUtil.dp2px(context, 109) * horRatio;
        float fcsY = startY + DisplayUtil.dp2px(context, 10) * horRatio;
        float fceX = DisplayUtil.dp2px(context, 112) * horRatio;
        float fceY = ((float) height - marginW) - DisplayUtil.dp2px(context, 10) * horRatio;
        canvas.drawRect(fcsX, fcsY, fceX, fceY, paint);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();

        return bitmap;
    }

    //递归地址
    static String checkAddress(Paint textPaint, String address, float maxLengthPX) {
        // Returns the address as is when its measured width fits maxLengthPX; otherwise drops one
        // character and lets checkAddressBoundary finish the trimming.
        Rect bounds = new Rect();
        textPaint.getTextBounds(address, 0, address.length(), bounds);
        if (bounds.width() > maxLengthPX) {
            return checkAddressBoundary(textPaint, address.substring(0, address.length() - 1), maxLengthPX);
        } else {
            return address;
        }
    }

    //递归地址
    static String checkAddressBoundary(Paint textPaint, String address, float maxLengthPX) {
        // Drops one trailing character per call until the text fits, then swaps its last remaining
        // character for ".."; e.g. if "abcdef" first fits as "abcd", the result is "abc..".
        Rect bounds = new Rect();
        textPaint.getTextBounds(address, 0, address.length(), bounds);
        if (bounds.width() > maxLengthPX) {
            return checkAddressBoundary(textPaint, address.substring(0, address.length() - 1), maxLengthPX);
        } else {
            return address.substring(0, address.length() - 1) + "..";

        }
    }

    //格式化时间
    public static String formatToDate(String pattern) {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(pattern);
        return mSimpleDateFormat.format(new Date());
    }

    //获取文件bitmap
    public static Bitmap getFilePathBitmap(String filePath) {
        try {
            // Returns null when the file is missing, when decoding throws, or when decodeFile
            // cannot decode it.
            if (new File(filePath).exists()) {
                return BitmapFactory.decodeFile(filePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String saveWaterMarkBitmap(Bitmap bitmap) {
        try {
            // Returns the written file's absolute path, or null if creating or writing it throws
            // IOException.
            File mFile = createWaterMarkImageFile();
            FileOutputStream fos = new FileOutputStream(mFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return mFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    private static File createWaterMarkImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The one-second timestamp alone is not unique, so createTempFile adds a unique suffix.
        String imageFileName = "JPEG_WaterMark_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStorageDirectory(), "images");
        if (!storageDir.exists()) {
            boolean mkdir = storageDir.mkdir();
            if (!mkdir) {
                throw new IOException();
            }
        }
        // createTempFile also creates the empty file on disk, so it exists before the bitmap is
        // written into it.
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }


    public static void deleteFilePath(String filePath) {
        File file = new File(filePath);
        // A missing file is a silent no-op, and the result of delete is ignored.
        if (file.exists()) {
            file.delete();
        }
    }


}

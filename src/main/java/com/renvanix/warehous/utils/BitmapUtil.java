/*
 * Static helpers that move images between drawable resources, bitmaps, files, JPEG or PNG bytes
 * and Base64 text, keeping no state. saveDrawableById chains idToDrawable, drawableToBitmap and
 * saveBitmap. getImageFileBytes decodes a file twice: once for its size, then with subsampling. It
 * then hands the bitmap to the size-limited JPEG loop in compressImage. Names passed to
 * getFilePath and saveBitmap are resolved against Environment.getExternalStorageDirectory().
 */
package com.renvanix.warehous.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitmapUtil {

    //将drawable转换为bitmap并保存为文件
    public static void saveDrawableById(Context context, int id, String fileName, Bitmap.CompressFormat format) {
        Drawable drawable = idToDrawable(context, id);
        Bitmap bitmap = drawableToBitmap(drawable);
        saveBitmap(bitmap, fileName, format);

    }

    //通过资源id获取Drawable
    public static Drawable idToDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    //将Drawable转换为bitmap
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable hands back its own backing bitmap rather than a copy, so drawing on the
        // result also changes the drawable.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            return bd.getBitmap();
        } else if (drawable != null) {
            // Other drawables are drawn onto a new ARGB_8888 canvas at their intrinsic size;
            // drawables without one report -1, which Math.max turns into a 1x1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                    Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw, since a drawable's default bounds are empty and
            // would leave the bitmap blank.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } else {
            return null;
        }

    }

    //通过文件名获取外部存储中已存在文件的路径，不存在时返回null
    public static String getFilePath(String fileName) {

        // Returns the absolute path only when the file already exists, otherwise null, so callers
        // can use it as an existence check.
        File file = new File(Environment.getExternalStorageDirectory(),
                fileName);
        if (file.exists()) {
            return file.getAbsolutePath();
        } else {
            return null;
        }
    }

    //将bitmap保存到外部存储的指定文件
    public static void saveBitmap(Bitmap bitmap, String fileName, Bitmap.CompressFormat format) {
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // PNG ignores the quality value. Any IOException, including a missing parent
            // directory, is printed and swallowed, so the caller gets no failure signal.
            bitmap.compress(format, 100, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * The name is the literal IMG, an underscore and the current date and time to the millisecond
     * in the default time zone, then .jpg; two calls in the same millisecond give the same name.
     */
    public static String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmssSSS");
        return dateFormat.format(date) + ".jpg";
    }


    /**
     * 用户自己选择图片文件时图片的压缩
     *
     * @param image
     * @return
     */
    public static byte[] compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //质量压缩方法，这里100表示不压缩，把压缩后的数据放到baos中
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The loop re-encodes at 100, then 90, 80 and so on down to 0. It stops once the size in
        // whole KB (integer division) is 500 or less, or after the quality-0 pass, whose bytes are
        // returned even if still too large. For example, a 520 KB image that fits at 90 takes two
        // passes.
        int options = 100;
        //循环判断如果压缩后图片是否大于500kb,大于继续压缩
        while (((baos.toByteArray().length / 1024) > 500) && options >= 0) {
            //重置baos即清空baos
            baos.reset();
            //这里压缩options%，把压缩后的数据存放到baos中
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            //每次都减少10
            options -= 10;
        }

        return baos.toByteArray();
    }

    /**
     * 用户自己选择图片文件时图片的压缩
     *
     * @param image
     * @param size
     * @return
     */
    public static byte[] compressImage(Bitmap image, int size) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //质量压缩方法，这里100表示不压缩，把压缩后的数据放到baos中
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Same loop with size in KB in place of 500; a negative size can never be met, so all
        // eleven quality steps run.
        int options = 100;
        //循环判断如果压缩后图片是否大于size kb,大于继续压缩
        while (((baos.toByteArray().length / 1024) > size) && options >= 0) {
            //重置baos即清空baos
            baos.reset();
            //这里压缩options%，把压缩后的数据存放到baos中
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            //每次都减少10
            options -= 10;
        }

        return baos.toByteArray();
    }

    /**
     * 读取图片文件并进行质量压缩
     *
     * @param filePath
     * @return
     */
    public static byte[] getImageFileBytes(String filePath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //只读取图片尺寸
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile returns null and only fills outWidth and
        // outHeight, so no pixel memory is allocated yet.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, newOpts);

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float maxHeight = 800f;
        float maxWidth = 480f;
        int sampleSize = 1;
        // A square image takes neither branch and keeps sampleSize 1. For example, 1920x1080 gives
        // 1920/480 = 4, and 1080x1920 gives (int) 2.4 = 2.
        if (w > h && w > maxWidth) {
            sampleSize = (int) (newOpts.outWidth / maxWidth);
        } else if (w < h && h > maxHeight) {
            sampleSize = (int) (newOpts.outHeight / maxHeight);
        }
        // The decoder rounds inSampleSize down to a power of two, so a computed 3 decodes like 2.
        newOpts.inSampleSize = sampleSize;

        // inSampleSize is set from the larger side, so large images are scaled down before
        // quality compression.
        bitmap = BitmapFactory.decodeFile(filePath, newOpts);
        if (bitmap == null) {
            return null;
        }
        //下面再对bitmap质量进行压缩
        byte[] bytes = compressImage(bitmap);//压缩bitmap到指定大小
        return bytes;
    }

    /**
     * Reads the whole file into memory in 8 KB chunks and returns single-line Base64. A missing
     * file returns null; a read error midway is printed, and the bytes read so far are still
     * encoded.
     */
    public static String getBase64StringFromFile(String absoluteFilePath) {
        InputStream inputStream = null;//读取文件内容的输入流
        try {
            inputStream = new FileInputStream(new File(absoluteFilePath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        byte[] bytes;
        byte[] buffer = new byte[8192];
        int bytesRead;
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        try {
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        bytes = output.toByteArray();

        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }

    /**
     * 将Bitmap转换成base64字符串
     *
     * @param bitmap
     * @return
     */
    public static String imageToBase64(Bitmap bitmap) {
        // A null bitmap yields a fixed error message rather than null, so a null check on the
        // result does not detect it.
        if (bitmap == null) {
            return "解析异常";
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        try {
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] imgBytes = outputStream.toByteArray();
        // PNG is lossless and ignores the quality argument. DEFAULT inserts line breaks, unlike
        // the NO_WRAP output of getBase64StringFromFile, and only the encoded length is logged.
        String base64from = android.util.Base64.encodeToString(imgBytes, android.util.Base64.DEFAULT);
        Log.i("MyLog", "imageToBase64: " + base64from.length());
        return base64from;
    }

    /**
     * 将Bitmap转换成base64字符串
     *
     * @param bitmap
     * @return
     */
    public static String imageToBase64from(Bitmap bitmap) {
        if (bitmap == null) {
            return "解析异常";
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Because PNG ignores quality, the 15 here does not reduce image quality compared with
        // imageToBase64.
        bitmap.compress(Bitmap.CompressFormat.PNG, 15, outputStream);
        try {
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] imgBytes = outputStream.toByteArray();
        String base64from = android.util.Base64.encodeToString(imgBytes, android.util.Base64.DEFAULT);
        Log.i("MyLog", "imageToBase64: " + base64from.length());
        return base64from;
    }

    /**
     * 将Base64字符串转换成bitmap对象
     *
     * @param imgBase64
     * @return
     */
    public static Bitmap base64ToImage(String imgBase64) {
        // DEFAULT decoding accepts both line-broken and NO_WRAP text. Invalid Base64 makes decode
        // throw IllegalArgumentException, while valid Base64 that is not an image makes
        // decodeByteArray return null.
        byte[] imgBytes = android.util.Base64.decode(imgBase64, android.util.Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
    }

    /**
     * 旋转bitmap对象
     *
     * @param angle
     * @param bitmap
     * @return
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        //旋转图片 动作
        Matrix matrix = new Matrix();
        // createBitmap computes the rotated bounds, so turning a 200x100 bitmap by 90 gives
        // 100x200; the final true enables filtering for angles that are not multiples of 90.
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return rotatedBitmap;
    }

    /**
     * 旋转图片，顺时针旋转90度
     * @param bitmap
     * @return
     */
    public static Bitmap rotateBitmap90Degrees(Bitmap bitmap) {
        return rotateBitmap(bitmap, 90.0f);
    }
}

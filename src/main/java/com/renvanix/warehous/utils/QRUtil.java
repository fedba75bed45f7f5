/*
 * Builds bitmaps for printing or display with no shared state between calls. createQRCode encodes
 * content as a QR code with ZXing at half the screen width and overlays a resized logo on its
 * centre. It then draws the code onto a rounded blue card with a white inner panel and a blue
 * caption strip that holds the title. createQRMap draws the same card around a supplied bitmap,
 * scaled to at most half the screen width. modifyLogo centre-crops a bitmap to three quarters of
 * its size and places it on a white rounded square.
 */
package com.renvanix.warehous.utils;

import com.selnorel.smart.printer.util.DisplayUtil;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.ThumbnailUtils;
import android.util.DisplayMetrics;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QRUtil {
	private static final int BLACK = 0xFF000000;
	private static final int WHITE = 0xFFFFFFFF;

	/**
	 * @param context
	 * @param content -二维码内容
	 * @return
	 */
	public static Bitmap createQRCode(Context context, String content,String title, Bitmap bmLogo) throws WriterException {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		System.out.println("heigth2 : "+dm.heightPixels);
		System.out.println("width2 : "+dm.widthPixels);
		//控件宽的一半
		int size = dm.widthPixels/2;
		// Logo target sides, e.g. widthPixels 1080 gives size 540, logoMaxSize 108 and
		// logoLessSize 54.
		int logoMaxSize = size/5;
		int logoLessSize = size/10;
		int bmLogoWidth = bmLogo.getWidth();
		int bmLogoHeigth = bmLogo.getHeight();
		// Each side is chosen on its own: a side of at least size shrinks to size/10, any smaller
		// side becomes size/5, so small logos are enlarged. A 200x600 logo on a 540 code becomes
		// 108x54, so the aspect ratio is not kept.
		if(bmLogoWidth >= size) {
			bmLogoWidth = logoLessSize;
		} else {
			bmLogoWidth = logoMaxSize;
		}
		if(bmLogoHeigth >= size) {
			bmLogoHeigth = logoLessSize;
		} else {
			bmLogoHeigth = logoMaxSize;
		}
		float scaleX = bmLogoWidth /(float)bmLogo.getWidth();
		float scaleY = bmLogoHeigth /(float)bmLogo.getHeight();
		Matrix matrix = new Matrix();
		matrix.setScale(scaleX,scaleY);
		bmLogo = Bitmap.createBitmap(bmLogo,0,0,bmLogo.getWidth(),bmLogo.getHeight(),matrix,false);
		// The overlay bounds are read back from the scaled bitmap, so they match the pixels that
		// actually exist.
		int bmLogoWidth_final = bmLogo.getWidth();
		int bmLogoHeigth_final = bmLogo.getHeight();
		Hashtable<EncodeHintType, Object> hints=new Hashtable();
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");//设置字符编码
		// Level H is ZXing's highest error correction, which gives the code the most redundancy
		// while its centre is covered by the logo.
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//设置纠错等级
		hints.put(EncodeHintType.MAX_SIZE, logoMaxSize); //设置图片的最大值
		hints.put(EncodeHintType.MIN_SIZE, logoLessSize);//设置图片的最小值
		hints.put(EncodeHintType.MARGIN, 2);//设置白色边距的宽度
		MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
		// The pixel loop below uses the matrix's own width and height rather than size.
		BitMatrix bitMatrix = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE, size, size, hints);
		int w = bitMatrix.getWidth();
		int h = bitMatrix.getHeight();
		int halfW = w / 2;
		int halfH = h / 2;
		int[] pixels = new int[w * h];
		for(int y = 0; y < h; y++) {
			for(int x = 0; x < w; x++) {
				// Strict bounds around the centre select logo pixels, shifted by half the logo
				// size. For w 540 and logo width 108, x runs 217..323 and the logo column is
				// x-216, i.e. 1..107. Every other pixel is opaque black or white from the matrix.
				if(x > halfW - bmLogoWidth_final / 2 && x < halfW + bmLogoWidth_final / 2 && y > halfH - bmLogoHeigth_final / 2 && y < halfH + bmLogoHeigth_final / 2) {
					pixels[y * w + x] = bmLogo.getPixel(x - halfW + bmLogoWidth_final / 2, y - halfH + bmLogoHeigth_final / 2);
				} else {
					pixels[ y * w + x] = bitMatrix.get(x, y)?BLACK:WHITE;
				}
			}
		}
		Bitmap bitmap = null;
		// ARGB_8888 keeps the logo's alpha; setPixels reads rows with stride w.
		bitmap = Bitmap.createBitmap(w,h,Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);

		// Card layout: 20px padding on each side plus a caption strip of height
		// DisplayUtil.dp2px(context,40) at the bottom. For w 540 the card is 580 wide, and the QR
		// is drawn last at (20,20) over the white panel.
		int lineWidth = 20;
		int fullWidth = w + lineWidth*2;
		int fullHeight = h + lineWidth*2 + DisplayUtil.dp2px(context,40);

		Bitmap bitmapFinal = Bitmap.createBitmap(fullWidth,fullHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmapFinal);
		//定义画笔
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setColor(Color.rgb(40, 136, 229));
		//使用白色填充整个背景
		canvas.drawColor(Color.WHITE);
		// The rounded blue card covers the whole bitmap; the white fill drawn just before it shows
		// only in the corners outside the 30px radius.
		RectF rectF = new RectF(0,0,fullWidth,fullHeight);
		//先画一圆角矩形为背景
		canvas.drawRoundRect(rectF,30,30,paint);

		Paint paintQR = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintQR.setAntiAlias(true);
		//设置二维码的画笔颜色
		paintQR.setColor(Color.WHITE);
		// The white panel is inset 10px and ends where the caption strip begins.
		RectF qrRect = new RectF(10,10,fullWidth-10,fullHeight-DisplayUtil.dp2px(context,40));
		canvas.drawRoundRect(qrRect,30,30,paintQR);

		//设置描述矩形框
		Rect textRect = new Rect(20,fullHeight-DisplayUtil.dp2px(context,40) + 20,fullWidth - 20,fullHeight - 20);
		Paint rectPaint = new Paint();
		rectPaint.setColor(Color.rgb(40, 136, 229));
		rectPaint.setStyle(Paint.Style.FILL);
		// The caption box starts 20px below the panel's bottom edge and ends 20px above the card's
		// bottom edge.
		canvas.drawRect(textRect,rectPaint);

//		文字:-----------------------------------------------------------------------------------
		Paint paintText = new Paint();
		paintText .setColor(Color.WHITE);// 定义画笔颜色为白色
		paintText.setTypeface(Typeface.DEFAULT_BOLD);//加粗(Typeface.DEFAULT 不加粗)
		paintText.setStyle(Paint.Style.FILL);//使用填充样式

		//文字大小：30px
		paintText.setTextSize(30);
		//文字居中
		paintText.setTextAlign(Paint.Align.CENTER);

		/**
		 *文字高度：
		 *baseline:基准线，如果指定canvas.drawText的Y坐标便是指定的basseline的坐标
		 *descent:基准线以下的偏移，正值
		 *ascent:基准线之上的偏移，负值
		 *top:baseline以上的偏移，负值
		 *bottom:baseline以下的偏移，正值
		 *所以高度 = descent - ascent
		 */
		Paint.FontMetrics fontMetrics = paintText.getFontMetrics();
		float offset = fontMetrics.top;
		float bottom = fontMetrics.bottom;

		// The baseline is centerY - (top + bottom)/2, which centres the font's top-to-bottom box
		// on the rectangle. With top -32 and bottom 8 it is centerY + 12.
		int baseLine = (int)(textRect.centerY() - offset/2 -bottom/2);

		// Align.CENTER makes x the horizontal centre of the text.
		canvas.drawText(title,textRect.centerX(),baseLine,paintText);

		//绘制二维码
		canvas.drawBitmap(bitmap,(fullWidth - w)/2,20,null);

		canvas.save();//保存canvas状态
		canvas.restore();//恢复canvas状态
		if(bitmapFinal.isRecycled()) {
			bitmapFinal.recycle();
		}
		return bitmapFinal;
	}

	/**
	 * @param context
	 * @param content -二维码内容
	 * @return
	 */
	public static Bitmap createQRMap(Context context, String content,String title, Bitmap modifiedBitmap) throws WriterException {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		System.out.println("heigth2 : "+dm.heightPixels);
		System.out.println("width2 : "+dm.widthPixels);
		// Each side is clamped on its own to half the screen width (maxHeight also uses
		// widthPixels); smaller sides keep their size. On a 1080-wide screen an 800x300 bitmap
		// becomes 540x300.
		int matrixWidth;
		int matrixHeight;

		//控件宽的一半
		int maxWidth = dm.widthPixels/2;
		int maxHeight = dm.widthPixels/2;
		if(modifiedBitmap.getWidth() >= maxWidth) {
			matrixWidth = maxWidth;
		} else {
			matrixWidth = modifiedBitmap.getWidth();
		}
		if(modifiedBitmap.getHeight() >= maxHeight) {
			matrixHeight = maxHeight;
		} else {
			matrixHeight = modifiedBitmap.getHeight();
		}

		float scaleX = matrixWidth /(float)modifiedBitmap.getWidth();
		float scaleY = matrixHeight /(float)modifiedBitmap.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale(scaleX,scaleY);//获得图片的缩放矩阵
		// The scaled copy is the bitmap drawn inside the card.
		modifiedBitmap = Bitmap.createBitmap(modifiedBitmap, 0, 0, modifiedBitmap.getWidth(), modifiedBitmap.getHeight(), matrix, false);

		// Same card layout as createQRCode, sized from the clamped dimensions; the image lands at
		// x = (fullWidth - matrixWidth)/2 = 20.
		int lineWidth = 20;
		int fullWidth = matrixWidth + lineWidth*2;
		int fullHeight = matrixHeight + lineWidth*2 + DisplayUtil.dp2px(context,40);

		Bitmap bitmap = Bitmap.createBitmap(fullWidth,fullHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		//定义画笔
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setColor(Color.rgb(40, 136, 229));
		//使用白色填充整个背景
		canvas.drawColor(Color.WHITE);
		RectF rectF = new RectF(0,0,fullWidth,fullHeight);
		//先画一圆角矩形为背景
		canvas.drawRoundRect(rectF,30,30,paint);

		Paint paintQR = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintQR.setAntiAlias(true);
		//设置二维码的画笔颜色
		paintQR.setColor(Color.WHITE);
		RectF qrRect = new RectF(10,10,fullWidth-10,fullHeight-DisplayUtil.dp2px(context,40));
		canvas.drawRoundRect(qrRect,30,30,paintQR);

		//设置描述矩形框
		Rect textRect = new Rect(20,fullHeight-DisplayUtil.dp2px(context,40) + 20,fullWidth - 20,fullHeight - 20);
		Paint rectPaint = new Paint();
		rectPaint.setColor(Color.rgb(40, 136, 229));
		rectPaint.setStyle(Paint.Style.FILL);
		canvas.drawRect(textRect,rectPaint);

//		文字:-----------------------------------------------------------------------------------
		Paint paintText = new Paint();
		paintText .setColor(Color.WHITE);// 定义画笔颜色为白色
		paintText.setTypeface(Typeface.DEFAULT_BOLD);//加粗(Typeface.DEFAULT 不加粗)
		paintText.setStyle(Paint.Style.FILL);//使用填充样式

		//文字大小：30px
		paintText.setTextSize(30);
		//文字居中
		paintText.setTextAlign(Paint.Align.CENTER);

		/**
		 *文字高度：
		 *baseline:基准线，如果指定canvas.drawText的Y坐标便是指定的basseline的坐标
		 *descent:基准线以下的偏移，正值
		 *ascent:基准线之上的偏移，负值
		 *top:baseline以上的偏移，负值
		 *bottom:baseline以下的偏移，正值
		 *所以高度 = descent - ascent
		 */
		Paint.FontMetrics fontMetrics = paintText.getFontMetrics();
		float offset = fontMetrics.top;
		float bottom = fontMetrics.bottom;

		int baseLine = (int)(textRect.centerY() - offset/2 -bottom/2);

		canvas.drawText(title,textRect.centerX(),baseLine,paintText);

		//绘制地图
		canvas.drawBitmap(modifiedBitmap,(fullWidth - matrixWidth)/2,20,null);

		canvas.save();//保存canvas状态
		canvas.restore();//恢复canvas状态
		if(bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return bitmap;
	}

	/**
	 * 裁剪
	 */
	public static Bitmap modifyLogo(Bitmap bitmap) {
		// extractThumbnail below is given OPTIONS_RECYCLE_INPUT, which recycles the passed bitmap,
		// so callers must not use it after this call.
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		// The square's side is the source height, whatever the width.
		int squareSize =h;

		//对图片进行居中裁剪，尺寸为原图的3/4
		Bitmap modifiedBitmap = ThumbnailUtils.extractThumbnail(bitmap, w*3/4, h*3/4, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		Bitmap bitmapFinal = Bitmap.createBitmap(squareSize,squareSize, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmapFinal);
		//获取画笔
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		//创建矩形
		RectF rectF = new RectF();
		rectF.left = 0;
		rectF.top = 0;
		rectF.right = squareSize;
		// The thumbnail is centred on the square: a 200x200 input gives a 150x150 thumbnail drawn
		// at (25,25).
		rectF.bottom = h;
		//画一个圆角矩形为背景
		canvas.drawRoundRect(rectF,10,10,paint);

		//画图片
		canvas.drawBitmap(modifiedBitmap,(squareSize - modifiedBitmap.getWidth())/2,(squareSize - modifiedBitmap.getHeight())/2,null);

		canvas.save();//保存canvas状态
		canvas.restore();//恢复canvas状态
		if(bitmapFinal.isRecycled()) {
			bitmapFinal.recycle();
		}
		return bitmapFinal;
	}
}

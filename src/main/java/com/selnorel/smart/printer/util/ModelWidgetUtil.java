/*
 * Builds positioned Android views for the elements of a print template, each element described by
 * a ModelEntity. Every builder passes the element's point through ModelDataUtil.onTransferPxPoint
 * and its code sizes through ModelParamUtil.intoMmTransferPx. It then writes the results into
 * RelativeLayout.LayoutParams as pixel margins and sizes, so the views are placed correctly only
 * once added to a RelativeLayout. onCreateExhibitionModel picks a builder by comparing the element
 * type with ModelType ordinals and shows fixed drawable icons for QR codes, barcodes and
 * signatures. onCreateRQR, onCreateROD and the three-argument onCreateSign instead draw codes from
 * content passed in. Each returned view carries its ModelEntity as its tag.
 */
package com.selnorel.smart.printer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.entity.ModelEntity;
import com.selnorel.smart.printer.local.constant.ModelType;
import com.google.zxing.oned.Code128Writer;

/**
 * 模板原件生成
 */
public class ModelWidgetUtil {
    /**
     * 模板原件生成
     */
    public static View onCreateExhibitionModel(Context context, ModelEntity modelEntity) {
        // The stored model type is an int matched against enum ordinal() values, so the order of
        // the ModelType constants decides which builder runs; reordering the enum changes the
        // mapping for existing entities.
        if(modelEntity.getModelType()==ModelType.HORI_LINE.ordinal()){//水平分割线
            return onCreateHoriLine(context,modelEntity);
        }
        if(modelEntity.getModelType()==ModelType.VER_LINE.ordinal()){//垂直分割线
            return onCreateVerLine(context,modelEntity);
        }
        if(modelEntity.getModelType()==ModelType.TEXT.ordinal()){//文字
            return onCreateText(context,modelEntity);
        }
        // QR, barcode and signature elements here get fixed drawable icons rather than codes built
        // from data, since this path has no content to encode.
        if(modelEntity.getModelType()==ModelType.QR.ordinal()){//二维码
            return onCreateQR(context,modelEntity);
        }
        if(modelEntity.getModelType()==ModelType.OD.ordinal()){//一维码
            return onCreateOD(context,modelEntity);
        }
        if(modelEntity.getModelType()==ModelType.IMAGE.ordinal()){//图片
            return onCreateImage(context,modelEntity);
        }
        if(modelEntity.getModelType()==ModelType.SIGNATURE.ordinal()){//签名
            return onCreateSign(context,modelEntity);
        }
        // Any type not matched above yields null, so callers must check before adding the view to
        // a layout.
        return null;
    }

    /**
     * 水平分割线
     */
    public static View onCreateHoriLine(Context context, ModelEntity modelEntity) {
        // A plain View with a black background acts as the line; its thickness is fixed at 2 px by
        // the layout params below.
        View view = new View(context);
        view.setBackgroundColor(Color.BLACK);
        // Lines read two points, points[0] and points[1], while the other elements read the single
        // getPoint(); a points array shorter than two throws ArrayIndexOutOfBoundsException.
        Point p0 = ModelDataUtil.onTransferPxPoint(context,modelEntity.getPoints()[0]);
        Point p1 = ModelDataUtil.onTransferPxPoint(context,modelEntity.getPoints()[1]);
        Log.d("tag", "onCreateHoriLine=x0:" + p0.x);
        Log.d("tag", "onCreateHoriLine=y0:" + p0.y);
        Log.d("tag", "onCreateHoriLine=x1:" + p1.x);
        Log.d("tag", "onCreateHoriLine=y1:" + p1.y);
        // The bar starts at p0 and runs for the absolute x distance, with a height of 2 px. For
        // example, p0=(10,40) and p1=(110,40) give a 100×2 px bar with left margin 10 and top
        // margin 40. The y of p1 is not used.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Math.abs(p1.x - p0.x), 2);
        layoutParams.topMargin = p0.y;
        layoutParams.leftMargin = p0.x;

        view.setLayoutParams(layoutParams);
        // The entity is attached as the tag so code that holds the view can get the model back
        // through getTag().
        view.setTag(modelEntity);
        return view;
    }

    /**
     * 垂直分割线
     */
    public static View onCreateVerLine(Context context, ModelEntity modelEntity) {
        View view = new View(context);
        view.setBackgroundColor(Color.BLACK);
        Point p0 = ModelDataUtil.onTransferPxPoint(context,modelEntity.getPoints()[0]);
        Point p1 = ModelDataUtil.onTransferPxPoint(context,modelEntity.getPoints()[1]);
        // Mirrors the horizontal case: the width is fixed at 2 px, the height is the absolute y
        // distance, and the top-left corner is at p0; p1.x is not used.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(2, Math.abs(p1.y - p0.y));
        layoutParams.topMargin = p0.y;
        layoutParams.leftMargin = p0.x;

        view.setLayoutParams(layoutParams);
        view.setTag(modelEntity);
        return view;
    }

    /**
     * 文字
     */
    public static View onCreateText(Context context,ModelEntity modelEntity) {
        TextView textView = new TextView(context);

        // WRAP_CONTENT lets the text decide its own size; only the top-left corner comes from the
        // model.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        Point p0 = ModelDataUtil.onTransferPxPoint(context,modelEntity.getPoint());
        layoutParams.topMargin = p0.y;
        layoutParams.leftMargin = p0.x;
        // Turning off font padding removes the extra space above the ascent and below the descent,
        // so the visible top of the text lines up with the top margin taken from the model.
        textView.setIncludeFontPadding(false);
        textView.setLayoutParams(layoutParams);
        textView.setText(modelEntity.getEntity().getText());
        textView.setTextColor(ContextCompat.getColor(context,R.color.sdk_printer_black));
        // textSizeIndex selects an entry of ModelParamUtil.sizeTypes, and the one-argument
        // setTextSize treats that value as sp; an index outside the array throws.
        textView.setTextSize(ModelParamUtil.sizeTypes[modelEntity.getEntity().getTextSizeIndex()]);
        // Only an isBold value of 1 gives bold; any other value draws regular text. Fake bold
        // thickens the strokes of the current typeface instead of switching to a bold font.
        textView.getPaint().setFakeBoldText(modelEntity.getEntity().getIsBold() == 1);
        textView.setTag(modelEntity);
        return textView;
    }

    /**
     * 二维码
     */
    public static View onCreateQR(Context context,ModelEntity modelEntity) {
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        Point p0 = ModelDataUtil.onTransferPxPoint(context,modelEntity.getPoint());
        layoutParams.topMargin = p0.y;
        layoutParams.leftMargin = p0.x;
        imageView.setLayoutParams(layoutParams);
        // Width and height each go through intoMmTransferPx; the icon below is rescaled to exactly
        // that box, so its aspect ratio can change.
        int codeWidth = ModelParamUtil.intoMmTransferPx(context,modelEntity.getCodeWidth());
        int codeHeigth = ModelParamUtil.intoMmTransferPx(context,modelEntity.getCodeHeigth());
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.printer_qr_icon);
        bitmap = BitmapUtil.resizeImage(bitmap, codeWidth, codeHeigth);
        imageView.setImageBitmap(bitmap);
        imageView.setTag(modelEntity);
        return imageView;
    }

    /**
     * 一维码
     */
    public static View onCreateOD(Context context, ModelEntity modelEntity) {
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        Point p0 = ModelDataUtil.onTransferPxPoint(context,modelEntity.getPoint());
        layoutParams.topMargin = p0.y;
        layoutParams.leftMargin = p0.x;
        imageView.setLayoutParams(layoutParams);
        // Only the height is taken from the model; the width follows from the icon's aspect ratio
        // below, and codeWidth is not read for barcodes.
        int codeHeigth = ModelParamUtil.intoMmTransferPx(context,modelEntity.getCodeHeigth());
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.printer_od_icon);
        // A direction of 1 asks resizeImage for a flipped image; every other value keeps the image
        // as drawn.
        boolean isFlip = modelEntity.getDirection() == 1;
        // Multiplying before dividing keeps integer precision: a 300×100 icon with codeHeigth 60
        // gets width 300*60/100 = 180, so it becomes 180×60 px.
        bitmap = BitmapUtil.resizeImage(bitmap, bitmap.getWidth() * codeHeigth / bitmap.getHeight(), codeHeigth, isFlip);
        imageView.setImageBitmap(bitmap);
        imageView.setTag(modelEntity);
        return imageView;
    }

    /**
     * 图片
     */
    public static View onCreateImage(Context context, ModelEntity modelEntity) {
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        Point p0 = ModelDataUtil.onTransferPxPoint(context,modelEntity.getPoint());
        layoutParams.topMargin = p0.y;
        layoutParams.leftMargin = p0.x;
        imageView.setLayoutParams(layoutParams);
        int codeWidth = ModelParamUtil.intoMmTransferPx(context,modelEntity.getCodeWidth());
        int codeHeigth = ModelParamUtil.intoMmTransferPx(context,modelEntity.getCodeHeigth());
        // The image is decoded from the Base64 string stored on the entity and then forced to the
        // model's width and height.
        Bitmap bitmap = BitmapUtil.base64ToImage(modelEntity.getBitmap64());
        bitmap = BitmapUtil.resizeImage(bitmap, codeWidth, codeHeigth);
        imageView.setImageBitmap(bitmap);
        imageView.setTag(modelEntity);
        return imageView;
    }

    /**
     * 实时生成二维码
     */
    public static View onCreateRQR(Context context,String content, ModelEntity modelEntity) {
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        Point p0 = ModelDataUtil.onTransferPxPoint(context,modelEntity.getPoint());
        layoutParams.topMargin = p0.y;
        layoutParams.leftMargin = p0.x;
        imageView.setLayoutParams(layoutParams);
        int codeWidth = ModelParamUtil.intoMmTransferPx(context,modelEntity.getCodeWidth());
        int codeHeigth = ModelParamUtil.intoMmTransferPx(context,modelEntity.getCodeHeigth());
        // The QR image is generated directly at the target pixel size, so no resize step follows,
        // unlike the icon path.
        Bitmap bitmap = BitmapUtil.createQRImage(content, codeWidth, codeHeigth);
        imageView.setImageBitmap(bitmap);
        imageView.setTag(modelEntity);
        return imageView;
    }

    /**
     * 签名（按内容生成二维码）
     */
    public static View onCreateSign(Context context, String content, ModelEntity modelEntity) {
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        Point p0 = ModelDataUtil.onTransferPxPoint(context,modelEntity.getPoint());
        layoutParams.topMargin = p0.y;
        layoutParams.leftMargin = p0.x;
        imageView.setLayoutParams(layoutParams);
        int codeWidth = ModelParamUtil.intoMmTransferPx(context,modelEntity.getCodeWidth());
        int codeHeigth = ModelParamUtil.intoMmTransferPx(context,modelEntity.getCodeHeigth());
        // Runs the same steps as onCreateRQR: a QR image of content at the model's size.
        Bitmap bitmap = BitmapUtil.createQRImage(content, codeWidth, codeHeigth);
        imageView.setImageBitmap(bitmap);
        imageView.setTag(modelEntity);
        return imageView;
    }

    /**
     * 签名占位图
     */
    public static View onCreateSign(Context context, ModelEntity modelEntity) {
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        Point p0 = ModelDataUtil.onTransferPxPoint(context,modelEntity.getPoint());
        layoutParams.topMargin = p0.y;
        layoutParams.leftMargin = p0.x;
        imageView.setLayoutParams(layoutParams);
        int codeWidth = ModelParamUtil.intoMmTransferPx(context,modelEntity.getCodeWidth());
        int codeHeigth = ModelParamUtil.intoMmTransferPx(context,modelEntity.getCodeHeigth());
        // This two-argument overload is the one onCreateExhibitionModel calls; it shows a fixed
        // signature icon scaled to the model box, while the three-argument overload encodes
        // content.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.update_printer_sign_icon);
        bitmap = BitmapUtil.resizeImage(bitmap, codeWidth, codeHeigth);
        imageView.setImageBitmap(bitmap);
        imageView.setTag(modelEntity);
        return imageView;
    }

    /**
     * 实时生成一维码
     */
    public static View onCreateROD(Context context, String content,int maxWidth, ModelEntity modelEntity) {
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        Point p0 = ModelDataUtil.onTransferPxPoint(context,modelEntity.getPoint());
        layoutParams.topMargin = p0.y;
        layoutParams.leftMargin = p0.x;
        imageView.setLayoutParams(layoutParams);
        int codeHeigth = ModelParamUtil.intoMmTransferPx(context,modelEntity.getCodeHeigth());
        // expectWidth and maxWidth are both maxWidth here, so getBarCodeNoPaddingWidth returns the
        // largest whole multiple of the module count that fits.
        Bitmap bitmap = BitmapUtil.creatBarcode(context, content, getBarCodeNoPaddingWidth(maxWidth, content, maxWidth), codeHeigth);
        boolean isFlip = modelEntity.getDirection() == 1;
        // The generated barcode is then scaled to the model height, keeping its aspect ratio with
        // integer math, and flipped when direction is 1. For example, a 360×80 bitmap with
        // codeHeigth 40 becomes 180×40.
        bitmap = BitmapUtil.resizeImage(bitmap, bitmap.getWidth() * codeHeigth / bitmap.getHeight(), codeHeigth, isFlip);
        imageView.setImageBitmap(bitmap);
        imageView.setTag(modelEntity);
        return imageView;
    }

    /**
     * 一维码去除空白：宽度取编码长度的整数倍，超出最大宽度时向下取整
     */
    private static int getBarCodeNoPaddingWidth(int expectWidth, String contents, int maxWidth) {
        // Code128Writer.encode returns one boolean per module (true for a bar), so len is the
        // number of modules the content needs.
        boolean[] code = new Code128Writer().encode(contents);
        int len = code.length;
        // Rounding up gives the smallest whole multiple of len that is at least expectWidth;
        // taking the max with len means a small expectWidth still yields one pixel per module.
        int expectMultiple = (int) Math.ceil((double) Math.max(expectWidth, len) / (double) len);
        int result = expectMultiple * len;
        // If that overshoots maxWidth, the multiple is rounded down instead. With len 90 and
        // expectWidth = maxWidth = 400, ceil(400/90)=5 gives 450 > 400, so floor gives 4 and the
        // result is 360. When len alone exceeds maxWidth, both roundings give 1 and len is
        // returned, which is wider than maxWidth.
        if (result > maxWidth) {
            result = (int) Math.floor((double) Math.max(expectWidth, len) / (double) len) * len;
        }
        // A whole multiple gives every module the same integer number of pixels; for example, 360
        // gives 4 px each for 90 modules.
        return result;
    }

}

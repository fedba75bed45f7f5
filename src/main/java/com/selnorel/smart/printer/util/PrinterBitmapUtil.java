/*
 * Renders one page of a print template to a bitmap. templateIntoBitmap sizes a RelativeLayout to
 * the template dimensions converted by ModelParamUtil.intoMmTransferPx and fills field-bound text
 * elements from the DataEntity. It then builds a view for each element through ModelWidgetUtil,
 * measures and lays out the layout, and draws it onto a white ARGB_8888 bitmap in viewIntoBitmap.
 * Text values are written back into the template's own entities, so each call changes the
 * template.
 */
package com.selnorel.smart.printer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.ModelEntity;
import com.selnorel.smart.printer.entity.TemplateEntity;
import com.selnorel.smart.printer.entity.TextEntity;
import com.selnorel.smart.printer.local.PrinterAuxiliary;
import com.selnorel.smart.printer.local.constant.BilingField;
import com.selnorel.smart.printer.local.constant.ModelType;

public class PrinterBitmapUtil {

    /**
     * pageIndex is zero-based: page 0 passes 1 to CovertUtil.numberToChinese for the page label.
     */
    public static Bitmap templateIntoBitmap(Context context, DataEntity dataEntity, TemplateEntity templateEntity, int pageIndex) {
        RelativeLayout presentationLayout = new RelativeLayout(context);
        int width = ModelParamUtil.intoMmTransferPx(context,templateEntity.getWidth());
        int height = ModelParamUtil.intoMmTransferPx(context,templateEntity.getHeigth());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        // The 10 dp top margin matters only if this layout is placed in a LinearLayout; the
        // layout() calls below put it at the origin, so the bitmap does not include the margin.
        layoutParams.setMargins(0, DisplayUtil.dp2px(context, 10), 0, 0);
        presentationLayout.setLayoutParams(layoutParams);

        for (int i = 0; i < templateEntity.getModelEntities().size(); i++) {
            ModelEntity modelEntity = templateEntity.getModelEntities().get(i);

            // Field-bound text must be resolved before the view is built, because onCreateText
            // reads the text from the entity.
            if (modelEntity.getModelType() == ModelType.TEXT.val()) {
                TextEntity te = modelEntity.getEntity();
                // Elements without a field name keep whatever text they already hold.
                if (!TextUtils.isEmpty(te.getFiled())) {
                    String text = "";
                    if (te.getFiled().equals(BilingField.Pager.field)) {//第N联
                        text += "第" + CovertUtil.numberToChinese(1+pageIndex) + "联";
                    } else if (te.getFiled().equals(BilingField.IsBack.field)) {//返现返利字段动态替换
                        // Both branches give "已返" only when isBack is non-zero and the advance or
                        // rebate value is non-empty; in every other case the text stays empty.
                        if (!TextUtils.isEmpty(dataEntity.getFAdvance())) {
                            text += dataEntity.getIsBack() == 0 ? "" : "已返";
                        } else {
                            if (!TextUtils.isEmpty(dataEntity.getFRebate())) {
                                text += dataEntity.getIsBack() == 0 ? "" : "已返";
                            }
                        }
                    } else if (te.getFiled().equals(BilingField.PrinterDate.field)) {//打印时间
                        text += DateUtil.getCurrentDate();
                    } else if(PrinterAuxiliary.getParamValue(te.getFiled(),dataEntity)!=null){
                        text += PrinterAuxiliary.getParamValue(te.getFiled(),dataEntity);
                    }

                    // The text is set on the template's entity itself, so a later call with
                    // another page or other data replaces it.
                    modelEntity.getEntity().setText(text);
                }
            }

            View widgetView = null;
            // Any exception while building one element is printed and that element is skipped,
            // while the rest of the page is still drawn.
            try {
                if(modelEntity.getModelType()==ModelType.HORI_LINE.ordinal()){
                    widgetView = ModelWidgetUtil.onCreateHoriLine(context,modelEntity);
                }else if(modelEntity.getModelType()==ModelType.VER_LINE.ordinal()){
                    widgetView = ModelWidgetUtil.onCreateVerLine(context,modelEntity);
                }else if(modelEntity.getModelType()==ModelType.TEXT.ordinal()){
                    widgetView = ModelWidgetUtil.onCreateText(context,modelEntity);
                }else if(modelEntity.getModelType()==ModelType.QR.ordinal()){
                    //二维码需要传递运单号
                    widgetView = ModelWidgetUtil.onCreateRQR(context,String.valueOf(PrinterAuxiliary.getParamValue(BilingField.FTID.field,dataEntity)), modelEntity);
                }else if(modelEntity.getModelType()==ModelType.SIGNATURE.ordinal()){
                    // Signatures are also rendered as a QR code of the FTID value; String.valueOf
                    // turns a null lookup into the text "null".
                    widgetView = ModelWidgetUtil.onCreateSign(context,String.valueOf(PrinterAuxiliary.getParamValue(BilingField.FTID.field,dataEntity)),modelEntity);
                }else if(modelEntity.getModelType()==ModelType.OD.ordinal()){
                    // The FTID value is the default content; it is replaced by the element's own
                    // field value when the element has a TextEntity and that lookup is non-null.
                    String value = String.valueOf(PrinterAuxiliary.getParamValue(BilingField.FTID.field,dataEntity));
                    if(modelEntity.getEntity()!=null){
                        TextEntity textEntity = modelEntity.getEntity();
                        if(PrinterAuxiliary.getParamValue(textEntity.getFiled(),dataEntity)!=null){
                            value = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(),dataEntity));
                        }
                    }
                    // The barcode may be at most the page width minus 10 converted through
                    // intoMmTransferPx. IMAGE elements have no branch here, so they never appear
                    // in the bitmap.
                    widgetView = ModelWidgetUtil.onCreateROD(context,value,width-ModelParamUtil.intoMmTransferPx(context,10), modelEntity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (widgetView != null) {
                presentationLayout.addView(widgetView);
            }
        }

        // viewIntoBitmap reads getWidth and getHeight, which only layout sets; a view that was
        // never laid out reports 0, and Bitmap.createBitmap rejects a zero size.
        presentationLayout.layout(0, 0, width, height);
        int widthSpecpessLayout = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // The width and height are both fixed to the template size, so the final layout, and
        // with it the bitmap, matches the template.
        int heightSpecpessLayout = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        presentationLayout.measure(widthSpecpessLayout, heightSpecpessLayout);
        // The second layout uses the measured size, so the children are placed after measuring
        // with the exact specs.
        presentationLayout.layout(0, 0, presentationLayout.getMeasuredWidth(), presentationLayout.getMeasuredHeight());

        presentationLayout.setDrawingCacheEnabled(true);
        // 将绘图缓存品质设置为高
        presentationLayout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // 设置绘图缓存背景颜色
        presentationLayout.setDrawingCacheBackgroundColor(Color.WHITE);

        return viewIntoBitmap(presentationLayout);
    }

    /**
     * 将控件转成bitmap
     */
    private static Bitmap viewIntoBitmap(View v) {
        // The bitmap takes the view's current laid-out size.
        int width = v.getWidth();
        int height = v.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); // 使用ARGB8888可尽可能清晰

        Canvas canvas = new Canvas(bitmap);
        // Filling with white first makes every area the views leave transparent come out white
        // instead of as transparent pixels.
        canvas.drawColor(Color.WHITE);// 画白色背景

        v.layout(0, 0, width, height);
        v.draw(canvas);

        return bitmap;
    }


}

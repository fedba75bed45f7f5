/*
 * Renders a bill template into a bitmap for a built-in printer and prints it through a
 * SunmiPrinterService. getPrintBitmapData fills each text element of the template with a value.
 * That value comes from the bill's JSON fields or from page, date and special-entity rules. It
 * then builds a view per element inside an off-screen RelativeLayout sized from the template's
 * millimetres, lays that layout out by hand and draws it onto a white bitmap. printSingle sends
 * such a bitmap to a service the caller supplies.
 */
package com.selnorel.smart.printer.modules.main.printer.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.ModelEntity;
import com.selnorel.smart.printer.entity.TemplateEntity;
import com.selnorel.smart.printer.entity.TextEntity;
import com.selnorel.smart.printer.local.constant.BilingField;
import com.selnorel.smart.printer.local.constant.ModelType;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.printer.util.CovertUtil;
import com.selnorel.smart.printer.util.DateUtil;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.selnorel.smart.printer.util.ModelParamUtil;
import com.selnorel.smart.printer.util.ModelWidgetUtil;
import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.InnerPrinterException;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.SunmiPrinterService;

import org.json.JSONObject;

public class ModelSMPrinter {
    boolean connect(Context context) {
        try {
            InnerPrinterManager.getInstance().bindService(context,
                    new InnerPrinterCallback() {
                        @Override
                        protected void onConnected(SunmiPrinterService service) {

                        }

                        @Override
                        protected void onDisconnected() {

                        }
                    });
        } catch (InnerPrinterException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Does nothing for a null service; otherwise it sets alignment 1, prints the bitmap and feeds
     * three lines, logging any RemoteException instead of throwing.
     */
    public void printSingle(SunmiPrinterService service, Bitmap bitmap) {
        if (service == null) {
            return;
        }
        try {
            service.setAlignment(1, null);
            service.printBitmap(bitmap, null);
            service.lineWrap(3, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    public Bitmap getPrintBitmapData(Context context, DataEntity entity, TemplateEntity templateEntity, int pageNum){
        // Must run before the JSON conversion so the computed fields are present in object.
        entity.toCalculationInsideFields();
        JSONObject object = CovertUtil.toFeild(entity);
        RelativeLayout modelContentView = new RelativeLayout(context);

        // Template width and height are in millimetres; both become pixels for the layout and for
        // the final bitmap.
        int widthPx = ModelParamUtil.intoMmTransferPx(context, templateEntity.getWidth());

        int heightPx = ModelParamUtil.intoMmTransferPx(context, templateEntity.getHeigth());

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(widthPx, heightPx);
        lp.setMargins(0, DisplayUtil.dp2px(context, 10), 0, 0);
        modelContentView.setLayoutParams(lp);

        for (ModelEntity modelEntity : templateEntity.getModelEntities()) {
            if(modelEntity.getModelType() == ModelType.TEXT.val()){
                TextEntity textEntity = modelEntity.getEntity();
                // Text elements with an empty field name keep their stored text.
                if(!TextUtils.isEmpty(textEntity.getFiled())) {
                    String value = "";
                    if(textEntity.getFiled().equals(BilingField.Pager.field)){
                        // Pager shows the copy ordinal: pageNum 0 puts numberToChinese(1) between
                        // the two fixed characters, and pageNum 1 puts numberToChinese(2).
                        value = "第"+ CovertUtil.numberToChinese(1 + pageNum)+"联";
                    }else if(textEntity.getFiled().equals(BilingField.IsBack.field)){
                        // IsBack prints only when isBack is non-zero. A non-empty FAdvance always
                        // gives the fixed text. FRebate is checked only when FAdvance is empty,
                        // and then uses the special entity's return value when one is set.
                        if(!TextUtils.isEmpty(entity.getFAdvance())){
                            if(entity.getIsBack()!=0){
                                value = "已返";
                            }
                        }else if(!TextUtils.isEmpty(entity.getFRebate())){
                            if(entity.getIsBack()!=0){
                                if(PrinterManager.getInstance().getSpecailEntity()!=null){
                                    value = PrinterManager.getInstance().getSpecailEntity().getReturnValue();
                                }else{
                                    value = "已返";
                                }
                            }
                        }
                    }else if(textEntity.getFiled().equals(BilingField.FCarry.field)){
                        // FCarry is shown unless a special entity exists and asks to hide it.
                        if(PrinterManager.getInstance().getSpecailEntity()==null){
                            value = entity.getFCarry();
                        }else if (!PrinterManager.getInstance().getSpecailEntity().isHideFCarry()) {
                            value = entity.getFCarry();
                        }
                    }else if(textEntity.getFiled().equals(BilingField.PrinterDate.field)){
                        value = DateUtil.getCurrentDate();
                    } else if (textEntity.getFiled().equals(BilingField.PrinterTime.field)) {
                        value = DateUtil.getCurrentTime();
                    }else{
                        // Other fields are copied from the JSON object; a missing or null key
                        // leaves the text empty.
                        if(!object.isNull(textEntity.getFiled())){
                            try {
                                value = object.getString(textEntity.getFiled());
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                    // Writes into the template's own entity, so the filled text stays on the
                    // TemplateEntity after this call.
                    modelEntity.getEntity().setText(value);
                }
            }
            View modelView = null;
            try {

                // One view per element type; any type not listed yields null and is not added.
                if (modelEntity.getModelType() == ModelType.HORI_LINE.ordinal()) {
                    modelView = ModelWidgetUtil.onCreateHoriLine(context, modelEntity);
                } else if (modelEntity.getModelType() == ModelType.VER_LINE.ordinal()){
                    modelView = ModelWidgetUtil.onCreateVerLine(context, modelEntity);
                } else if (modelEntity.getModelType() == ModelType.TEXT.ordinal()) {
                    modelView = ModelWidgetUtil.onCreateText(context, modelEntity);
                } else if (modelEntity.getModelType() == ModelType.QR.ordinal()) {
                    // QR, signature and OD elements are all built from the FTID field; if it is
                    // absent, getString throws and the catch below drops just that element.
                    modelView = ModelWidgetUtil.onCreateRQR(context, object.getString(BilingField.FTID.field), modelEntity);
                } else if (modelEntity.getModelType() == ModelType.SIGNATURE.ordinal()) {
                    modelView = ModelWidgetUtil.onCreateSign(context, object.getString(BilingField.FTID.field), modelEntity);
                } else if (modelEntity.getModelType() == ModelType.OD.ordinal()) {
                    // The OD element is given the template width less 10 mm.
                    modelView = ModelWidgetUtil.onCreateROD(context, object.getString(BilingField.FTID.field), widthPx - ModelParamUtil.intoMmTransferPx(context, 10), modelEntity);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            if(modelView != null){
                modelContentView.addView(modelView);
            }
        }

        // The layout never joins a window, so it is measured and laid out here; without this its
        // size stays 0 and Bitmap.createBitmap would throw.
        layoutView(modelContentView, widthPx, heightPx);
        modelContentView.setDrawingCacheEnabled(true);
        modelContentView.setDrawingCacheQuality(1024 * 1024);
        modelContentView.setDrawingCacheBackgroundColor(Color.WHITE);
        return loadBitmapFromView(modelContentView);
    }
    /**
     * The first layout gives the view a size, the measure with EXACTLY specs sizes the children,
     * and the second layout positions them at the measured size.
     */
    private void layoutView(View v, int width, int height) {
        v.layout(0, 0, width, height);
        // Width and height are both fixed at the template size, so the final bitmap always
        // matches the template height.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.EXACTLY);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }
    /**
     * Copies the view at its laid-out size into an ARGB_8888 bitmap; the white fill keeps
     * transparent areas white on paper.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }
}

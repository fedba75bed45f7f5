/*
 * Hosts a single DrawWidget board inside a RelativeLayout and turns a template's list of
 * ModelEntity records into widgets on that board. onCreateCanvas replaces any existing board,
 * records the canvas size and hands the listener to the new DrawWidget. onInitTemplate goes
 * through that step and, in the listener's onInitSuccess, builds one widget per recognised model
 * type and adds them all to the board's completed list. The offset stored by onInit is applied to
 * every converted point, so onInit is expected to run first.
 */
package com.selnorel.smart.printer.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.selnorel.smart.printer.entity.ModelEntity;
import com.selnorel.smart.printer.entity.TemplateEntity;
import com.selnorel.smart.printer.local.constant.ModelType;
import com.selnorel.smart.printer.local.listener.onDrawInitListener;
import com.selnorel.smart.printer.util.BitmapUtil;
import com.selnorel.smart.printer.util.ModelDataUtil;
import com.selnorel.smart.printer.util.ModelParamUtil;

import java.util.ArrayList;

public class RegionWidget extends RelativeLayout {

    Context context;
    //画板
    DrawWidget drawWidget;
    //画布宽度
    int cavasWidth;
    //画布高度
    int cavasHeigth;
    //距离初始计算标尺的偏移量
    int deviation;

    public RegionWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Reads the ruler offset once; if this is skipped, deviation keeps its default 0 and the
     * points in onInitTemplate are converted without any offset.
     */
    public void onInit() {
        deviation = ModelParamUtil.getDeviation();

    }

    //根据模板进行模板渲染
    public void onInitTemplate(TemplateEntity templateEntity, final ArrayList<ModelEntity> modelEntitys) {
        // The template's width and height go to onCreateCanvas unchanged, and all model widgets
        // are built in the callback, which reads the drawWidget field that onCreateCanvas sets to
        // the new board.
        onCreateCanvas(templateEntity.getWidth(), templateEntity.getHeigth(), new onDrawInitListener() {
            @Override
            public void onInitSuccess() {
                //添加所有的Model
                ArrayList list = new ArrayList<>();
                // Each model is matched against the ModelType values in turn; a type with no
                // branch is skipped and produces no widget. Every branch converts positions with
                // the same deviation and gives the widget the canvas width, the clipped height
                // from getDrawHeigth and the board's Y scale.
                for (ModelEntity m : modelEntitys) {
                    //横线
                    if (m.getModelType() == ModelType.HORI_LINE.val()) {
                        //创建对象 并且加入
                        ModelHoriWidget modelHoriWidget = new ModelHoriWidget(context, drawWidget.getCanvasModel().getMoveYMmOffset(), m);
                        // Lines carry a list of points, so the whole list is converted to pixel
                        // points; the other types below convert a single point.
                        modelHoriWidget.pointEditPxs = ModelDataUtil.onTransferPxPoints(context, m.getPoints(), deviation);
                        modelHoriWidget.setCanvasWidth(getCavasWidth());
                        modelHoriWidget.setCanvasHeigth(getDrawHeigth());
                        modelHoriWidget.setScalYs(drawWidget.getCanvasModel().getScalYs());
                        list.add(modelHoriWidget);
                        //竖线
                    } else if (m.getModelType() == ModelType.VER_LINE.val()) {
                        ModelVerWidget modelVerWidget = new ModelVerWidget(context, drawWidget.getCanvasModel().getMoveYMmOffset(), m);
                        modelVerWidget.pointEditPxs = ModelDataUtil.onTransferPxPoints(context, m.getPoints(), deviation);
                        modelVerWidget.setCanvasWidth(getCavasWidth());
                        modelVerWidget.setCanvasHeigth(getDrawHeigth());
                        modelVerWidget.setScalYs(drawWidget.getCanvasModel().getScalYs());
                        list.add(modelVerWidget);
                        //文本
                    } else if (m.getModelType() == ModelType.TEXT.val()) {
                        // Text is the only type whose widget gets an extra onInit call after its
                        // position and sizes are set.
                        ModelTextWidget modelTextWidget = new ModelTextWidget(context, drawWidget.getCanvasModel().getMoveYMmOffset(), m);
                        modelTextWidget.pointEdit = ModelDataUtil.onTransferPxPoint(context, m.getPoint(), deviation);
                        modelTextWidget.setCanvasWidth(getCavasWidth());
                        modelTextWidget.setCanvasHeigth(getDrawHeigth());
                        modelTextWidget.setScalYs(drawWidget.getCanvasModel().getScalYs());
                        //数据初始化
                        modelTextWidget.onInit();
                        list.add(modelTextWidget);
                        //QR
                    } else if (m.getModelType() == ModelType.QR.val()) {
                        ModelQRWidget modelTextWidget = new ModelQRWidget(context, drawWidget.getCanvasModel().getMoveYMmOffset(), m);
                        modelTextWidget.pointEdit = ModelDataUtil.onTransferPxPoint(context, m.getPoint(), deviation);
                        modelTextWidget.setCanvasWidth(getCavasWidth());
                        modelTextWidget.setCanvasHeigth(getDrawHeigth());
                        modelTextWidget.setScalYs(drawWidget.getCanvasModel().getScalYs());
                        list.add(modelTextWidget);
                        //OD Code
                    } else if (m.getModelType() == ModelType.OD.val()) {
                        ModelODWidget modelODWidget = new ModelODWidget(context, drawWidget.getCanvasModel().getMoveYMmOffset(), m);
                        modelODWidget.pointEdit = ModelDataUtil.onTransferPxPoint(context, m.getPoint(), deviation);
                        modelODWidget.setCanvasWidth(getCavasWidth());
                        modelODWidget.setCanvasHeigth(getDrawHeigth());
                        modelODWidget.setScalYs(drawWidget.getCanvasModel().getScalYs());
                        list.add(modelODWidget);
                        //Image
                    } else if (m.getModelType() == ModelType.IMAGE.val()) {
                        // The image is decoded from the model's base64 string before the widget is
                        // created, and the bitmap is passed into its constructor.
                        Bitmap bitmap = BitmapUtil.base64ToImage(m.getBitmap64());
                        ModelImageWidget modelODWidget = new ModelImageWidget(context, drawWidget.getCanvasModel().getMoveYMmOffset(), m, bitmap);
                        modelODWidget.pointEdit = ModelDataUtil.onTransferPxPoint(context, m.getPoint(), deviation);
                        modelODWidget.setCanvasWidth(getCavasWidth());
                        modelODWidget.setCanvasHeigth(getDrawHeigth());
                        modelODWidget.setScalYs(drawWidget.getCanvasModel().getScalYs());
                        list.add(modelODWidget);
                        //签名
                    } else if (m.getModelType() == ModelType.SIGNATURE.val()) {
                        ModelSignWidget modelSignWidget = new ModelSignWidget(context, drawWidget.getCanvasModel().getMoveYMmOffset(), m);
                        modelSignWidget.pointEdit = ModelDataUtil.onTransferPxPoint(context, m.getPoint(), deviation);
                        modelSignWidget.setCanvasWidth(getCavasWidth());
                        modelSignWidget.setCanvasHeigth(getDrawHeigth());
                        modelSignWidget.setScalYs(drawWidget.getCanvasModel().getScalYs());
                        list.add(modelSignWidget);
                    }
                }
                // Widgets are collected in a local list and added to the board's completed widgets
                // in one addAll after the loop.
                drawWidget.getCompeltedWidgets().addAll(list);
            }
        });
    }

    /**
     * Removes the previous board, if any, so the layout holds only one board. The stored canvas
     * size is the value returned by ModelParamUtil.intoMmTransferPx, while DrawWidget receives the
     * raw width and height. The new board fills this layout with MATCH_PARENT on both axes.
     */
    public void onCreateCanvas(int width, int height, onDrawInitListener listener) {
        if (drawWidget != null) {
            this.removeView(drawWidget);
        }
        this.cavasWidth = ModelParamUtil.intoMmTransferPx(context, width);
        this.cavasHeigth = ModelParamUtil.intoMmTransferPx(context, height);
        drawWidget = new DrawWidget(context, width, height, listener);
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        drawWidget.setLayoutParams(layoutParams);
        this.addView(drawWidget);

    }

    /**
     * Removes the current board and recomputes the stored canvas size only; no new board is added,
     * and drawWidget still refers to the removed view.
     */
    public void onEditCanvas(int width, int height) {
        if (drawWidget != null) {
            this.removeView(drawWidget);
        }
        this.cavasWidth = ModelParamUtil.intoMmTransferPx(context, width);
        this.cavasHeigth = ModelParamUtil.intoMmTransferPx(context, height);
    }

    public DrawWidget getDrawWidget() {
        return drawWidget;
    }

    public int getCavasHeigth() {
        return cavasHeigth;
    }

    public int getCavasWidth() {
        return cavasWidth;
    }

    /**
     * Requires a board from onCreateCanvas; with drawWidget null this throws NullPointerException,
     * as do getDrawHeigth and getCanvasWidget.
     */
    public boolean isEditing() {
        return drawWidget.isEditModel;
    }

    /**
     * Returns the smaller of the stored canvas height and the board's draw height, e.g. canvas 600
     * and board 480 give 480, canvas 300 and board 480 give 300.
     */
    public int getDrawHeigth() {
        return cavasHeigth > drawWidget.getDrawHeigth() ? drawWidget.getDrawHeigth() : cavasHeigth;
    }

    /**
     * Unlike the height, the width is not clipped against the board.
     */
    public int getDrawWidth() {
        return cavasWidth;
    }

    public CanvasWidget getCanvasWidget() {
        return drawWidget.getCanvasModel();
    }
}

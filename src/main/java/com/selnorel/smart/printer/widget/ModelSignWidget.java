/*
 * Shows a square icon from the drawable named update_printer_sign_icon at the point held in its
 * ModelEntity and lets the user drag it within the canvas. The constructor calls onInit, which
 * sizes the icon from the entity's code width and converts the entity's point into pointEdit with
 * the deviation and canvasYMovemm offsets. Touch handling shares state through isQrRegion, lastX
 * and lastY. A down on the icon starts a drag, each move adds the finger's shift and clamps it,
 * and the up converts pointEdit back and saves it in the entity.
 */
package com.selnorel.smart.printer.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.Log;
import android.view.MotionEvent;

import com.selnorel.smart.printer.entity.ModelEntity;
import com.selnorel.smart.printer.util.BitmapUtil;
import com.selnorel.smart.printer.util.ModelParamUtil;
import com.selnorel.smart.printer.util.WidgetUtil;

public class ModelSignWidget extends BaseWidget {
    Context context;
    Bitmap bitmap;
    //签名图标尺寸
    int codeWidthPx;
    int codeHeigthPx;

    int lastX,lastY;
    Paint paintDrawDotteLine;
    /**
     * Set true by a hit in either hit test and false by a miss or by ACTION_UP; ACTION_MOVE drags
     * only while it is true.
     */
    boolean isQrRegion;

    public ModelSignWidget(Context context ,int canvasYMovemm,ModelEntity entity) {
        this.context = context;
        this.entity =entity;
        this.canvasYMovemm = canvasYMovemm;
        onInit();
    }

    public void onInit() {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), WidgetUtil.getResourceId(context,"update_printer_sign_icon", "drawable"));
        // Width and height both come from getCodeWidth, so the drawable is resized to a square.
        codeWidthPx = codeHeigthPx = ModelParamUtil.intoMmTransferPx(context, entity.getCodeWidth());
        this.bitmap = BitmapUtil.resizeImage(bitmap, codeWidthPx, codeHeigthPx);
        paintDrawDotteLine = new Paint();
        paintDrawDotteLine.setStyle(Paint.Style.STROKE);
        paintDrawDotteLine.setStrokeWidth(1);
        paintDrawDotteLine.setAntiAlias(true);
        DashPathEffect effects = new DashPathEffect(new float[]{2,2},1);
        paintDrawDotteLine.setPathEffect(effects);
        paintDrawDotteLine.setColor(0xFF888888);
        int x = ModelParamUtil.intoMmTransferPx(context, entity.getPoint().x) + deviation;
        int y = ModelParamUtil.intoMmTransferPx(context, entity.getPoint().y + canvasYMovemm) + deviation;
        pointEdit = new Point(x, y);
    }

    /**
     * A hit needs x at least pointEdit.x and below pointEdit.x + codeWidthPx, and y from
     * pointEdit.y up to and including pointEdit.y + codeHeigthPx; 1 means hit, -1 miss.
     */
    @Override
    public int getRegionPaintType(float x, float y) {
        //获取当前区域的绘制类型
        if (x - pointEdit.x >= 0 && x - pointEdit.x < codeWidthPx
                && y - pointEdit.y >= 0 && y - pointEdit.y <= codeHeigthPx) {
            isQrRegion = true;
            return 1;
        } else {
            isQrRegion = false;
            return -1;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //保存手按下的位置
                int xDown = (int)motionEvent.getX();
                int yDown = (int)motionEvent.getY();
                if (xDown - pointEdit.x >= 0 && xDown - pointEdit.x < codeWidthPx
                        && yDown - pointEdit.y >= 0 && yDown - pointEdit.y <= codeHeigthPx) {
                    isQrRegion = true;
                } else {
                    isQrRegion = false;
                }
                lastX = (int)motionEvent.getX();
                lastY = (int)motionEvent.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isQrRegion){
                    int x = (int)motionEvent.getX();
                    int y = (int)motionEvent.getY();
                    // Adds only the change since the last event: lastX 120 and x 135 move the icon
                    // 15 pixels right.
                    pointEdit.x += x - lastX;
                    pointEdit.y += y - lastY;
                    lastX = x;
                    lastY = y;
                    if (pointEdit.x < deviation) {
                        pointEdit.x = deviation;
                    }
                    // Holds the right edge at canvasWidth + deviation, matching the left limit of
                    // deviation.
                    if (pointEdit.x + codeWidthPx > canvasWidth + deviation) {
                        pointEdit.x = canvasWidth - codeWidthPx + deviation;
                    }
                    if (pointEdit.y <  scalYs[0]) {
                        pointEdit.y =  scalYs[0];
                    }
                    // Holds the bottom at the last scalYs entry; since it runs after the top
                    // check, it decides the result when the icon is taller than the scalYs span.
                    if (pointEdit.y + codeHeigthPx > scalYs[scalYs.length-1]) {
                        pointEdit.y =  scalYs[scalYs.length-1] - codeHeigthPx;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Writes the point back only when currentRegionType, a BaseWidget field, is not
                // -1; isQrRegion is cleared either way.
                if (currentRegionType != -1) {
                    onCorrectPoints();
                }
                isQrRegion = false;
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void onCorrectPoints() {
        int x = ModelParamUtil.intoPxTransferMm(context, pointEdit.x - deviation);
        // Reverses onInit's conversion: deviation is removed in pixels and canvasYMovemm in entity
        // units.
        int y = ModelParamUtil.intoPxTransferMm(context, pointEdit.y - deviation) - canvasYMovemm;
        Log.d("tag", "===x:" + x);
        Log.d("tag", "===y:" + y);
        // The integer round trip puts pointEdit on the exact pixel position of the saved point.
        pointEdit.x = ModelParamUtil.intoMmTransferPx(context, x) + deviation;
        pointEdit.y = ModelParamUtil.intoMmTransferPx(context, y + canvasYMovemm) + deviation;
        entity.getPoint().x = x;
        entity.getPoint().y = y;
    }

    @Override
    public void onTouchCanvas(int scaleCount, int[] scales) {
        super.onTouchCanvas(scaleCount, scales);
        // Indexes scales with the saved y, which must be a valid index; pointEdit.x is unchanged.
        this.pointEdit.y = scales[entity.getPoint().y];
    }

    @Override
    public void onDrawEditModel(Canvas canvas) {
        canvas.drawBitmap(bitmap, pointEdit.x, pointEdit.y, null);
        // Dashed lines from the left and top edges meet at the icon's top-left corner; the
        // completed view leaves them out.
        canvas.drawLine(0, pointEdit.y, pointEdit.x, pointEdit.y, paintDrawDotteLine);
        canvas.drawLine(pointEdit.x, 0, pointEdit.x, pointEdit.y, paintDrawDotteLine);
    }

    @Override
    public void onDrawCompletedModel(Canvas canvas) {
        canvas.drawBitmap(bitmap, pointEdit.x, pointEdit.y, null);
    }

    @Override
    public boolean isSurpassBound(CanvasWidget canvasWidget) {
        if (pointEdit.x + codeWidthPx > canvasWidget.getWidthPx()+deviation) {
            return true;
        }
        if(pointEdit.y + codeHeigthPx > canvasWidget.scalYs[canvasWidget.scalYs.length-1])
        {
            return true;
        }
        return false;
    }
}

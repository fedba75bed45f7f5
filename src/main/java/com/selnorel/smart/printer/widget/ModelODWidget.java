/*
 * Edits a barcode icon element on the print canvas, placed by its top-left corner. onInit loads a
 * drawable resource and sets the entity's code width from its height and the icon's aspect ratio.
 * It then sizes the bitmap for the entity's direction and builds pointEdit from the entity's
 * point, offset by deviation and shifted by canvasYMovemm. A touch-down inside the rectangle
 * enables dragging, and moves clamp the rectangle inside the canvas and scale range. Touch-up
 * snaps the position to whole millimetres and writes it back, and onTouchCanvas re-reads y from
 * the scale table.
 */
package com.selnorel.smart.printer.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.Log;
import android.view.MotionEvent;

import com.selnorel.smart.printer.entity.ModelEntity;
import com.selnorel.smart.printer.util.BitmapUtil;
import com.selnorel.smart.printer.util.ModelParamUtil;
import com.selnorel.smart.printer.util.WidgetUtil;

public class ModelODWidget extends BaseWidget {

    Context context;
    Paint paintDrawDotteLine;//绘制辅助虚线
    Bitmap bitmap;//条码位图

    /**
     * On-canvas footprint in pixels. Its axes are swapped relative to the entity's width and
     * height when direction is not 0.
     */
    int codeWidthPx;
    int codeHeigthPx;//条码的宽高

    int lastX, lastY;
    boolean isQrRegion;

    public ModelODWidget(Context context, int movemm, ModelEntity mEntity) {
        this.context = context;
        this.entity = mEntity;
        this.canvasYMovemm = movemm;
        onInit();
    }

    public void onInit() {

        Bitmap src = BitmapFactory.decodeResource(context.getResources(), WidgetUtil.getResourceId(context, "update_printer_od_icon", "drawable"));
        // Icon aspect ratio, width over height. For example, a 300x100 icon gives 3.0, so a 10 mm
        // code height sets the entity width to 30 mm, truncated to int.
        float scale = (src.getWidth()*1.0f)/(src.getHeight());//宽高比例
        // Overwrites any width already stored in the entity.
        entity.setCodeWidth((int) (entity.getCodeHeigth() * scale));

        if (entity.getDirection() == 0) {
            codeHeigthPx = ModelParamUtil.intoMmTransferPx(context, entity.getCodeHeigth());
            codeWidthPx = ModelParamUtil.intoMmTransferPx(context, entity.getCodeWidth());

            bitmap = BitmapUtil.resizeImage(src, codeWidthPx, codeHeigthPx);
        } else {
            // For any direction other than 0 the footprint swaps axes: code height becomes the
            // pixel width and code width the pixel height. resizeImage gets the unswapped sizes
            // plus a true flag.
            codeWidthPx = ModelParamUtil.intoMmTransferPx(context, entity.getCodeHeigth());
            codeHeigthPx = ModelParamUtil.intoMmTransferPx(context, entity.getCodeWidth());

            bitmap = BitmapUtil.resizeImage(src, codeHeigthPx, codeWidthPx, true);
        }

        paintDrawDotteLine = new Paint();
        paintDrawDotteLine.setStyle(Paint.Style.STROKE);//空心
        paintDrawDotteLine.setStrokeWidth(1);
        paintDrawDotteLine.setAntiAlias(true);
        DashPathEffect dotteLineEffect = new DashPathEffect(new float[]{2f, 2f}, 1);//虚线
        paintDrawDotteLine.setPathEffect(dotteLineEffect);// 设置画笔的路径效果
        paintDrawDotteLine.setColor(Color.GRAY);

        //初始化坐标点----单位为px 需要偏移 即加上脚踪间距
        int x = ModelParamUtil.intoMmTransferPx(context, entity.getPoint().x) + deviation;
        int y = ModelParamUtil.intoMmTransferPx(context, entity.getPoint().y + canvasYMovemm) + deviation;
        pointEdit = new Point(x, y);
    }

    /**
     * 获取点击的类型
     */
    @Override
    public int getRegionPaintType(float ex, float ey) {
        int regionPaintType = -1;
        // Hit test against the footprint, so a non-zero direction uses the swapped width and
        // height. Only 1 or -1 is returned.
        if ((ex - pointEdit.x) >= 0 && (ex - pointEdit.x) < codeWidthPx
                && (ey - pointEdit.y >= 0 && ey - pointEdit.y <= codeHeigthPx)) {
            isQrRegion = true;
            regionPaintType = 1;
            return regionPaintType;
        }
        isQrRegion = false;
        return regionPaintType;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int tX = (int) ev.getX();
                int tY = (int) ev.getY();
                // Touch-down returns true even on a miss; isQrRegion alone decides whether later
                // moves drag.
                if ((tX - pointEdit.x) >= 0 && (tX - pointEdit.x) < codeWidthPx
                        && (tY - pointEdit.y >= 0 && tY - pointEdit.y <= codeHeigthPx)) {
                    isQrRegion = true;
                } else {
                    isQrRegion = false;
                }
                lastX = (int) ev.getX();
                lastY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isQrRegion) {
                    int x = (int) ev.getX();
                    int y = (int) ev.getY();
                    // Relative drag, followed by clamps that keep the footprint inside the canvas
                    // and scale range.
                    pointEdit.x += x - lastX;
                    pointEdit.y += y - lastY;

                    lastX = x;
                    lastY = y;

                    //左侧临界点判断---使线条不越界 x的话 需要加上脚踪间
                    if (pointEdit.x < deviation) {
                        pointEdit.x = deviation;
                    }
                    //右侧
                    if (pointEdit.x + codeWidthPx > canvasWidth + deviation) {
                        pointEdit.x = canvasWidth - codeWidthPx + deviation;
                    }

                    //上方---- y 第一个笔记底部不能超过第一个刻度---即0位置
                    if (pointEdit.y < scalYs[0]) {
                        pointEdit.y = scalYs[0];
                    }

                    //下方
                    if (pointEdit.y + codeHeigthPx > scalYs[scalYs.length - 1]) {
                        pointEdit.y = scalYs[scalYs.length - 1] - codeHeigthPx;
                    }

                }
                break;
            case MotionEvent.ACTION_UP:
                // currentRegionType is not assigned in this class, so snapping depends on its
                // inherited value.
                if (currentRegionType != -1) {
                    onCorrectPoints();
                }
                // Clears the drag flag so moves without a new touch-down are ignored.
                isQrRegion = false;
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void onCorrectPoints() {
        //实时转换纠正----单位为px 需要偏移 减脚踪间距 再把px单位换成mm
        int x = ModelParamUtil.intoPxTransferMm(context, pointEdit.x - deviation);
        // canvasYMovemm is subtracted in millimetres so the entity keeps the unshifted y.
        int y = ModelParamUtil.intoPxTransferMm(context, pointEdit.y - deviation) - canvasYMovemm;

        Log.d("tag", "===x:" + x);
        Log.d("tag", "===y:" + y);

        //其他地方需要使用x y 再用px单位就这样用
        pointEdit.x = ModelParamUtil.intoMmTransferPx(context, x) + deviation;
        pointEdit.y = ModelParamUtil.intoMmTransferPx(context, y + canvasYMovemm) + deviation;
        entity.getPoint().x = x;
        entity.getPoint().y = y;
    }

    @Override
    public void onTouchCanvas(int viewType, int[] scalYs) {
        super.onTouchCanvas(viewType, scalYs);
        // The entity's mm y indexes scalYs directly, so it must lie within the table.
        pointEdit.y = scalYs[entity.getPoint().y];
    }

    @Override
    public void onDrawEditModel(Canvas canvas) {
        canvas.drawBitmap(bitmap, pointEdit.x, pointEdit.y, null);
        // codeStartPoint 0 draws the horizontal guide at the top edge; other values draw it at the
        // bottom edge.
        if (entity.getCodeStartPoint() == 0) {
            canvas.drawLine(0, pointEdit.y, pointEdit.x, pointEdit.y, paintDrawDotteLine);
            canvas.drawLine(pointEdit.x, 0, pointEdit.x, pointEdit.y, paintDrawDotteLine);
        } else {
            canvas.drawLine(0, pointEdit.y + codeHeigthPx, pointEdit.x, pointEdit.y + codeHeigthPx, paintDrawDotteLine);
            canvas.drawLine(pointEdit.x, 0, pointEdit.x, pointEdit.y, paintDrawDotteLine);
        }

    }

    @Override
    public void onDrawCompletedModel(Canvas canvas) {
        canvas.drawBitmap(bitmap, pointEdit.x, pointEdit.y, null);
    }

    @Override
    public boolean isSurpassBound(CanvasWidget canvasWidget) {
        // Compares the footprint's right and bottom edges with the canvas widget's width and last
        // scale mark.
        if (pointEdit.x + codeWidthPx > canvasWidget.getWidthPx() + deviation)
            return true;
        if (pointEdit.y + codeHeigthPx > canvasWidget.scalYs[canvasWidget.scalYs.length - 1]) {
            return true;
        }
        return false;
    }

}

/*
 * Places the entity's text on the editing canvas, wrapped to the width left between its position
 * and the canvas's right edge, and lets the user drag it. onInit runs from onRefreshEntity, not
 * from the constructor. It builds the TextPaint, measures the text, converts the entity's point to
 * pointEdit and lays the text out in a StaticLayout. ACTION_DOWN hit-tests, ACTION_MOVE shifts and
 * clamps using textWidth and the layout height, and ACTION_UP calls onCorrectPoints. That method
 * saves the snapped point and, for text types 1 and 2, the block's size in the entity.
 */
package com.selnorel.smart.printer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.MotionEvent;

import com.selnorel.smart.printer.entity.ModelEntity;
import com.selnorel.smart.printer.entity.TextEntity;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.selnorel.smart.printer.util.ModelParamUtil;

public class ModelTextWidget extends BaseWidget {
    Context context;
    TextEntity paintEntity;
    TextPaint paintText;
    /**
     * Rebuilt only in onInit, so it keeps its wrap width while the text is dragged.
     */
    StaticLayout staticLayout;
    Rect textRect;
    //实际绘制的文字宽度，如果换行按照换行后的宽度
    int textWidth;
    Paint paintDrawDotteLine;
    boolean isTextRegion;
    int lastX,lastY;
    int mm_Bufend;
    int auxiliaryRange;//点击辅助范围

    /**
     * Only stores its arguments; paintText, textRect and staticLayout stay null until onInit runs
     * from onRefreshEntity, so that must happen before drawing or touch handling.
     */
    public ModelTextWidget(Context context ,int canvasYMovemm,ModelEntity entity) {
        this.context = context;
        this.entity =entity;
        this.canvasYMovemm = canvasYMovemm;
    }

    public void onInit() {
        // Pixels for one entity unit, used as extra hit slack to the right of and below the text.
        auxiliaryRange = ModelParamUtil.intoMmTransferPx(context, 1);
        paintEntity = entity.getEntity();
        paintText = new TextPaint();
        paintText.setColor(Color.BLACK);
        paintText.setTextAlign(Paint.Align.LEFT);
        // textSizeIndex must be a valid index into ModelParamUtil.sizeTypes; the chosen size is
        // converted with sp2px.
        paintText.setTextSize(DisplayUtil.sp2px(context, ModelParamUtil.sizeTypes[paintEntity.getTextSizeIndex()]));
        paintText.setFakeBoldText(paintEntity.getIsBold() == 1);
        paintText.setAntiAlias(true);
        textRect = new Rect();
        // Bounds of the text as one unbroken line, compared later with the wrapped width.
        paintText.getTextBounds(paintEntity.getText(), 0, paintEntity.getText().length(), textRect);//获取textRect的width值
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
        // Space from the text's left edge to the canvas's right edge, converted to entity units
        // and back for the layout, so the wrap width matches a whole number of units.
        mm_Bufend = ModelParamUtil.intoPxTransferMm(context,canvasWidth - (pointEdit.x - deviation));
        staticLayout = new StaticLayout(paintEntity.getText(),
                paintText,ModelParamUtil.intoMmTransferPx(context, mm_Bufend),  Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        // textWidth is the smaller of the one-line width and the layout width. Text 120 pixels
        // wide in a 300-pixel layout gives 120, and text that wraps is counted at the full 300.
        textWidth = textRect.width() < staticLayout.getWidth() ? textRect.width() : staticLayout.getWidth();
    }

    /**
     * The hit area covers textWidth by the layout height, both ends inclusive, plus auxiliaryRange
     * to the right and below. A hit returns 1 and sets isTextRegion; a miss returns -1.
     */
    @Override
    public int getRegionPaintType(float x, float y) {
        //获取当前区域的绘制类型
        if (x - pointEdit.x >= 0 && x - pointEdit.x <= textWidth + auxiliaryRange
                && y - pointEdit.y >= 0 && y - pointEdit.y <= staticLayout.getHeight() + auxiliaryRange) {
            isTextRegion = true;
            return 1;
        } else {
            isTextRegion = false;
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
                if (xDown - pointEdit.x >= 0 && xDown - pointEdit.x <= textWidth + auxiliaryRange
                        && yDown - pointEdit.y >= 0 && yDown - pointEdit.y <= staticLayout.getHeight() + auxiliaryRange) {
                    isTextRegion = true;
                } else {
                    isTextRegion = false;
                }
                lastX = (int)motionEvent.getX();
                lastY = (int)motionEvent.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isTextRegion){
                    int x = (int)motionEvent.getX();
                    int y = (int)motionEvent.getY();
                    pointEdit.x += x - lastX;
                    pointEdit.y += y - lastY;
                    lastX = x;
                    lastY = y;
                    if (pointEdit.x < deviation) {
                        pointEdit.x = deviation;
                    }
                    // The clamps use textWidth and the layout height without the auxiliaryRange
                    // slack. This keeps the block between deviation and canvasWidth + deviation
                    // and within the scalYs span.
                    if (pointEdit.x + textWidth > canvasWidth + deviation) {
                        pointEdit.x = canvasWidth - textWidth + deviation;
                    }
                    if (pointEdit.y <  scalYs[0]) {
                        pointEdit.y =  scalYs[0];
                    }
                    if (pointEdit.y + staticLayout.getHeight() > scalYs[scalYs.length-1]) {
                        pointEdit.y =  scalYs[scalYs.length-1] - staticLayout.getHeight();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentRegionType != -1) {
                    onCorrectPoints();
                }
                isTextRegion = false;
                break;
            default:
                return false;
        }
        return true;
    }
    //更新数据位置
    @Override
    public void onCorrectPoints() {
        //修正点信息
        int x = ModelParamUtil.intoPxTransferMm(context, pointEdit.x - deviation);
        int y = ModelParamUtil.intoPxTransferMm(context, pointEdit.y - deviation) - canvasYMovemm;
        int x1 = ModelParamUtil.intoPxTransferMm(context, pointEdit.x + staticLayout.getHeight() - deviation);
        // Snaps pointEdit to the pixel position of the integer point stored below.
        pointEdit.x = ModelParamUtil.intoMmTransferPx(context, x) + deviation;
        pointEdit.y = ModelParamUtil.intoMmTransferPx(context, y + canvasYMovemm) + deviation;
        Log.d("tag", "===x:" + x);
        Log.d("tag", "===y:" + y);
        Log.d("tag", "===x1:" + x1);
        Log.d("tag", "===onCorrectPointsX:" + pointEdit.x);
        Log.d("tag", "===onCorrectPointsY:" + pointEdit.y);


        Log.d("tag", "===textRect.width:" + textRect.width());
        Log.d("tag", "===staticLayout.getWidth():" + staticLayout.getWidth());

        entity.getPoint().x = x;
        entity.getPoint().y = y;
        // For text types 1 and 2, the entity's code width becomes the space left from the snapped
        // x to the right edge. Its code height becomes the converted layout height plus one.
        if (entity.getEntity().getTextType() == 1 || entity.getEntity().getTextType() == 2){
            //更新换行文字的宽度
            mm_Bufend = ModelParamUtil.intoPxTransferMm(context,canvasWidth - (pointEdit.x - deviation));
            Log.d("tag", "===mm_Bufend:" + mm_Bufend);
            entity.setCodeWidth(mm_Bufend + 0);
            entity.setCodeHeigth(ModelParamUtil.intoPxTransferMm(context,staticLayout.getHeight())+1);//+1
        }
    }

    @Override
    public void onTouchCanvas(int scaleCount, int[] scales) {
        super.onTouchCanvas(scaleCount, scales);
        // The saved y is used as an index into scales and must be within its bounds.
        this.pointEdit.y = scales[entity.getPoint().y];
    }

    @Override
    public void onRefreshEntity() {
        super.onRefreshEntity();
        // After the base refresh, rebuilds paint, measurements, position and layout from the
        // current entity.
        onInit();
    }

    @Override
    public void onDrawEditModel(Canvas canvas) {
        canvas.save();
        // Translating lets the layout draw at pointEdit; restoring first keeps the guide lines in
        // canvas coordinates.
        canvas.translate(pointEdit.x, pointEdit.y);
        staticLayout.draw(canvas);
        canvas.restore();
        canvas.drawLine(0, pointEdit.y, pointEdit.x, pointEdit.y, paintDrawDotteLine);
        canvas.drawLine(pointEdit.x, 0, pointEdit.x, pointEdit.y, paintDrawDotteLine);
    }

    @Override
    public void onDrawCompletedModel(Canvas canvas) {
        canvas.save();
        canvas.translate(pointEdit.x, pointEdit.y);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean isSurpassBound(CanvasWidget canvasWidget) {
        // Always false, so a text block is never reported as past the canvas bounds.
        return false;
    }
}

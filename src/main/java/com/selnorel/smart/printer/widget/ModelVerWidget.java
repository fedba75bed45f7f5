/*
 * Shows one editable straight segment, defined by two points taken from the entity, that the user
 * can drag as a whole or reshape by one of its two round handles. onInit turns the entity's stored
 * values into pixel points, adding canvasYMovemm to each y and deviation to every coordinate, and
 * onCorrectPoints reverses this when a drag ends. onTouchEvent first classifies the touch with
 * getRegionPaintType, then moves the points and clamps them to the canvas width and the first and
 * last scalYs entries. onTouchCanvas later rebuilds both y values from scalYs, indexed by the
 * entity's stored y values.
 */
package com.selnorel.smart.printer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.Log;
import android.view.MotionEvent;

import com.selnorel.smart.printer.entity.ModelEntity;
import com.selnorel.smart.printer.util.ModelParamUtil;

public class ModelVerWidget extends BaseWidget {

    Paint paintDrawCircle, paintFillRegion, paintDrawDotteLine, paintDrawLine;
    int circleRadius, lineWidth;
    /**
     * Index of the handle found by the last hit test, or -1. ACTION_MOVE uses it as an array
     * index, so it is only valid after a hit test that returned 0.
     */
    int currentPoint = -1;
    Context context;
    /**
     * Touch position from the previous event, used to turn whole-segment drags into per-event
     * deltas.
     */
    int lastX, lastY;
    /**
     * Result of the hit test made at ACTION_DOWN: 1 for the segment body, 0 for a handle, -1 for a
     * miss.
     */
    int regionPaintType;

    public ModelVerWidget(Context context, int canvasYMovemm, ModelEntity model) {
        this.context = context;
        this.entity = model;
        this.canvasYMovemm = canvasYMovemm;
        // onInit reads context, entity and canvasYMovemm, so all three must be assigned before it
        // runs.
        onInit();
    }

    public void onInit() {
        lineWidth = ModelParamUtil.intoMmTransferPx(context, entity.getLineWdithOrHeigth());
        // A radius of 3 units, converted to pixels, sets the handle size, the hit tolerance and
        // the minimum gap kept between the two handles.
        circleRadius = ModelParamUtil.intoMmTransferPx(context, 3);

        //初始化填充多边形画笔
        paintFillRegion = new Paint();
        paintFillRegion.setStyle(Paint.Style.FILL);
        paintFillRegion.setStrokeWidth(10f);
        paintFillRegion.setAlpha(80); //透明度

        //初始化画笔
        paintDrawCircle = new Paint();
        paintDrawCircle.setStyle(Paint.Style.FILL);
        paintDrawCircle.setStrokeWidth(8);
        paintDrawCircle.setAntiAlias(true);
        paintDrawCircle.setColor(Color.argb(180, 0, 0, 0));


        //初始化画笔
        paintDrawLine = new Paint();
        paintDrawLine.setStyle(Paint.Style.STROKE);
        paintDrawLine.setStrokeWidth(2);
        paintDrawLine.setAntiAlias(true);
        paintDrawLine.setColor(Color.argb(255, 0, 0, 0));

        //初始化画笔
        paintDrawDotteLine = new Paint();
        paintDrawDotteLine.setStyle(Paint.Style.STROKE);
        paintDrawDotteLine.setStrokeWidth(1);
        paintDrawDotteLine.setAntiAlias(true);
        // Dashes of 2 px on and 2 px off, with the pattern starting 1 px in.
        DashPathEffect dotte = new DashPathEffect(new float[]{2, 2}, 1);
        paintDrawDotteLine.setPathEffect(dotte);
        paintDrawDotteLine.setColor(Color.GRAY);

        int x1 = ModelParamUtil.intoMmTransferPx(context, entity.getPoints()[0].x) + deviation;
        // canvasYMovemm is added before conversion, and onCorrectPoints subtracts it again when
        // writing back to the entity.
        int y1 = ModelParamUtil.intoMmTransferPx(context, entity.getPoints()[0].y + canvasYMovemm) + deviation;
        int x2 = ModelParamUtil.intoMmTransferPx(context, entity.getPoints()[1].x) + deviation;
        int y2 = ModelParamUtil.intoMmTransferPx(context, entity.getPoints()[1].y + canvasYMovemm) + deviation;
        setRegion(new Point(x1,y1),new Point(x2,y2));
    }

    @Override
    public int getRegionPaintType(float x, float y) {
        // Reset on every call so a handle index from an earlier touch cannot carry over to a miss
        // or a body hit.
        currentPoint = -1;
        if (pointEditPxs == null) return -1;

        // Body test: the touch must lie more than circleRadius below point 0 and less than the
        // segment length below it, within circleRadius of point 0's x. For example, with point 0
        // at y=100, point 1 at y=300 and r=10, y from 111 to 299 counts. Because this test runs
        // first, a touch at y=295 inside handle 1 is treated as the body.
        int length = Math.abs(pointEditPxs[0].y - pointEditPxs[1].y);
        if(y-pointEditPxs[0].y > circleRadius && y-pointEditPxs[0].y < length && Math.abs(x - pointEditPxs[0].x) <= circleRadius){
            return 1;
        }
        for (int i = 0; i < 2; i++) {
            // Plain Euclidean distance. Point 0 is tested first, so it wins where the two circles
            // overlap.
            double distance =  Math.sqrt((pointEditPxs[i].x - x) * (pointEditPxs[i].x - x) + (pointEditPxs[i].y - y) * (pointEditPxs[i].y - y));
            if (distance - circleRadius <= 0) {
                currentPoint = i;
                return 0;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The mask strips the pointer-index bits, leaving only the action code.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                regionPaintType = getRegionPaintType(event.getX(), event.getY());
                if (regionPaintType == -1) return false;
                // The base-class field keeps this result so that ACTION_UP can tell whether a drag
                // was started.
                currentRegionType = regionPaintType;
                lastX = (int) event.getX();
                lastY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getX();
                int y = (int) event.getY();
                //判断是否能移动
                if (regionPaintType == -1) return false;
                if (currentRegionType == 1) {
                    //整体移动
                    pointEditPxs[0].x += x - lastX;
                    pointEditPxs[0].y += y - lastY;

                    pointEditPxs[1].x += x - lastX;
                    pointEditPxs[1].y += y - lastY;


                    lastX = x;
                    lastY = y;
                } else if (currentRegionType == 0) {
                    //单个点移动
                    int reverse = 0;
                    if (currentPoint == 0) {
                        reverse = 1;
                    }

                    pointEditPxs[currentPoint].x = (int) event.getX();
                    pointEditPxs[currentPoint].y = (int) event.getY();

                    // The other handle takes the same x so both points stay on one vertical line.
                    pointEditPxs[reverse].x = (int) event.getX();

                    // A handle may not come within circleRadius of the other one, and is pushed
                    // back to a gap of two radii. With r=10 and the bottom at y=300, dragging the
                    // top to 295 gives 300-295=5≤10, so the top is set to 280.
                    if(currentPoint == 0 && pointEditPxs[reverse].y - pointEditPxs[currentPoint].y <= circleRadius){
                        pointEditPxs[currentPoint].y = pointEditPxs[reverse].y - circleRadius*2;
                    }

                    if(currentPoint == 1 && pointEditPxs[currentPoint].y - pointEditPxs[reverse].y <= circleRadius){
                        pointEditPxs[currentPoint].y = pointEditPxs[reverse].y + circleRadius*2;
                    }
                }

                Log.d("tag","==canvasWidth:"+canvasWidth);
                Log.d("tag","==pointEditPxs[0].x:"+pointEditPxs[0].x);
                //左边缘
                if (pointEditPxs[0].x < deviation || pointEditPxs[1].x < deviation) {
                    pointEditPxs[0].x = deviation;
                    pointEditPxs[1].x = deviation;
                }

                //右边缘
                if (pointEditPxs[0].x > canvasWidth + deviation || pointEditPxs[1].x > canvasWidth + deviation) {
                    pointEditPxs[0].x = canvasWidth + deviation;
                    pointEditPxs[1].x = canvasWidth + deviation;
                }

                // Point 0 may not rise above the first scalYs entry and must stay two radii above
                // the last. Point 1 may not pass the last entry and must stay two radii below the
                // first.
                if (pointEditPxs[0].y < scalYs[0]) {
                    pointEditPxs[0].y = scalYs[0];
                }

                //下边缘
                if (pointEditPxs[0].y + circleRadius*2 > scalYs[scalYs.length - 1]) {
                    pointEditPxs[0].y = scalYs[scalYs.length - 1] - circleRadius*2;
                }
                if (pointEditPxs[1].y > scalYs[scalYs.length - 1]) {
                    pointEditPxs[1].y = scalYs[scalYs.length - 1];
                }

                if(pointEditPxs[1].y - circleRadius*2 < scalYs[0]){
                    pointEditPxs[1].y = scalYs[0] + circleRadius*2;
                }

                break;
            case MotionEvent.ACTION_UP:
                //矫正参数
                if (currentRegionType != -1) {
                    onCorrectPoints();
                }
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void onCorrectPoints() {
        int x0, y0, x1, y1;
        // Converting to whole millimetres and back snaps the handles to the millimetre grid. The
        // same values, less the canvas shift, go into the entity, so the drawing and the model
        // agree once a drag ends.
        x0 = ModelParamUtil.intoPxTransferMm(context, pointEditPxs[0].x - deviation);
        y0 = ModelParamUtil.intoPxTransferMm(context, pointEditPxs[0].y - deviation);
        x1 = ModelParamUtil.intoPxTransferMm(context, pointEditPxs[1].x - deviation);
        y1 = ModelParamUtil.intoPxTransferMm(context, pointEditPxs[1].y - deviation);
        Log.d("tag", "===x0:" + x0);
        Log.d("tag", "===y0:" + y0);
        Log.d("tag", "===x1:" + x1);
        Log.d("tag", "===y1:" + y1);
        pointEditPxs[0].x = ModelParamUtil.intoMmTransferPx(context, x0) + deviation;
        pointEditPxs[0].y = ModelParamUtil.intoMmTransferPx(context, y0) + deviation;
        pointEditPxs[1].x = ModelParamUtil.intoMmTransferPx(context, x1) + deviation;
        pointEditPxs[1].y = ModelParamUtil.intoMmTransferPx(context, y1) + deviation;

        //更新模型基础参数的属性
        entity.getPoints()[0].x = x0;
        entity.getPoints()[0].y = y0 - canvasYMovemm;
        entity.getPoints()[1].x = x1;
        entity.getPoints()[1].y = y1 - canvasYMovemm;
    }

    @Override
    public void onTouchCanvas(int action, int[] scalYs) {
        // The base handling runs first, and then both y values are rebuilt from the array passed
        // in.
        super.onTouchCanvas(action, scalYs);
        switch (action) {
            case MotionEvent.ACTION_UP:
                // The entity's y value is used directly as an index into scalYs, so it must lie
                // within the array's bounds. ACTION_MOVE does the same.
                pointEditPxs[0].y = scalYs[entity.getPoints()[0].y];
                pointEditPxs[1].y = scalYs[entity.getPoints()[1].y];
                break;
            case MotionEvent.ACTION_MOVE:
                pointEditPxs[0].y = scalYs[entity.getPoints()[0].y];
                pointEditPxs[1].y = scalYs[entity.getPoints()[1].y];
                break;
        }
    }

    @Override
    public void onDrawEditModel(Canvas canvas) {
        // The segment path is drawn first, so the handle circles are painted on top of it.
        canvas.drawPath(getPath(pointEditPxs[0], pointEditPxs[1]), paintDrawLine);

        //点
        for (int i = 0; i < 2; i++) {
            canvas.drawCircle(pointEditPxs[i].x, pointEditPxs[i].y, circleRadius, paintDrawCircle);
        }

        //画影线
        for (int i = 0; i < 2; i++) {
            // A dotted guide runs from x=0 to each handle at that handle's height, and one more
            // runs from the top edge down to point 0.
            canvas.drawLine(0, pointEditPxs[i].y, pointEditPxs[i].x, pointEditPxs[i].y, paintDrawDotteLine);
        }

        canvas.drawLine(pointEditPxs[0].x, 0, pointEditPxs[0].x, pointEditPxs[0].y, paintDrawDotteLine);
    }

    @Override
    public void onDrawCompletedModel(Canvas canvas) {
        // The completed view shows only the segment, with no handles or guides.
        canvas.drawPath(getPath(pointEditPxs[0], pointEditPxs[1]), paintDrawLine);
    }

    public void setRegion(Point point1, Point point2) {
        // The points are copied, so later drags never change the Point objects the caller passed
        // in.
        pointEditPxs = new Point[2];
        pointEditPxs[0] = new Point(point1);
        pointEditPxs[1] = new Point(point2);
    }

    /**
     * 是否超出画布边界
     */
    @Override
    public boolean isSurpassBound(CanvasWidget canvasWidget) {
        // The check is true if either x passes the right limit or point 1 lies below the last
        // scalYs entry. The left and top edges are not checked.
        if (pointEditPxs[0].x > canvasWidget.getWidthPx() + deviation || pointEditPxs[1].x > canvasWidget.getWidthPx() + deviation
                || pointEditPxs[1].y > canvasWidget.scalYs[canvasWidget.scalYs.length - 1]) {
            return true;
        }
        return false;
    }
}

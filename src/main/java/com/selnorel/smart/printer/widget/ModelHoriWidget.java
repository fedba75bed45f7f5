/*
 * Edits a two-point horizontal line element on the print canvas and keeps its endpoints in step
 * between entity millimetres and screen pixels. onInit converts the entity's two points to pixels
 * and stores them through setRegion in pointEditPxs, which every other method reads or writes. On
 * touch-down, getRegionPaintType decides between dragging the whole line and dragging one
 * endpoint. Moves update and clamp pointEditPxs, and touch-up calls onCorrectPoints to snap to
 * whole millimetres and write back to the entity. onTouchCanvas re-reads y from the scale table,
 * and the two draw methods render the edit and finished views.
 */
package com.selnorel.smart.printer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;

import com.selnorel.smart.printer.entity.ModelEntity;
import com.selnorel.smart.printer.util.ModelParamUtil;

public class ModelHoriWidget extends BaseWidget {

    Context context;
    Paint paintFillRegion;//区域填充
    Paint paintDrawLine;//绘制线
    Paint paintDrawCircle;//绘制点
    Paint paintDrawDotteLine;//绘制辅助虚线
    /**
     * Endpoint handle radius, 3 mm in pixels. It is also the hit tolerance and, doubled, the
     * minimum gap kept between the two endpoints.
     */
    int circleRadius;
    /**
     * Line thickness taken from the entity's millimetre value and converted to pixels.
     */
    int lineWidth;

    /**
     * -1 means no endpoint is held. Only getRegionPaintType sets it to 0 or 1, and during an
     * endpoint drag it indexes pointEditPxs.
     */
    int currentPoint = -1;//当前点击的点 为第一个或者第二个点
    /**
     * Previous touch position in pixels, used to turn a whole-line drag into relative steps.
     */
    int lastX, lastY;
    /**
     * Result of the last touch-down hit test: -1 nothing hit, 0 an endpoint, 1 the line body.
     */
    int regionPaintType;

    public ModelHoriWidget(Context context, int movemm, ModelEntity mEntity) {
        this.context = context;
        this.entity = mEntity;
        this.canvasYMovemm = movemm;
        onInit();
    }

    public void onInit() {

        lineWidth = ModelParamUtil.intoMmTransferPx(context, entity.getLineWdithOrHeigth());
        circleRadius = ModelParamUtil.intoMmTransferPx(context, 3);

        paintFillRegion = new Paint();
        paintFillRegion.setStyle(Paint.Style.FILL);//充满
        paintFillRegion.setStrokeWidth(10);
        paintFillRegion.setAlpha(80);

        paintDrawCircle = new Paint();
        paintDrawCircle.setStyle(Paint.Style.FILL);//实心
        paintDrawCircle.setStrokeWidth(8);
        paintDrawCircle.setAntiAlias(true);
        paintDrawCircle.setColor(Color.argb(180, 0, 0, 0));

        paintDrawLine = new Paint();
        paintDrawLine.setStyle(Paint.Style.STROKE);//空心
        paintDrawLine.setStrokeWidth(2);
        paintDrawLine.setAntiAlias(true);
        paintDrawLine.setColor(Color.argb(255, 0, 0, 0));


        paintDrawDotteLine = new Paint();
        paintDrawDotteLine.setStyle(Paint.Style.STROKE);//空心
        paintDrawDotteLine.setStrokeWidth(1);
        paintDrawDotteLine.setAntiAlias(true);
        // Dash pattern of 2 px drawn, 2 px gap, starting 1 px into the pattern.
        DashPathEffect dotteLineEffect = new DashPathEffect(new float[]{2f, 2f}, 1);//虚线
        paintDrawDotteLine.setPathEffect(dotteLineEffect);// 设置画笔的路径效果
        paintDrawDotteLine.setColor(Color.GRAY);

        //初始化坐标点----单位为px 需要偏移 即加上脚踪间距
        int x = ModelParamUtil.intoMmTransferPx(context, entity.getPoints()[0].x) + deviation;
        // canvasYMovemm is added in millimetres before conversion; onCorrectPoints subtracts it
        // again when saving.
        int y = ModelParamUtil.intoMmTransferPx(context, entity.getPoints()[0].y + canvasYMovemm) + deviation;

        int x1 = ModelParamUtil.intoMmTransferPx(context, entity.getPoints()[1].x) + deviation;
        int y1 = ModelParamUtil.intoMmTransferPx(context, entity.getPoints()[1].y + canvasYMovemm) + deviation;

        setRegion(new Point(x, y), new Point(x1, y1));
    }

    /**
     * 获取点击的类型
     */
    @Override
    public int getRegionPaintType(float ex, float ey) {
        int regionPaintType = -1;
        // Reset first, so a miss leaves no endpoint selected.
        currentPoint = -1;

        // With no points yet, nothing can be hit.
        if (pointEditPxs == null) return regionPaintType;

        int disX = Math.abs(pointEditPxs[0].x - pointEditPxs[1].x);//两者之间x的差值
        // The body test runs before the endpoint test. For example, with p0=(100,200),
        // p1=(300,200) and radius 10, a touch with x strictly between 110 and 300 and y within
        // 190..210 is a body hit. This also claims the left half of point 1's circle.
        if ((ex - pointEditPxs[0].x) > circleRadius
                && (ex - pointEditPxs[0].x) < disX
                && Math.abs(ey - pointEditPxs[0].y) <= circleRadius) {
            regionPaintType = 1;
            return regionPaintType;
        }

        // Runs only when the body test fails. Each endpoint is checked in order and the first
        // circle containing the touch wins, so point 0 takes precedence where the circles overlap.
        for (int i = 0; i < 2; i++) {
            //点击的点和比较点的距离
            double m = Math.sqrt((pointEditPxs[i].x - ex) * (pointEditPxs[i].x - ex) + (pointEditPxs[i].y - ey) * (pointEditPxs[i].y - ey));
            if (m - circleRadius <= 0.0) {
                currentPoint = i;
                regionPaintType = 0;
                break;
            }
        }
        return regionPaintType;
    }

    @Override
    public synchronized boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                regionPaintType = getRegionPaintType(ev.getX(), ev.getY());
                // A miss returns false and leaves currentRegionType unchanged.
                if (regionPaintType == -1) return false;
                currentRegionType = regionPaintType;
                lastX = (int) ev.getX();
                lastY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) ev.getX();
                int y = (int) ev.getY();

                // regionPaintType stays -1 after a missed touch-down, so moves are ignored until
                // the next hit.
                if (regionPaintType == -1) {
                    return false;
                }
                if (currentRegionType == 1) {
                    int dx = x - lastX;
                    // dx is shortened so neither end leaves the horizontal range. With deviation
                    // 20 and p0.x 25, a dx of -10 becomes -5.
                    if (pointEditPxs[0].x + dx < deviation) dx = deviation - pointEditPxs[0].x;
                    if (pointEditPxs[1].x + dx > canvasWidth + deviation) dx = canvasWidth + deviation - pointEditPxs[1].x;
                    pointEditPxs[0].x += dx;
                    // The vertical step is applied unclamped here; the shared y clamps below
                    // correct it.
                    pointEditPxs[0].y += y - lastY;
                    pointEditPxs[1].x += dx;
                    pointEditPxs[1].y += y - lastY;

                    lastX = x;
                    lastY = y;
                } else if (currentRegionType == 0) {//移动圆点
                    // otherPoint is the index of the end not being dragged.
                    int otherPoint = 0;
                    if (currentPoint == 0)
                        otherPoint = 1;
                    // The held endpoint jumps to the finger rather than moving by a delta. The
                    // other endpoint takes the same y, so the line stays horizontal.
                    pointEditPxs[currentPoint].x = x;
                    pointEditPxs[currentPoint].y = y;

                    pointEditPxs[otherPoint].y = y;

                    lastX = x;
                    lastY = y;

                    if (currentPoint == 0) {
                        // Keeps point 0 at least 2*circleRadius left of point 1. With radius 10
                        // and p1.x 300, dragging p0 to 295 sets it to 280.
                        if (pointEditPxs[otherPoint].x - pointEditPxs[currentPoint].x <= circleRadius * 2) {
                            pointEditPxs[currentPoint].x = pointEditPxs[otherPoint].x - circleRadius * 2;
                        }
                    }

                    if (currentPoint == 1) {
                        if (pointEditPxs[currentPoint].x - pointEditPxs[otherPoint].x <= circleRadius * 2) {
                            pointEditPxs[currentPoint].x = pointEditPxs[otherPoint].x + circleRadius * 2;
                        }
                    }
                }

                //左侧临界点判断---使线条不越界 x的话 需要加上脚踪间
                if (pointEditPxs[0].x < deviation) {
                    pointEditPxs[0].x = deviation;
                }

                // Leaves room for the 2*circleRadius gap to the right of point 0.
                if (pointEditPxs[0].x + circleRadius * 2 > canvasWidth + deviation) {
                    pointEditPxs[0].x = canvasWidth + deviation - circleRadius * 2;
                }

                if (pointEditPxs[1].x > canvasWidth + deviation) {
                    pointEditPxs[1].x = canvasWidth + deviation;
                }

                //判断越界 线体尺寸减去圆半径 使线条不越界
                if (pointEditPxs[1].x - circleRadius * 2 < deviation) {
                    pointEditPxs[1].x = deviation + circleRadius * 2;
                }

                //上方---- y 第一个笔记底部不能超过第一个刻度
                if (pointEditPxs[0].y < scalYs[0] || pointEditPxs[1].y < scalYs[0]) {
                    // Both y values are set together so the line stays horizontal at the top scale
                    // mark.
                    pointEditPxs[0].y = scalYs[0];
                    pointEditPxs[1].y = scalYs[0];
                }

                //下方
                if (pointEditPxs[0].y > scalYs[scalYs.length - 1] || pointEditPxs[1].y > scalYs[scalYs.length - 1]) {
                    pointEditPxs[0].y = scalYs[scalYs.length - 1];
                    pointEditPxs[1].y = scalYs[scalYs.length - 1];
                }
                break;
            case MotionEvent.ACTION_UP:
                // currentRegionType is not reset here, so snapping runs whenever the last
                // successful touch-down stored a hit type.
                if (currentRegionType != -1) {
                    onCorrectPoints();
                }
                break;
            default:
                // Other actions are reported as not handled.
                return false;
        }
        return true;
    }

    @Override
    public void onCorrectPoints() {
        //实时转换纠正----单位为px 需要偏移 减脚踪间距 再把px单位换成mm
        int x = ModelParamUtil.intoPxTransferMm(context, pointEditPxs[0].x - deviation);
        int y = ModelParamUtil.intoPxTransferMm(context, pointEditPxs[0].y - deviation);
        //第2点-----------
        int x1 = ModelParamUtil.intoPxTransferMm(context, pointEditPxs[1].x - deviation);
        int y1 = ModelParamUtil.intoPxTransferMm(context, pointEditPxs[1].y - deviation);

        //其他地方需要使用x y 再用px单位就这样用
        pointEditPxs[0].x = ModelParamUtil.intoMmTransferPx(context, x) + deviation;
        pointEditPxs[0].y = ModelParamUtil.intoMmTransferPx(context, y) + deviation;

        pointEditPxs[1].x = ModelParamUtil.intoMmTransferPx(context, x1) + deviation;
        pointEditPxs[1].y = ModelParamUtil.intoMmTransferPx(context, y1) + deviation;

        entity.getPoints()[0].x = x;
        // canvasYMovemm is removed so the entity keeps the unshifted y, the inverse of onInit.
        entity.getPoints()[0].y = y - canvasYMovemm;
        entity.getPoints()[1].x = x1;
        entity.getPoints()[1].y = y1 - canvasYMovemm;
    }

    @Override
    public void onTouchCanvas(int viewType, int[] scalYs) {
        // After super runs, y is re-read from the scale table, using the entity's mm y as an index
        // into scalYs, so that y must be a valid index. Types 1 and 2 act the same; other types
        // leave the points as they are.
        super.onTouchCanvas(viewType, scalYs);
        switch (viewType) {
            case 1:
                pointEditPxs[0].y = scalYs[entity.getPoints()[0].y];
                pointEditPxs[1].y = scalYs[entity.getPoints()[1].y];
                break;
            case 2:
                pointEditPxs[0].y = scalYs[entity.getPoints()[0].y];
                pointEditPxs[1].y = scalYs[entity.getPoints()[1].y];
                break;
        }
    }

    @Override
    public void onDrawEditModel(Canvas canvas) {
        // getPath builds the line from the two pixel endpoints; the handles are drawn over it.
        Path path = getPath(pointEditPxs[0], pointEditPxs[1]);
        canvas.drawPath(path, paintDrawLine);
        for (int i = 0; i < 2; i++) {
            canvas.drawCircle(pointEditPxs[i].x, pointEditPxs[i].y, circleRadius, paintDrawCircle);
        }

        //辅助线---只需一个y方向
        for (int i = 0; i < 2; i++) {
            // Dashed guides run from the top edge down to each endpoint. A single horizontal guide
            // is enough because drags keep both endpoints at one y.
            canvas.drawLine(pointEditPxs[i].x, 0, pointEditPxs[i].x, pointEditPxs[i].y, paintDrawDotteLine);
        }
        canvas.drawLine(0, pointEditPxs[0].y, pointEditPxs[0].x, pointEditPxs[0].y, paintDrawDotteLine);
    }


    @Override
    public void onDrawCompletedModel(Canvas canvas) {
        // The finished view shows only the line, with no handles or guides.
        Path path = getPath(pointEditPxs[0], pointEditPxs[1]);
        canvas.drawPath(path, paintDrawLine);
    }

    /**
     * 初始化区域 块
     * 传入点坐标点
     * px单位
     */
    public void setRegion(Point p1, Point p2) {
        // new Point(p) copies each point, so later drags do not change the caller's points.
        pointEditPxs = new Point[2];
        pointEditPxs[0] = new Point(p1);
        pointEditPxs[1] = new Point(p2);
    }

    @Override
    public boolean isSurpassBound(CanvasWidget canvasWidget) {

        // Uses the canvas widget's own width and scale table. Only point 1's x and both y values
        // are checked against the right and bottom limits.
        if (pointEditPxs[1].x > canvasWidget.getWidthPx() + deviation) return true;
        if (pointEditPxs[0].y > canvasWidget.scalYs[canvasWidget.scalYs.length - 1] || pointEditPxs[1].y > canvasWidget.scalYs[canvasWidget.scalYs.length - 1]) {
            return true;
        }
        return false;
    }
}

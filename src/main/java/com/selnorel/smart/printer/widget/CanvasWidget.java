/*
 * Draws the printable template area and its rulers, and scrolls them vertically when the template
 * is taller than its host view. The left ruler is held as one pixel y per tick in scalYs, and the
 * dashed outline in points is rebuilt from the first and last tick after every change, so the two
 * move together. A drag runs onTouchEvent into onMovePoints, which shifts and clamps the ticks; a
 * release runs onCorrectPoints, which snaps the offset to a whole converted unit. setParentHeigth
 * must run first, since it sets the bottom limit the clamp uses, and each step hands the live tick
 * array to the listener.
 */
package com.selnorel.smart.printer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;

import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.selnorel.smart.printer.util.ModelParamUtil;

@SuppressWarnings("deprecation")
public class CanvasWidget {

    /**
     * Corners of the dashed outline, clockwise from top-left, inset 3 px (half the 6 px stroke)
     * from the first and last ticks and from the right edge.
     */
    Point[] points = new Point[4];

    Paint paintDrawDotteLine;//虚点线
    Paint paintScal;//标尺

    /**
     * Pixel y of each left-ruler tick, heigthMm + 1 entries; this same array is passed to the
     * listener and returned by getScalYs, so holders of it see later scrolls.
     */
    int[] scalYs;//标尺

    int moveLastX;//移动标尺
    int moveLastY;//移动标尺

    /**
     * Bottom scroll limit in pixels, set by setParentHeigth; onResetBottomScals subtracts it from
     * every tick.
     */
    int moveBPxOffset;//已绘制对象的QN
    int moveBMmOffset;
    int moveYMmOffset;//画布的QN
    int moveYPxOffset;
    /**
     * Pixel span from deviation above which the last tick may not rise during a drag; set by
     * setParentHeigth.
     */
    int moveXJ;//画布底线

    /**
     * Also used as the top y of the first tick, so the unscrolled outline starts at (deviation,
     * deviation + 3).
     */
    int deviation;//画布初始坐标X
    int scaleHeight;//标尺高度
    int scaleMargin;//标尺间距
    int scaleMaxHeight;//符号标尺高度
    int fontMargin;//绘制字符串间距边距

    int widthScale;
    int widthMm;
    int heigthMm;
    int widthPx;
    int heigthPx;
    int parentHeigth;
    onTouchCanvasListener listener;
    Context context;


    public CanvasWidget(Context context, int deviation, int widthMm, int heigthMm, int widthPx, int heigthPx) {
        this.context = context;
        this.deviation = deviation;
        this.widthMm = widthMm;
        this.heigthMm = heigthMm;
        this.widthPx = widthPx;
        this.heigthPx = heigthPx;
        // Splits the screen width right of deviation into 80 steps, one per mark of the top ruler;
        // a 1080 px screen with deviation 40 gives 1040 / 80 = 13 px per step, and integer
        // division drops any remainder.
        this.scaleMargin = (DisplayUtil.getScreenWidth(context) - deviation) / 80;
        this.scaleHeight = 10;
        this.scaleMaxHeight = 20;
        this.fontMargin = ModelParamUtil.getFontHeight(20) / 2;
        this.widthScale = 80;

        paintDrawDotteLine = new Paint();
        paintDrawDotteLine.setStyle(Style.STROKE);
        paintDrawDotteLine.setStrokeWidth(6);
        paintDrawDotteLine.setAntiAlias(false);

        paintScal = new Paint();
        paintScal.setColor(Color.GRAY);
        paintScal.setTextAlign(Align.CENTER);
        paintScal.setTextSize(20);


        PathEffect pathEffect = new DashPathEffect(new float[]{10, 10}, 0);
        paintDrawDotteLine.setPathEffect(pathEffect);
        paintDrawDotteLine.setColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));//设置颜色

        // One tick per unit of heigthMm plus the closing tick; with deviation 40 and step 13 the
        // ticks are 40, 53, 66 and so on.
        scalYs = new int[heigthMm + 1];
        for (int i = 0; i <= heigthMm; i++) {
            scalYs[i] = deviation + i * scaleMargin;
        }
        points[0] = new Point(deviation, scalYs[0] + 3);
        points[1] = new Point(deviation + widthPx - 3, scalYs[0] + 3);
        points[2] = new Point(deviation + widthPx - 3, scalYs[heigthMm] - 3);
        points[3] = new Point(deviation, scalYs[heigthMm] - 3);
        Log.d("tag", "----points[1]:" + points[1].x);
    }

    /**
     * Builds a closed polygon through the given corners in order; at least one point is needed,
     * since points[0] is read unconditionally.
     */
    private Path getPath(Point... points) {
        Path path = new Path();
        path.moveTo(points[0].x, points[0].y);
        for (int i = 1; i < points.length; i++) {
            path.lineTo(points[i].x, points[i].y);
        }
        path.close();
        return path;
    }

    /**
     * Rebuilds the outline from the current first and last ticks; call it after any change to
     * scalYs, or the outline and ruler drift apart.
     */
    public void onReset() {
        points[0] = new Point(deviation, scalYs[0] + 3);
        points[1] = new Point(deviation + widthPx - 3, scalYs[0] + 3);
        points[2] = new Point(deviation + widthPx - 3, scalYs[heigthMm] - 3);
        points[3] = new Point(deviation, scalYs[heigthMm] - 3);
    }

    /**
     * Top clamp: the first tick goes back to deviation, as in the constructor.
     */
    public void onResetTopScals(){

        for (int i = 0; i <= heigthMm; i++) {
            scalYs[i] = deviation + i * scaleMargin;
        }
    }

    /**
     * Bottom clamp: every tick is lifted by moveBPxOffset, so this depends on setParentHeigth
     * having set that value.
     */
    public void onResetBottomScals(){
        Log.d("tag","----px:"+moveBPxOffset);
        for (int i = 0; i <= heigthMm; i++) {
            scalYs[i] = deviation + (i * scaleMargin)-(moveBPxOffset);
        }
    }

    /**
     * Only vertical movement is used; x is recorded but never read. Dragging and the release snap
     * run only when the template height in pixels exceeds the host height; DOWN always records the
     * start, and any other action returns false.
     */
    public boolean onTouchEvent(MotionEvent event) {
        int movePxDev;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                moveLastX = (int) event.getX();
                moveLastY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (heigthPx>parentHeigth) {
                    int moveX = (int) event.getX();
                    int moveY = (int) event.getY();
                    // Delta since the previous MOVE, not since DOWN, so each event shifts by the
                    // distance just travelled.
                    movePxDev = moveY - moveLastY;
                    onMovePoints(movePxDev);
                    moveLastX = moveX;
                    moveLastY = moveY;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (heigthPx>parentHeigth) {
                    onCorrectPoints();
                }
                break;

            default:
                return false;
        }

        return true;
    }



    /**
     * Shifts every tick by the delta, then clamps: if the first tick moved below deviation the
     * ruler snaps back to the top, else if the last tick rose above deviation + moveXJ it snaps to
     * the bottom limit. With deviation 40 and scalYs[0] at 40, a drag of +25 gives 65 > 40, so the
     * ticks restart at 40. The listener then gets type 2.
     */
    public void onMovePoints(int movePxDev) {
        Log.d("tag", "1111111move==movePxDev:" + movePxDev);
        Log.d("tag", "1111111move==scalYs[0]:" + scalYs[0]);
        for (int i=0;i<=heigthMm;i++){
            scalYs[i]+=movePxDev;
        }
        if ((scalYs[0]>deviation)) {
            onResetTopScals();
        }else if ((scalYs[heigthMm]<(deviation+moveXJ))){
            onResetBottomScals();
        }
        // The outline follows the clamped ticks.
        onReset();

        Log.d("tag","move==scalYs[heigthMm]0:"+scalYs[heigthMm]);
        Log.d("tag","move==parentHeigth:"+parentHeigth);
        Log.d("tag","move==scalYs[0]:"+scalYs[0]);
        if (listener!=null){
            listener.onTouchCallBack(2,scalYs);
        }
    }

    /**
     * Converts the first tick's pixel offset from deviation to ModelParamUtil's other unit as an
     * int and back, then rebuilds the ticks at that whole-unit offset. moveYMmOffset keeps the
     * value until the next release and is what DrawWidget subtracts when a widget is completed.
     * The listener gets type 1 before the outline is rebuilt.
     */
    public void onCorrectPoints() {

        moveYPxOffset = scalYs[0] - deviation;
        moveYMmOffset = ModelParamUtil.intoPxTransferMm(context, moveYPxOffset);
        for (int i=0;i<=heigthMm;i++){
                scalYs[i]= deviation+(ModelParamUtil.intoMmTransferPx(context, moveYMmOffset))+i*scaleMargin;
        }
        Log.d("tag","move==moveYMmOffset:"+moveYMmOffset);
        Log.d("tag","move==ModelParamUtil.intoMmTransferPx(context,moveYMmOffset):"+
                ModelParamUtil.intoMmTransferPx(context, moveYMmOffset) );
        Log.d("tag","move==scalYs[heigthMm]1:"+scalYs[heigthMm]);
        if (listener!=null){
            listener.onTouchCallBack(1,scalYs);
        }
        onReset();
    }

    /**
     * Draw order is dashed outline, then the scrolled left ruler, then the fixed top ruler; every
     * tenth tick is 20 px long instead of 10 and labelled with its index, and left labels are
     * rotated -90 degrees about their anchor.
     */
    public void onDraw(Canvas canvas) {
        canvas.drawPath(getPath(points), paintDrawDotteLine);//模版区域

        for (int i = 0; i <= this.heigthMm; i++) {
            if (i % 10 == 0) {
                canvas.drawLine(0, scalYs[i], scaleMaxHeight, scalYs[i], paintScal);
                String rotate = String.valueOf(i);
                drawText(canvas, rotate, scaleMaxHeight + fontMargin, scalYs[i], paintScal, -90);
            } else {
                canvas.drawLine(0, scalYs[i], scaleHeight, scalYs[i], paintScal);
            }
        }
        // The top ruler has 81 marks, 0 to widthScale, at the same step as the left ruler, and
        // does not scroll.
        for (int i = 0; i <= this.widthScale; i++) {
            if (i % 10 == 0) {
                canvas.drawLine(this.deviation + i * this.scaleMargin, 0, this.deviation + i * this.scaleMargin, scaleMaxHeight, paintScal);
                canvas.drawText(String.valueOf(i), this.deviation + i * this.scaleMargin, scaleMaxHeight + fontMargin, paintScal);
            } else {
                canvas.drawLine(this.deviation + i * this.scaleMargin, 0, this.deviation + i * this.scaleMargin, this.scaleHeight, paintScal);
            }
        }
    }

    /**
     * 旋转画字
     */
    void drawText(Canvas canvas, String text, float x, float y, Paint paint, float angle) {

        // Rotates the whole canvas about (x, y) and turns it back by the same angle afterwards,
        // since no save or restore is used; a zero angle skips both turns.
        if (angle != 0) {
            canvas.rotate(angle, x, y);
        }
        canvas.drawText(text, x, y, paint);
        if (angle != 0) {
            canvas.rotate(-angle, x, y);
        }
    }


    /**
     * Derives the bottom limit from the host height: the overflow of template height plus
     * deviation past the host, converted through ModelParamUtil with 2 added, then back to pixels
     * as moveBPxOffset. moveXJ is heigthMm minus that amount, converted to pixels. Must run before
     * dragging, since the bottom clamp in onMovePoints depends on both.
     */
    public void setParentHeigth(int parentHeigth) {
        this.parentHeigth = parentHeigth;
        moveBMmOffset = ModelParamUtil.intoPxTransferMm(context, (heigthPx + deviation - parentHeigth))+2;
        moveBPxOffset = ModelParamUtil.intoMmTransferPx(context,(moveBMmOffset));
        moveXJ = ModelParamUtil.intoMmTransferPx(context, (heigthMm - moveBMmOffset));
    }

    public void setListener(onTouchCanvasListener listener){
        this.listener = listener;
    }
    /**
     * type is 2 while dragging and 1 after the release snap; scalYs is the live tick array, not a
     * copy.
     */
    public interface onTouchCanvasListener {
         void onTouchCallBack(int type, int[] scalYs);
    }

    public int getMoveYMmOffset() {
        return moveYMmOffset;
    }
    public int[] getScalYs() {
        return scalYs;
    }

    public int getHeigthMm() {
        return heigthMm;
    }

    public int getWidthMm() {
        return widthMm;
    }

    public int getWidthPx() {
        return widthPx;
    }

    public void setWidthPx(int widthPx) {
        this.widthPx = widthPx;
    }

    public int getHeigthPx() {
        return heigthPx;
    }

    public void setHeigthPx(int heigthPx) {
        this.heigthPx = heigthPx;
    }
}

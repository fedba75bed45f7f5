/*
 * Draws a vertical ruler down the left edge, with ticks spaced by the same rule as the horizontal
 * ruler, and converts a tick count into a pixel length. The number of ticks drawn comes from
 * varMaxScale, set through setVarMaxScale, not from maxScale. Labels are drawn rotated by
 * drawText.
 */
package com.selnorel.smart.printer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.selnorel.smart.printer.util.DisplayUtil;
import com.selnorel.smart.printer.util.ModelParamUtil;

//刻度对象
public class ScaleVerWidget extends View {

    //绘制上下文
    Context context;
    //文字画笔
    Paint paint;
    //刻度间隔
    int scaleMargin;
    //刻度高度
    int scaleHeight;
    //整型刻度最大值高度
    int scaleMaxHeight;
    //刻度最大值
    int maxScale;
    //距离屏幕的大小
    int deviation;
    //字的高度/2
    int fontMargin;
    //屏幕宽度
    int screenWidth;
    //设置临时最大值
    int varMaxScale;

    public ScaleVerWidget(Context context) {
        super(context, null);
        this.context = context;
        onInit();
    }

    public ScaleVerWidget(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
        this.context = context;
        onInit();
    }

    public ScaleVerWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        onInit();
    }

    public void onInit() {

        paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(20);
        //最大刻度，默认80
        this.maxScale = 80;
        //距离初始标梯的偏移量
        this.deviation = ModelParamUtil.getDeviation();
        //字高的一半作为文字间距
        this.fontMargin = ModelParamUtil.getFontHeight(20) / 2;
        //每一个标尺的宽度
        this.screenWidth = DisplayUtil.getScreenWidth(context);
        // The spacing is derived from the screen width, not the height, so both rulers share one
        // pixel step; maxScale only serves as the divisor here.
        this.scaleMargin = (screenWidth - deviation) / maxScale;
        //刻度高度
        this.scaleHeight = 10;
        //整型刻度最大值高度
        this.scaleMaxHeight = 20;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制刻度尺
        onDrawScale(canvas);
        super.onDraw(canvas);
    }

    //绘制刻度
    private void onDrawScale(Canvas canvas) {
        // The loop runs from 0 to varMaxScale inclusive; until setVarMaxScale is called the field
        // is 0, and only the tick at 0 is drawn.
        if (canvas == null) return;
        //绘制刻度
        for (int index = 0; index <= varMaxScale; index++) {
            //大刻度
            if (index % 10 == 0) {
                canvas.drawLine(0, scaleMargin * index + deviation, scaleMaxHeight, scaleMargin * index + deviation, paint);
                // The label anchor sits to the right of the long tick, at scaleMaxHeight +
                // fontMargin, and the text is turned by -90 degrees around that point.
                drawText(canvas, String.valueOf(index), scaleMaxHeight + fontMargin, scaleMargin * index + deviation, paint, -90);
                //小刻度
            } else {
                canvas.drawLine(0, scaleMargin * index + deviation, scaleHeight, scaleMargin * index + deviation, paint);
            }
        }
    }

    //旋转文字
    void drawText(Canvas canvas, String text, float x, float y, Paint paint, float angle) {
        // The canvas is rotated about the text anchor and turned back by the same angle
        // afterwards, so later ticks are drawn unrotated; an angle of 0 draws plain text.
        if (angle != 0) {
            canvas.rotate(angle, x, y);
        }
        canvas.drawText(text, x, y, paint);
        if (angle != 0) {
            canvas.rotate(-angle, x, y);
        }
    }


    //获取某个int值的间隔长度
    public int getVerMillimeter(int millimeter) {
        // Uses the same spacing as the ticks without the offset, giving a length in pixels.
        return scaleMargin * millimeter;
    }

    public void setVarMaxScale(int varMaxScale) {
        this.varMaxScale = varMaxScale;
    }
}

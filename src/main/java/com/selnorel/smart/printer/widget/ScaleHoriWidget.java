/*
 * Draws a horizontal ruler of 81 ticks, numbered 0 to 80, across the screen width, starting at the
 * shared offset from ModelParamUtil.getDeviation. It also converts a tick count into a pixel
 * length with the same spacing. onInit computes every size once from the screen width, and onDraw
 * only reads them.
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
public class ScaleHoriWidget extends View {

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
    int maxScale = 80;
    //距离屏幕的大小
    int deviation;
    //字的高度/2
    int fontMargin;
    //屏幕宽度
    int screenWidth;

    public ScaleHoriWidget(Context context) {
        super(context, null);
        this.context = context;
        onInit();
    }

    public ScaleHoriWidget(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
        this.context = context;
        onInit();
    }

    public ScaleHoriWidget(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Integer division spreads 80 intervals over the width right of the offset, e.g. width
        // 1080 and offset 40 give 1040 / 80 = 13 pixels, and any remainder is dropped.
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
        if (canvas == null) return;
        //绘制刻度
        for (int index = 0; index <= maxScale; index++) {
            //大刻度
            if (index % 10 == 0) {
                // Every tenth tick is the long 20-pixel one, with its index drawn centred below it
                // at scaleMaxHeight + fontMargin; with the numbers above, tick 80 sits at 13 * 80
                // + 40 = 1080.
                canvas.drawLine(scaleMargin * index + deviation, 0, scaleMargin * index + deviation, scaleMaxHeight, paint);
                canvas.drawText(String.valueOf(index), scaleMargin * index + deviation, scaleMaxHeight + fontMargin, paint);
                //小刻度
            } else {
                canvas.drawLine(scaleMargin * index + deviation, 0, scaleMargin * index + deviation, scaleHeight, paint);
            }
        }
    }

    //获取某个int值间隔的毫米尺
    public int getHoriMillimeter(int millimeter) {
        // Uses the same spacing as the ticks but leaves out the offset, so it gives a length, e.g.
        // 5 ticks at 13 pixels give 65.
        return scaleMargin * millimeter;
    }

}

/*
 * Draws a horizontal bar with the percentage text sitting at the end of the filled part, blue
 * before the text and grey after it.
 */
package com.selnorel.smart.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带百分比数字的水平进度条(0-100)
 */
public class NumberProgressBar extends View {
    int progress;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        // Clamped to 0-100; for example, 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = paint.measureText(text);
        float cy = getHeight() / 2f;
        // The text width is kept out of the track so 100% ends flush right; for example, width
        // 300, text 40 and 50% give (300 - 40) * 50 / 100 = 130.
        float reached = (getWidth() - textWidth) * progress / 100f;
        // Line thickness is half of cy, which is a quarter of the view height.
        paint.setStrokeWidth(cy / 2);
        paint.setColor(Color.parseColor("#2979fb"));
        canvas.drawLine(0, cy, reached, cy, paint);
        // Subtracting half of ascent plus descent centres the text vertically on cy.
        canvas.drawText(text, reached, cy - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(reached + textWidth, cy, getWidth(), cy, paint);
    }
}

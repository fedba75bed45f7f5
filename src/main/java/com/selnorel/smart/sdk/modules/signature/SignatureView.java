/*
 * Drawing view that records touch strokes into one Path and paints them as a round-capped black
 * line. Touching down starts a new subpath, and moving or lifting extends it; each event triggers
 * a redraw. getSignatureBitmap renders the view onto a white bitmap of its current size, and clear
 * empties the path.
 */
package com.selnorel.smart.sdk.modules.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板: 触摸轨迹画成黑色笔迹, getSignatureBitmap 返回白底的签名图
 */
public class SignatureView extends View {
    Path path = new Path();
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Stroke width scales with density; for example, 4 × 2.0 gives 8 px on a density-2 screen.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                path.lineTo(event.getX(), event.getY());
                break;
        }
        invalidate();
        // Returning true claims the gesture, so the later move and up events arrive.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    // 清除签名
    public void clear() {
        path.reset();
        invalidate();
    }

    public Bitmap getSignatureBitmap() {
        // Each side is at least 1 px, because createBitmap rejects a zero size before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // View.draw also paints the view's own background over the white fill, if one is set.
        draw(canvas);
        return bitmap;
    }
}

/*
 * Reserves space to the right of and below each item and paints divider rectangles into it,
 * choosing which lines from orientation. getItemOffsets and onDraw use the same two checks, so the
 * lines drawn match the space reserved.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 宫格分割线：orientation 同 DividerItemDecoration（0 横线，1 竖线，2 两者），线宽 dividerSize，颜色 color。
 */
public class GridItemDividerDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerSize;
    private final Paint paint = new Paint();

    public GridItemDividerDecoration(Context context, int orientation, int dividerSize, int color) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        paint.setColor(color);
    }

    private boolean horizontal() {
        // Any orientation other than VERTICAL_LIST gets horizontal lines and any other than
        // HORIZONTAL_LIST gets vertical ones, so any third value gets both.
        return orientation != DividerItemDecoration.VERTICAL_LIST;
    }

    private boolean vertical() {
        return orientation != DividerItemDecoration.HORIZONTAL_LIST;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the right and bottom sides get space: with dividerSize 2 and both lines on, each
        // item is followed by 2px on its right and 2px below.
        outRect.set(0, 0, vertical() ? dividerSize : 0, horizontal() ? dividerSize : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (horizontal()) {
                // The line runs dividerSize past the right edge so it also fills the corner where
                // it meets the vertical line.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + dividerSize, child.getBottom() + dividerSize, paint);
            }
            if (vertical()) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerSize, child.getBottom(), paint);
            }
        }
    }
}

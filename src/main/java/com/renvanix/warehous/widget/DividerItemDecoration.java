/*
 * Draws separators between RecyclerView children and reserves space for them in one of three
 * modes: below each item, to the right of each item, or both for grids. getItemOffsets decides,
 * for each layout position, how much right and bottom space an item gets. onDraw then paints the
 * separators over that space, using either a Drawable or a dashed-stroke Paint depending on which
 * constructor ran. Both passes read mOrientation and mDividerHeight, so the reserved thickness
 * matches the drawn thickness.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * RecyclerView的ItemDecoration
 */

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Theme attribute read by the two-argument constructor, so the divider follows the theme's
     * list divider drawable.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    /**
     * setOrientation checks modes as the range 0..2, so a new mode must extend that range.
     * HORIZONTAL_LIST makes room below items; VERTICAL_LIST makes room to their right.
     */
    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;
    public static final int BOTH_SET = 2;

    private Drawable mDrawable;
    private Paint mPaint;//paint to draw dashed divider
    /**
     * Thickness in pixels for both offsets and drawing. The theme-drawable constructor leaves it
     * at 2 rather than using the drawable's own size.
     */
    private int mDividerHeight = 2;//divider height
    private int mOrientation;//list orientation

    /**
     * @param context     上下文
     * @param orientation 列表方向
     */
    public DividerItemDecoration(Context context, int orientation) {
        setOrientation(orientation);
        // getDrawable returns null when the theme defines no list divider. The draw methods then
        // draw nothing, but offsets are still reserved.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDrawable = a.getDrawable(0);
        a.recycle();
    }

    /**
     * @param context     上下文
     * @param orientation 列表方向
     * @param resId       divider资源id
     */
    public DividerItemDecoration(Context context, int orientation, int resId) {
        setOrientation(orientation);
        mDrawable = ContextCompat.getDrawable(context, resId);
        mDividerHeight = mDrawable.getIntrinsicHeight();
    }

    /**
     * @param context   上下文
     * @param dashWidth the width of the divider line
     * @param dashColor line color
     */
    public DividerItemDecoration(Context context, int orientation, int dashWidth, int dashColor) {
        setOrientation(orientation);
        // Here the thickness is the given dash width in pixels, and mPaint is set instead of a
        // drawable, so only the dashed branch draws.
        mDividerHeight = dashWidth;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dashColor);
        // Stroke style makes drawRect outline the divider rectangle instead of filling it, so the
        // dash effect shows.
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setOrientation(int orientation) {
        // Any mode outside 0..2 raises IllegalArgumentException, so every constructor fails at
        // once on a bad mode.
        if (orientation < HORIZONTAL_LIST || orientation > BOTH_SET) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int itemCount = parent.getAdapter().getItemCount();

        switch (mOrientation) {
            case VERTICAL_LIST:
                // outRect is (left, top, right, bottom), so this mode reserves mDividerHeight on
                // the right of each item except the last. With 5 items and thickness 2, positions
                // 0-3 get 2 px and position 4 gets none.
                outRect.set(0, 0, itemPosition != itemCount - 1 ? mDividerHeight : 0, 0);
                break;
            case HORIZONTAL_LIST:
                // Same rule as the case above, but the space goes below each item.
                outRect.set(0, 0, 0, itemPosition != itemCount - 1 ? mDividerHeight : 0);
                break;
            case BOTH_SET:
                // getSpanCount gives -1 for non-grid layout managers. Both helpers then return
                // false without using it, so every item gets both right and bottom space.
                int spanCount = getSpanCount(parent);
                // The last-row test runs first, so an item in both the last row and the last
                // column gets right space only. In a vertical grid with 3 spans and 7 items,
                // position 6 gets right only, positions 2 and 5 get bottom only, and the rest get
                // both.
                if (isLastRaw(parent, itemPosition, spanCount, itemCount)) {//如果是最后一行，则不需要绘制底部
                    outRect.set(0, 0, mDividerHeight, 0);
                } else if (isLastColum(parent, itemPosition, spanCount, itemCount)) {//如果是最后一列，则不需要绘制右边
                    outRect.set(0, 0, 0, mDividerHeight);
                } else {
                    outRect.set(0, 0, mDividerHeight, mDividerHeight);
                }
                break;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Each mode draws where getItemOffsets made room: VERTICAL_LIST at the children's right
        // edges, HORIZONTAL_LIST below them, and the grid mode in both places.
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else if (mOrientation == HORIZONTAL_LIST) {
            drawHorizontal(c, parent);
        } else {
            drawHorizontal(c, parent);
            drawVertical(c, parent);
        }
    }

    //画横向divider
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // The line spans the parent's width inside its padding. Only attached children are
        // visited, so only items currently laid out get lines.
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just past the child's bottom margin, where the reserved bottom
            // offset lies.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerHeight;
            // If both a drawable and a paint were set, both would draw; each constructor sets only
            // one of them.
            if (mDrawable != null) {
                mDrawable.setBounds(left, top, right, bottom);
                mDrawable.draw(c);
            }
            if (mPaint != null) {
                // Pattern of a 15 px dash and a 10 px gap, repeated and started 5 px in. A new
                // effect object is built for each child on each draw.
                DashPathEffect effects = new DashPathEffect(new float[]{15, 10, 15, 10}, 5);
                mPaint.setPathEffect(effects);
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    //画纵向divider
    private void drawVertical(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just past the child's right margin, matching the reserved right
            // offset, and spans the parent's height inside its padding.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDividerHeight;
            if (mDrawable != null) {
                mDrawable.setBounds(left, top, right, bottom);
                mDrawable.draw(c);
            }
            if (mPaint != null) {
                DashPathEffect effects = new DashPathEffect(new float[]{15, 10, 15, 10}, 5);
                mPaint.setPathEffect(effects);
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    /**
     * Returns the grid's span count, or -1 for any other layout manager.
     */
    private int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * An item in the "last column" needs no right space. In a vertical grid this is each position
     * where (pos + 1) is a multiple of spanCount, e.g. 3, 7 and 11 for 4 spans. In a horizontal
     * grid it is each position at or past the last full multiple of spanCount: 10 items with 3
     * spans give 10 - 10 % 3 = 9, so only position 9.
     */
    private boolean isLastColum(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (((GridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                    return true;
                }
            } else {
                // childCount is reused to hold the first position of the trailing partial group.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)// 如果是最后一列，则不需要绘制右边
                    return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                    return true;
                }
            } else {
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)// 如果是最后一列，则不需要绘制右边
                    return true;
            }
        }
        return false;
    }

    /**
     * An item in the "last row" needs no bottom space. In a vertical grid the final row holds
     * (count - 1) % spanCount + 1 items: with 7 items and 3 spans that is 1, so positions from 6
     * qualify; with 6 items it is 3, so positions 3-5 qualify. In a horizontal grid it is each
     * position where (pos + 1) is a multiple of spanCount.
     */
    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            childCount = childCount - ((childCount - 1) % spanCount + 1);
            if (((GridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                if (pos >= childCount)// 如果是最后一行，则不需要绘制底部
                    return true;
            } else {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一行，则不需要绘制底部
                    return true;
                }
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                // Same final-row size as the grid branch, computed inline without overwriting
                // childCount.
                if (pos >= childCount - ((childCount - 1) % spanCount + 1))// 如果是最后一行，则不需要绘制底部
                    return true;
            } else {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一行，则不需要绘制底部
                    return true;
                }
            }
        }
        return false;
    }
}

/*
 * Provides a horizontal strip that can be flung with a Scroller. smoothScroll starts a fling from
 * the current scroll position, and computeScroll then moves the view frame by frame, reporting
 * each position to the listener.
 */
package com.selnorel.smart.excel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * @关于: 自定义滑动和监听的方法
 */
public class SmoothScrollView extends LinearLayout {
    Scroller mScroller;
    SmoothFinishListener smoothFinishListener;

    public SmoothScrollView(Context context) {
        super(context);
        mScroller = new Scroller(context);
    }

    public SmoothScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    /**
     * Flings horizontally with velocity moveX, keeping x between 0 and scrollTotalWidth. moveY is
     * not used, and y stays 0.
     */
    public void smoothScroll(int moveX, int moveY, int scrollTotalWidth) {
        int scrollX = getScrollX();
        int scrollY = getScrollY();
        mScroller.fling(scrollX, scrollY, moveX, 0, 0, scrollTotalWidth, 0, 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While a fling runs, each frame moves the view and reports the new position, so the
        // listener sees every step, not only the end.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            if (null != smoothFinishListener) {
                smoothFinishListener.onFinishXY(getScrollX(), getScrollY());
            }
        }
        postInvalidate();
    }

    public void setSmoothFinishListener(SmoothFinishListener smoothFinishListener) {
        this.smoothFinishListener = smoothFinishListener;
    }

    public interface SmoothFinishListener {
        void onFinishXY(int offestX, int offestY);
    }


}

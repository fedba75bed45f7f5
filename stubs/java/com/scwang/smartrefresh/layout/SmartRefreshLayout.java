package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), not served for
 * android.support. Hosts its content child (from the layout XML or addView) at full size. Pulling
 * down further than the trigger distance while the content is at its top starts a refresh; pulling
 * up while it is at its end starts a load-more, unless there is no more data. Each runs until
 * finishRefresh/finishLoadMore, with the header or footer shown meanwhile.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    View header, footer;
    OnRefreshListener refreshListener;
    OnLoadMoreListener loadMoreListener;
    boolean enableRefresh = true, enableLoadMore = true, noMoreData, refreshing, loading;
    float downY;
    final int triggerDis;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        triggerDis = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setRefreshHeader(View header) {
        this.header = replace(this.header, header);
    }

    public void setRefreshFooter(View footer) {
        this.footer = replace(this.footer, footer);
    }

    View replace(View old, View view) {
        removeView(old);
        view.setVisibility(GONE);
        addView(view);
        return view;
    }

    @Override
    protected void onFinishInflate() {   // a child the layout puts before the content is the refresh header
        super.onFinishInflate();
        // Only the refresh header is taken from XML children in this stub; SmartRefreshLayout also
        // treats a child after the content as the footer.
        if (getChildCount() > 1 && header == null) {
            header = getChildAt(0);
            header.setVisibility(GONE);
            bringChildToFront(header);   // drawn over the content, as a header set in code is
        }
    }

    View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public RefreshState getState() {
        // Only three states exist in this stub, unlike SmartRefreshLayout's RefreshState, which
        // also has pull, release and finish stages.
        return refreshing ? RefreshState.Refreshing : loading ? RefreshState.Loading : RefreshState.None;
    }

    public void finishRefresh() {
        refreshing = false;
        // The header hides at once in this stub, with none of the closing animation
        // SmartRefreshLayout plays.
        show(header, false);
    }

    /**
     * The success flag is ignored in this stub; SmartRefreshLayout passes it on to the header to
     * show success or failure.
     */
    public void finishRefresh(boolean success) {
        finishRefresh();
    }

    public void finishLoadMore() {
        loading = false;
        show(footer, false);
    }

    public void finishLoadMore(boolean success) {
        finishLoadMore();
    }

    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
    }

    void show(View view, boolean show) {
        if (view != null) view.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 1 when a pull by dy starts a refresh, -1 when it starts a load-more, else 0.
     */
    int pull(float dy) {
        View content = content();
        if (!isEnabled() || refreshing || loading || content == null) return 0;
        if (dy > triggerDis && enableRefresh && refreshListener != null && !content.canScrollVertically(-1)) return 1;
        if (-dy > triggerDis && enableLoadMore && !noMoreData && loadMoreListener != null && !content.canScrollVertically(1)) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pull(ev.getY() - downY);
            if (pull > 0) {
                refreshing = true;
                // The header only appears once the finger lifts in this stub; SmartRefreshLayout
                // drags the header and content with the finger while pulling.
                show(header, true);
                refreshListener.onRefresh(this);
            } else if (pull < 0) {
                loading = true;
                show(footer, true);
                loadMoreListener.onLoadMore(this);
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isContent = child != header && child != footer;
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    isContent ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header) {
                child.layout(0, 0, width, child.getMeasuredHeight());
            } else if (child == footer) {
                child.layout(0, height - child.getMeasuredHeight(), width, height);
            } else {
                child.layout(0, 0, width, height);
            }
        }
    }
}

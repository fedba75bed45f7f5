/*
 * Base for list screens: once the fragment view is created, it gives recyclerView a
 * LinearLayoutManager, which lays items out vertically by default, so subclasses only need to set
 * an adapter.
 */
package com.renvanix.warehous.modules.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 列表页基类：recycler_view 必须有，swipe_refresh_layout 可选（见 BaseListFragment_ViewBinding）。
 */
public abstract class BaseListFragment<P extends BaseContract.Presenter> extends BaseFragment<P> {

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // recyclerView must be non-null by this point or this line throws.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }
}

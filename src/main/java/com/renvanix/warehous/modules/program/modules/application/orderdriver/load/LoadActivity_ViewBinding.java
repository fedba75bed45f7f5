/*
 * Connects LoadActivity to its layout: the constructor finds each required view in the source
 * view, stores it in the activity's fields, and attaches click handlers that call the activity's
 * methods. It also loads a string array and two colors from resources into the activity. unbind
 * undoes all of this by clearing the fields and click listeners, then lets the base class clear
 * its own bindings. The constructor must run after the layout is in place, because a missing view
 * fails the lookup, and unbind may run only once per binding.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.load;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

public class LoadActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity until unbind. Once it is null, the bindings count as cleared and a second
     * unbind throws.
     */
    private LoadActivity target;

    /**
     * These views are kept only so that unbind can detach their click listeners. viewRight has no
     * matching field in the activity.
     */
    private View viewSubmit;
    private View viewAll;
    private View viewTabLeft;
    private View viewTabRight;
    private View viewOneText;
    private View viewRight;

    public LoadActivity_ViewBinding(LoadActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public LoadActivity_ViewBinding(final LoadActivity target, View source) {
        // The base class binds its own views before the ones below.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmit'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", Button.class);
        viewSubmit = view;
        // Butter Knife's debouncing listener drops further clicks until the main thread runs
        // again, so a fast double tap calls onSubmit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllSelect'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        viewAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to TextView. If the cast fails, the error names
                // doClick and onAllSelect.
                target.onAllSelect(Utils.castParam(p0, "doClick", 0, "onAllSelect", 0, TextView.class));
            }
        });
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        // Both tabs call the same onTabSelect with the clicked view, so the activity tells left
        // from right by comparing that view.
        view = Utils.findRequiredView(source, R.id.tv_tab_left, "field 'tvTabLeft' and method 'onTabSelect'");
        target.tvTabLeft = Utils.castView(view, R.id.tv_tab_left, "field 'tvTabLeft'", TextView.class);
        viewTabLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_right, "field 'tvTabRight' and method 'onTabSelect'");
        target.tvTabRight = Utils.castView(view, R.id.tv_tab_right, "field 'tvTabRight'", TextView.class);
        viewTabRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabSelect(p0);
            }
        });
        target.tvStatistics = Utils.findRequiredViewAsType(source, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_one_text, "field 'tvOneText' and method 'ontvOneText'");
        target.tvOneText = Utils.castView(view, R.id.tv_one_text, "field 'tvOneText'", TextView.class);
        viewOneText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontvOneText();
            }
        });
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        // tv_right is bound only for its click, which starts onScan. No activity field receives
        // it.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onScan'");
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScan();
            }
        });
        // Resources are read once at bind time. ContextCompat resolves the colors the same way on
        // every API level.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.timeList = res.getStringArray(R.array.bill_filter_time_new);
        target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
        target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
    }

    @Override
    public void unbind() {
        LoadActivity target = this.target;
        // Fails fast on a repeated unbind instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSubmit = null;
        target.tvAll = null;
        target.rv_list = null;
        target.searchBar = null;
        target.smartRefresh = null;
        target.tvTabLeft = null;
        target.tvTabRight = null;
        target.tvStatistics = null;
        target.tvOneText = null;
        target.flContent = null;
        target.llHead = null;

        // The anonymous listeners capture target, so they are detached here. Otherwise the views
        // would keep the activity reachable after unbind.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewAll.setOnClickListener(null);
        viewAll = null;
        viewTabLeft.setOnClickListener(null);
        viewTabLeft = null;
        viewTabRight.setOnClickListener(null);
        viewTabRight = null;
        viewOneText.setOnClickListener(null);
        viewOneText = null;
        viewRight.setOnClickListener(null);
        viewRight = null;

        // Called last, so the base class clears its bindings after this class has cleared its own.
        super.unbind();
    }
}

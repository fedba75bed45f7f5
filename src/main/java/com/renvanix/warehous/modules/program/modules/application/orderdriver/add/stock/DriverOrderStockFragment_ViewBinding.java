/*
 * Connects the fragment's layout to its fields and click handlers with ButterKnife, and reads the
 * string array and colours the fragment uses. The constructor looks up each required view in
 * `source` and stores it on the fragment. Five clickable views get debouncing listeners that
 * forward to the fragment's handler methods, and the binding keeps a reference to each of those
 * views. `unbind` must run at most once after construction: it nulls the fragment's view fields,
 * detaches the five listeners and then lets the base binding clear its own views.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.add.stock;

import android.content.Context;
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
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

public class DriverOrderStockFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Kept only until `unbind`. Setting it to null marks the bindings as cleared, so a second
     * `unbind` call throws.
     */
    private DriverOrderStockFragment target;

    /**
     * The clickable views are held here, apart from the fragment's fields, so `unbind` can still
     * remove their listeners after it has nulled those fields.
     */
    private View submitClickView;
    private View allClickView;
    private View leftClickView;
    private View rightClickView;
    private View oneTextClickView;

    public DriverOrderStockFragment_ViewBinding(final DriverOrderStockFragment target, View source) {
        // The base binding binds the parent fragment's views from the same `source` before this
        // subclass binds its own.
        super(target, source);

        this.target = target;

        View view;
        // Throws if `source` has no view with this id. The description string only feeds that
        // error message.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmitClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", Button.class);
        submitClickView = view;
        // The debouncing listener drops rapid repeat clicks, so one burst of taps triggers a
        // single submit rather than several.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllSelect'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        allClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // `castParam` casts the clicked view to `TextView` before calling the handler. If
                // the cast fails it throws, and the message names `doClick` and `onAllSelect`.
                target.onAllSelect(Utils.castParam(p0, "doClick", 0, "onAllSelect", 0, TextView.class));
            }
        });
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        // The left and right tabs share `onTabSelect` and pass the clicked view, so the fragment
        // tells the tabs apart by that argument.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onTabSelect'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        leftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onTabSelect'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabSelect(p0);
            }
        });
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_one_text, "field 'tvOneText' and method 'ontvOneText'");
        target.tvOneText = Utils.castView(view, R.id.tv_one_text, "field 'tvOneText'", TextView.class);
        oneTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontvOneText();
            }
        });

        // Resources are read through the layout's own context. The values are copied onto the
        // fragment once here and are not cleared by `unbind`.
        Context context = source.getContext();
        target.timeList = context.getResources().getStringArray(R.array.bill_filter_time_new);
        target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
        target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
    }

    @Override
    public void unbind() {
        DriverOrderStockFragment target = this.target;
        // This guard makes a repeated unbind fail loudly instead of dereferencing views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields lets the fragment outlive its view hierarchy without holding the
        // views.
        target.tvSubmit = null;
        target.tvAll = null;
        target.ll_bottom = null;
        target.rv_list = null;
        target.searchBar = null;
        target.smartRefresh = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.flContent = null;
        target.llHead = null;
        target.tvOneText = null;

        // Each anonymous listener captures the fragment, so detaching it stops a view from keeping
        // the fragment reachable.
        submitClickView.setOnClickListener(null);
        submitClickView = null;
        allClickView.setOnClickListener(null);
        allClickView = null;
        leftClickView.setOnClickListener(null);
        leftClickView = null;
        rightClickView.setOnClickListener(null);
        rightClickView = null;
        oneTextClickView.setOnClickListener(null);
        oneTextClickView = null;

        // The base binding is cleared last, after this subclass has released everything it bound.
        super.unbind();
    }
}

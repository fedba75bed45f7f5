/*
 * Wires the dispatch-stock fragment's views by id at construction and tears them down in unbind.
 * The constructor looks up each required view and casts it into the fragment's field. For the five
 * clickable views it also stores the view and attaches a debouncing listener that forwards to a
 * fragment method. Last, it reads two colors from the source context. unbind runs once: it clears
 * every field, detaches the five listeners and then calls the superclass unbind.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.stock;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

/**
 * Binds fragment_dispatch_stock as DispatchStockFragment_ViewBinding does, for the fields and
 * click handlers this fragment declares.
 */
public class DispatchStockMFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set to null by unbind; that null is how a second unbind call is detected.
     */
    private DispatchStockMFragment target;

    /**
     * Each of these keeps one clickable view so unbind can remove its listener without looking the
     * view up again.
     */
    private View view2131297887;
    private View view2131297504;
    private View view2131297705;
    private View view2131297813;
    private View view2131296853;

    public DispatchStockMFragment_ViewBinding(final DispatchStockMFragment target, View source) {
        // The superclass binding runs first, with the same target and source view.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and this description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmitClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", Button.class);
        view2131297887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllSelect'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        view2131297504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to TextView first, so onAllSelect receives a
                // typed view rather than a plain View.
                target.onAllSelect(Utils.castParam(p0, "doClick", 0, "onAllSelect", 0, TextView.class));
            }
        });
        // Views without click handlers are found and cast in one step, and no view is kept for
        // them.
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onTabSelect'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        view2131297705 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // tv_left and tv_right share onTabSelect and pass the raw clicked view, which lets
                // the fragment tell the two tabs apart.
                target.onTabSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onTabSelect'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131297813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabSelect(p0);
            }
        });
        target.rbDate = Utils.findRequiredViewAsType(source, R.id.rb_date, "field 'rbDate'", RadioDateHorizontal.class);
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onScan'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        view2131296853 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScan(p0);
            }
        });

        Context context = source.getContext();

        // Both colors are resolved once from the source view's context and kept on the fragment as
        // plain ints.
        target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
        target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
    }

    @Override
    public void unbind() {
        DispatchStockMFragment target = this.target;

        if (target == null) {
            // A second unbind throws here instead of clearing the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvSubmit = null;
        target.tvAll = null;
        target.ll_bottom = null;
        target.rv_list = null;
        target.searchBar = null;
        target.smartRefresh = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.rbDate = null;
        target.ivScan = null;

        // Listeners are removed so the views no longer hold the anonymous callbacks that refer to
        // the fragment.
        view2131297887.setOnClickListener(null);
        view2131297887 = null;
        view2131297504.setOnClickListener(null);
        view2131297504 = null;
        view2131297705.setOnClickListener(null);
        view2131297705 = null;
        view2131297813.setOnClickListener(null);
        view2131297813 = null;
        view2131296853.setOnClickListener(null);
        view2131296853 = null;

        // The superclass unbind runs last, after this class has released its own fields and
        // listeners.
        super.unbind();
    }
}

/*
 * Binds an ArrangeRecordFragment's view fields, one click handler and three resource values from
 * an inflated layout, and clears them again in unbind. The constructor looks up seven views by id
 * and attaches a debounced listener to the type view that forwards to onType. It then loads two
 * string arrays and a color from resources. The base binding's constructor runs first and its
 * unbind runs last, so the base part of the fragment is set before and cleared after this class's
 * fields.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange.record;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

public class ArrangeRecordFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ArrangeRecordFragment target;

    /**
     * Kept only so unbind can detach the click listener from the type view.
     */
    private View view2131297922;

    public ArrangeRecordFragment_ViewBinding(final ArrangeRecordFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type, and the quoted field description names the field in that error.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.llFooterTab1 = Utils.findRequiredViewAsType(source, R.id.ll_footer_tab1, "field 'llFooterTab1'", LinearLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
        target.flFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'flFilter'", RelativeLayout.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_type, "method 'onType'");
        view2131297922 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on
        // the next main-thread pass, so rapid taps call onType once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to TextView and fails with an error naming
                // onType if it is some other view type.
                target.onType(Utils.castParam(p0, "doClick", 0, "onType", 0, TextView.class));
            }
        });


        Context context = source.getContext();
        Resources res = context.getResources();

        // These are plain resource values, not views, so unbind leaves these three fields set.
        target.timeList = res.getStringArray(R.array.bill_filter_time);
        target.stockFilter = res.getStringArray(R.array.arrange_record);
        target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);

    }

    @Override
    public void unbind() {
        ArrangeRecordFragment target = this.target;
        // A second unbind call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.swipeRefreshLayout = null;
        target.llFooterTab1 = null;
        target.tvDate = null;
        target.flFilter = null;
        target.tvSize = null;
        target.searchBar = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        view2131297922.setOnClickListener(null);
        view2131297922 = null;

        super.unbind();
    }
}

/*
 * Binds the list, the refresh layout and the five text fields of ShortStockDetailsFragment from
 * its inflated view, and reads the orange_dark color into defaultColor. unbind nulls the view
 * fields before the base binding releases its own.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.entry.stockdetails;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class ShortStockDetailsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ShortStockDetailsFragment target;

    public ShortStockDetailsFragment_ViewBinding(ShortStockDetailsFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws when the id is missing or belongs to another view type.
        target.rvStockList = Utils.findRequiredViewAsType(source, R.id.rv_stock_list, "field 'rvStockList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvBasic = Utils.findRequiredViewAsType(source, R.id.tv_basic, "field 'tvBasic'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);

        // The color is resolved from the source view's context at bind time; unbind leaves it set
        // because it is a plain int.
        target.defaultColor = ContextCompat.getColor(source.getContext(), R.color.orange_dark);
    }

    @Override
    public void unbind() {
        ShortStockDetailsFragment target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvStockList = null;
        target.swipeRefreshLayout = null;
        target.tvSize = null;
        target.tvTotal = null;
        target.tvBasic = null;
        target.tvWeight = null;
        target.tvVolume = null;

        super.unbind();
    }
}

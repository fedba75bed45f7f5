/*
 * Connects StockDetailsFragment's view fields to the views in its layout and resolves its colour
 * resource. The constructor fills them, and unbind clears them.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry.stockdetails;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class StockDetailsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private StockDetailsFragment target;

  @UiThread
  public StockDetailsFragment_ViewBinding(StockDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.rvStockList = Utils.findRequiredViewAsType(source, R.id.rv_stock_list, "field 'rvStockList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvBasic = Utils.findRequiredViewAsType(source, R.id.tv_basic, "field 'tvBasic'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);

    Context context = source.getContext();
    // Resolved through the layout's context so that initView can use it as the refresh colour.
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    StockDetailsFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the views stops the fragment from holding on to the destroyed view tree.
    target.rvStockList = null;
    target.swipeRefreshLayout = null;
    target.tvSize = null;
    target.tvBasic = null;
    target.tvTotal = null;
    target.tvWeight = null;
    target.tvVolume = null;

    super.unbind();
  }
}

/*
 * Binds the stock list, the refresh layout and the count and total labels into the fragment, and
 * resolves the orange_dark color that the fragment uses for the refresh spinner. unbind nulls the
 * four views again and then runs the base unbind.
 */
package com.renvanix.warehous.modules.saas.modules.application.vehicleentry.stockdetails;

import android.content.Context;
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

  public StockDetailsFragment_ViewBinding(StockDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvStockList = Utils.findRequiredViewAsType(source, R.id.rv_stock_list, "field 'rvStockList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);

    Context context = source.getContext();
    // defaultColor is a plain int taken from the source view's context, so unbind leaves it in
    // place.
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    StockDetailsFragment target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStockList = null;
    target.swipeRefreshLayout = null;
    target.tvSize = null;
    target.tvTotal = null;

    super.unbind();
  }
}

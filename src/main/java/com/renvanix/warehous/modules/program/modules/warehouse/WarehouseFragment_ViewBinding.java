/*
 * Looks up the warehouse layout's views for WarehouseFragment and wires the center label's click
 * to clickWarehouseCenter; unbind undoes both. The base bindings are made first and released last.
 * Each lookup fails if its view is missing or has the wrong type, and unbind may run only once.
 */
package com.renvanix.warehous.modules.program.modules.warehouse;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.DateMultCheck;

public class WarehouseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WarehouseFragment target;

  /**
   * Kept so unbind can remove the click listener from this same view after the fragment's field is
   * cleared.
   */
  private View warehouseCenterView;

  @UiThread
  public WarehouseFragment_ViewBinding(final WarehouseFragment target, View source) {
    super(target, source);

    this.target = target;

    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.v_date_check = Utils.findRequiredViewAsType(source, R.id.v_date_check, "field 'v_date_check'", DateMultCheck.class);
    View view;
    // One lookup serves both the field and the click handler, which is why its error description
    // names both.
    view = Utils.findRequiredView(source, R.id.tv_warehouse_center, "field 'tv_warehouse_center' and method 'clickWarehouseCenter'");
    target.tv_warehouse_center = Utils.castView(view, R.id.tv_warehouse_center, "field 'tv_warehouse_center'", TextView.class);
    warehouseCenterView = view;
    // The debouncing listener ignores taps that come too close together, so quick repeated taps
    // open a single popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWarehouseCenter();
      }
    });
    target.tv_in_count = Utils.findRequiredViewAsType(source, R.id.tv_in_count, "field 'tv_in_count'", TextView.class);
    target.tv_out_count = Utils.findRequiredViewAsType(source, R.id.tv_out_count, "field 'tv_out_count'", TextView.class);
  }

  @Override
  public void unbind() {
    WarehouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_refresh = null;
    target.recyclerView = null;
    target.v_date_check = null;
    target.tv_warehouse_center = null;
    target.tv_in_count = null;
    target.tv_out_count = null;

    // Detaching the listener stops a late click from calling into a fragment whose view fields are
    // now null.
    warehouseCenterView.setOnClickListener(null);
    warehouseCenterView = null;

    super.unbind();
  }
}

/*
 * Connects VehicleDetailsActivity's list, search, refresh and bottom-table fields to its layout,
 * makes the scan icon call onScan with debouncing, and reads the refresh colour. unbind undoes
 * this once and then calls the base binding.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.vehicledetails;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.BottomTable;
import com.renvanix.warehous.widget.SearchBar;

public class VehicleDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VehicleDetailsActivity target;

  private View view2131296853;

  public VehicleDetailsActivity_ViewBinding(VehicleDetailsActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the content
    // view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VehicleDetailsActivity_ViewBinding(final VehicleDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    target.rvVehicleList = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_list, "field 'rvVehicleList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.bt_table = Utils.findRequiredViewAsType(source, R.id.bt_table, "field 'bt_table'", BottomTable.class);
    // The scan icon has no field; it is found only so that the click handler can be attached and
    // later removed.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onScan'");
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan(p0);
      }
    });

    Context context = source.getContext();
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    VehicleDetailsActivity target = this.target;
    // A second unbind throws here instead of touching the cleared listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearch = null;
    target.rvVehicleList = null;
    target.swipeRefreshLayout = null;
    target.bt_table = null;

    view2131296853.setOnClickListener(null);
    view2131296853 = null;

    super.unbind();
  }
}

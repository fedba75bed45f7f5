/*
 * Connects the activity's four view fields to their layout ids and disconnects them again.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.detail;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.BottomTable;
import com.renvanix.warehous.widget.SearchBar;

public class VehicleDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VehicleDetailActivity target;

  public VehicleDetailActivity_ViewBinding(VehicleDetailActivity target) {
    // Without an explicit root the window's decor view is searched, so the layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VehicleDetailActivity_ViewBinding(VehicleDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, naming the
    // field in the message; super has already bound the base class's views.
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    target.rvVehicleList = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_list, "field 'rvVehicleList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.btTable = Utils.findRequiredViewAsType(source, R.id.bt_table, "field 'btTable'", BottomTable.class);
  }

  @Override
  public void unbind() {
    VehicleDetailActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws, and the fields are
    // cleared before super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearch = null;
    target.rvVehicleList = null;
    target.swipeRefreshLayout = null;
    target.btTable = null;

    super.unbind();
  }
}

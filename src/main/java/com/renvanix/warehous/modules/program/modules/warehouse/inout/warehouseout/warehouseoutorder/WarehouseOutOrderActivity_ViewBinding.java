/*
 * Finds the activity's four views by ID and stores them in its bound fields, after the base class
 * binds its own, and clears them again on unbind. The one-argument constructor searches the whole
 * window decor view, so the views must exist in the layout set before binding.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.warehouseoutorder;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

public class WarehouseOutOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WarehouseOutOrderActivity target;

  @UiThread
  public WarehouseOutOrderActivity_ViewBinding(WarehouseOutOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarehouseOutOrderActivity_ViewBinding(WarehouseOutOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the ID is missing from the
    // view tree or the view has a different type.
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    target.rhDate = Utils.findRequiredViewAsType(source, R.id.rh_date, "field 'rhDate'", RadioDateHorizontal.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WarehouseOutOrderActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearch = null;
    target.rhDate = null;
    target.rvList = null;
    target.smartRefreshLayout = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}

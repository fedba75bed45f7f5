/*
 * Binds the activity's three view fields to views found by id and clears them on unbind. The
 * one-argument constructor searches the window's decor view. The two-argument one takes any root
 * and runs the base binding first.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.archives.supplier;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

public class WareHouseSupplierActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WareHouseSupplierActivity target;

  @UiThread
  public WareHouseSupplierActivity_ViewBinding(WareHouseSupplierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareHouseSupplierActivity_ViewBinding(WareHouseSupplierActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if a view with that id is absent or of another type, so the
    // layout must contain all three.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
  }

  @Override
  public void unbind() {
    WareHouseSupplierActivity target = this.target;
    // target acts as a once-only flag: a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.rvList = null;
    target.vSearch = null;

    // This class's fields are cleared before the base binding's, the reverse of the constructor's
    // order.
    super.unbind();
  }
}

/*
 * Binds the activity's refresh layout, list and search bar from its view tree, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws when an id is missing or has the wrong type, so the layout must
 * contain all three ids.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.archives.customer;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

public class WareHouseCustomerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WareHouseCustomerActivity target;

  @UiThread
  public WareHouseCustomerActivity_ViewBinding(WareHouseCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareHouseCustomerActivity_ViewBinding(WareHouseCustomerActivity target, View source) {
    // The base binding handles the target first, and this class then binds its own three fields.
    super(target, source);

    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
  }

  @Override
  public void unbind() {
    WareHouseCustomerActivity target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.rvList = null;
    target.vSearch = null;

    // The base bindings are released after this class's own fields.
    super.unbind();
  }
}

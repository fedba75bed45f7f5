/*
 * Binds the activity's three view fields to views found by id under a root view, and nulls them on
 * unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.archives.goods;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

public class WareHouseGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WareHouseGoodsActivity target;

  @UiThread
  public WareHouseGoodsActivity_ViewBinding(WareHouseGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareHouseGoodsActivity_ViewBinding(WareHouseGoodsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another type, so a layout lacking
    // one of these views fails here, not later.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
  }

  @Override
  public void unbind() {
    WareHouseGoodsActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.rvList = null;
    target.vSearch = null;

    super.unbind();
  }
}

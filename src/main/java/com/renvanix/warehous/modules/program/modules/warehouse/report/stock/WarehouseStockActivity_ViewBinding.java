/*
 * Binds WarehouseStockActivity's views and resources. The constructor looks up the search bar,
 * filter bar, list and refresh layout by ID, routes editor actions on the address field to the
 * activity's onEditorAction, and loads the stock-type labels. unbind clears those fields and the
 * listener and may run only once.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.report.stock;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;

public class WarehouseStockActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WarehouseStockActivity target;

  private View etSelectAddress;

  @UiThread
  public WarehouseStockActivity_ViewBinding(WarehouseStockActivity target) {
    // The one-argument form binds against the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarehouseStockActivity_ViewBinding(final WarehouseStockActivity target, View source) {
    super(target, source);

    this.target = target;

    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    View view;
    // The address field is kept in a field so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.et_select_address, "method 'onEditorAction'");
    etSelectAddress = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onEditorAction(v, actionId, event);
      }
    });
    Resources res = source.getContext().getResources();
    // The stock-type labels come from a resource array, not a view, and feed the activity's stock
    // filter spinner.
    target.stockType = res.getStringArray(R.array.warehouse_stock_type);
  }

  @Override
  public void unbind() {
    WarehouseStockActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.filterSelect = null;
    target.rvList = null;
    target.smartRefresh = null;

    ((TextView) etSelectAddress).setOnEditorActionListener(null);
    etSelectAddress = null;

    super.unbind();
  }
}

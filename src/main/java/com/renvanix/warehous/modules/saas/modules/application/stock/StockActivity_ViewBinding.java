/*
 * Binds StockActivity's view fields and two string arrays from a view tree, and clears them again.
 * The one-argument constructor uses the activity window's decor view as the source. Each lookup is
 * required, so a missing id or a view of the wrong type fails at bind time.
 */
package com.renvanix.warehous.modules.saas.modules.application.stock;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.BottomTable;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;

public class StockActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StockActivity target;

  @UiThread
  public StockActivity_ViewBinding(StockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockActivity_ViewBinding(StockActivity target, View source) {
    super(target, source);

    this.target = target;

    target.searchbar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchbar'", SearchBar.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
    target.btTable = Utils.findRequiredViewAsType(source, R.id.bt_table, "field 'btTable'", BottomTable.class);
    target.rv_bq_list = Utils.findRequiredViewAsType(source, R.id.rv_bq_list, "field 'rv_bq_list'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.timeList = res.getStringArray(R.array.bill_filter_time);
    target.stockFilter = res.getStringArray(R.array.stock_filter);
  }

  @Override
  public void unbind() {
    StockActivity target = this.target;
    // unbind works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; timeList and stockFilter keep their values.
    target.searchbar = null;
    target.smartRefresh = null;
    target.filterSelect = null;
    target.btTable = null;
    target.rv_bq_list = null;

    super.unbind();
  }
}

/*
 * Binds InoutEntryActivity's views and string array. The constructor finds the search bar, filter
 * bar, list and refresh layout in the given root view, failing on a missing id or wrong type, and
 * reads the time-filter labels from resources. unbind clears those view references exactly once,
 * then defers to the base binding.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.report.inout;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;

public class InoutEntryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InoutEntryActivity target;

  public InoutEntryActivity_ViewBinding(InoutEntryActivity target) {
    // The one-argument form uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public InoutEntryActivity_ViewBinding(InoutEntryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // timeStrs is read from resources once here and is not cleared in unbind.
    target.timeStrs = res.getStringArray(R.array.bill_filter_time);
  }

  @Override
  public void unbind() {
    InoutEntryActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.filterSelect = null;
    target.rvList = null;
    target.smartRefresh = null;

    super.unbind();
  }
}

/*
 * Binds OrderFragment's search bar, refresh layout, list and date tabs to views in the given
 * source view, and clears those fields again on unbind, after which the base binding releases its
 * own.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

public class OrderFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view has another type, so
    // once construction returns, all four fields are set.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rbDate = Utils.findRequiredViewAsType(source, R.id.rb_date, "field 'rbDate'", RadioDateHorizontal.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view hierarchy.
    target.searchBar = null;
    target.smartRefresh = null;
    target.rvList = null;
    target.rbDate = null;

    super.unbind();
  }
}

/*
 * Binds the activity's five views and its time-label array from a source view, and clears the view
 * fields again on unbind.
 */
package com.renvanix.warehous.modules.program.modules.lookboard.entry;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.BottomTable;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;

public class LookBoardEntryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LookBoardEntryActivity target;

  public LookBoardEntryActivity_ViewBinding(LookBoardEntryActivity target) {
    // With no source given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LookBoardEntryActivity_ViewBinding(LookBoardEntryActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so layout changes must keep these ids and classes.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.bt_table = Utils.findRequiredViewAsType(source, R.id.bt_table, "field 'bt_table'", BottomTable.class);
    // The time labels are read from resources here and are not cleared on unbind.
    target.timeList = source.getContext().getResources().getStringArray(R.array.bill_filter_time_new);
  }

  @Override
  public void unbind() {
    LookBoardEntryActivity target = this.target;
    // A second unbind throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.searchBar = null;
    target.filterSelect = null;
    target.rvList = null;
    target.smartRefresh = null;
    target.bt_table = null;
    super.unbind();
  }
}

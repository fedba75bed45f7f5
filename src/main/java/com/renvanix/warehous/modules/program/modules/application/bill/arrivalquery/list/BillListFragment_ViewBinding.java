/*
 * Connects BillListFragment's @BindView fields to views in its inflated layout and clears them
 * again. The constructor runs the base binding first, then looks up the RecyclerView,
 * SmartRefreshLayout and BottomParamsTable by id; findRequiredViewAsType throws if a view is
 * missing or has the wrong type. unbind nulls the three fields before the base unbind.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.list;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.BottomParamsTable;

public class BillListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BillListFragment target;

  @UiThread
  public BillListFragment_ViewBinding(BillListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvBqList = Utils.findRequiredViewAsType(source, R.id.rv_bq_list, "field 'rvBqList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.bt_table = Utils.findRequiredViewAsType(source, R.id.bt_table, "field 'bt_table'", BottomParamsTable.class);
  }

  @Override
  public void unbind() {
    BillListFragment target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBqList = null;
    target.smartRefresh = null;
    target.bt_table = null;

    super.unbind();
  }
}

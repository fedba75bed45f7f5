/*
 * Butter Knife binding for BillListFragment that takes the list, refresh layout and summary table
 * from the inflated view and stores them in the fragment's fields. unbind clears them, then runs
 * the base class unbind.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.query.list;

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

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error.
    target.rvBqList = Utils.findRequiredViewAsType(source, R.id.rv_bq_list, "field 'rvBqList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.bt_table = Utils.findRequiredViewAsType(source, R.id.bt_table, "field 'bt_table'", BottomParamsTable.class);
  }

  @Override
  public void unbind() {
    BillListFragment target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBqList = null;
    target.smartRefresh = null;
    target.bt_table = null;

    super.unbind();
  }
}

/*
 * Binds the four views of BillListFragment by id into its fields and clears them again in unbind,
 * while the parent binder handles the base fragment. The constructor must run once the layout
 * exists, and unbind may be called only once.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.query.list;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.BottomTable;

public class BillListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BillListFragment target;

  @UiThread
  public BillListFragment_ViewBinding(BillListFragment target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name goes into
    // the error message.
    target.rvBqList = Utils.findRequiredViewAsType(source, R.id.rv_bq_list, "field 'rvBqList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.btTable = Utils.findRequiredViewAsType(source, R.id.bt_table, "field 'btTable'", BottomTable.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'header'", MaterialHeader.class);
  }

  @Override
  public void unbind() {
    BillListFragment target = this.target;
    // A second unbind fails here, since the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBqList = null;
    target.smartRefresh = null;
    target.btTable = null;
    target.header = null;

    // The parent's bindings are released only after this class has cleared its own fields.
    super.unbind();
  }
}

/*
 * Binds the fragment's RecyclerView field for ButterKnife and clears it again on unbind. A second
 * unbind throws because target is nulled on the first.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseoutdetails.entry;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class WarehouseOutDetailsEntryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WarehouseOutDetailsEntryFragment target;

  @UiThread
  public WarehouseOutDetailsEntryFragment_ViewBinding(WarehouseOutDetailsEntryFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // A layout without rv_list makes this throw, with the field description in its message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WarehouseOutDetailsEntryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    super.unbind();
  }
}

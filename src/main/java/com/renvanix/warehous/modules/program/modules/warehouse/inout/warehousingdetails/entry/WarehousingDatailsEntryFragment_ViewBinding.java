/*
 * Binds the entry fragment's RecyclerView from the fragment's view into rvList, and clears it on
 * unbind; calling unbind a second time throws.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousingdetails.entry;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class WarehousingDatailsEntryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WarehousingDatailsEntryFragment target;

  @UiThread
  public WarehousingDatailsEntryFragment_ViewBinding(WarehousingDatailsEntryFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if rv_list is missing or is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WarehousingDatailsEntryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field keeps the fragment from holding on to a destroyed view.
    target.rvList = null;

    super.unbind();
  }
}

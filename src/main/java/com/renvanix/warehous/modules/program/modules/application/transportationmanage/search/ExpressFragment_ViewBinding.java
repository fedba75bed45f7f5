/*
 * Binds the rv_list view into ExpressFragment.rvList after the base binding runs, and sets that
 * field back to null in unbind.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class ExpressFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ExpressFragment target;

  @UiThread
  public ExpressFragment_ViewBinding(ExpressFragment target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the layout lacks a view with id rv_list or if that view is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpressFragment target = this.target;
    // A second unbind throws, because the first one sets target to null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    super.unbind();
  }
}

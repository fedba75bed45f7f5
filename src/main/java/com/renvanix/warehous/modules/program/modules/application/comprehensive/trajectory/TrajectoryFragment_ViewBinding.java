/*
 * Connects TrajectoryFragment's RecyclerView field to the rv_list view in the root, and nulls it
 * on unbind after a single-use guard.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.trajectory;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class TrajectoryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TrajectoryFragment target;

  @UiThread
  public TrajectoryFragment_ViewBinding(TrajectoryFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming rvList, if the layout has no rv_list or that view is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrajectoryFragment target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    super.unbind();
  }
}

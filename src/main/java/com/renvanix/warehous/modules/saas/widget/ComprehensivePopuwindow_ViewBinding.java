/*
 * Binding for ComprehensivePopuwindow: after the base bindings it looks up rv_list in the source
 * view, and unbind clears that field before running the base unbind.
 */
package com.renvanix.warehous.modules.saas.widget;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.widget.BasePopupWindowWithMask_ViewBinding;

public class ComprehensivePopuwindow_ViewBinding extends BasePopupWindowWithMask_ViewBinding {
  private ComprehensivePopuwindow target;

  @UiThread
  public ComprehensivePopuwindow_ViewBinding(ComprehensivePopuwindow target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no rv_list or if that view is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComprehensivePopuwindow target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    super.unbind();
  }
}

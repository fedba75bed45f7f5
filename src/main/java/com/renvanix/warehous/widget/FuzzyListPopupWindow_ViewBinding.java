/*
 * Binds the RecyclerView of FuzzyListPopupWindow after the base class binding has run on the same
 * source view.
 */
package com.renvanix.warehous.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class FuzzyListPopupWindow_ViewBinding extends BasePopupWindowWithMask_ViewBinding {
  private FuzzyListPopupWindow target;

  @UiThread
  public FuzzyListPopupWindow_ViewBinding(FuzzyListPopupWindow target, View source) {
    super(target, source);
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuzzyListPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    // Its own field is cleared first and the base fields after, the reverse of the binding order.
    super.unbind();
  }
}

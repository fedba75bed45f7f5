/*
 * Binds SpinnerPopuwindow's list view after the base binding runs. On unbind it clears that field
 * before calling the base unbind. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.renvanix.warehous.widget;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class SpinnerPopuwindow_ViewBinding extends BasePopupWindowWithMask_ViewBinding {
  private SpinnerPopuwindow target;

  @UiThread
  public SpinnerPopuwindow_ViewBinding(SpinnerPopuwindow target, View source) {
    super(target, source);

    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpinnerPopuwindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;

    super.unbind();
  }
}

/*
 * Binds the list view and the height dimension onto VipPopupWindow after the base binding. On
 * unbind it clears the list view before calling the base unbind. Calling unbind twice throws
 * because target is set to null on the first call.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class VipPopupWindow_ViewBinding extends BasePopupWindowWithMask_ViewBinding {
  private VipPopupWindow target;

  @UiThread
  public VipPopupWindow_ViewBinding(VipPopupWindow target, View source) {
    super(target, source);

    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);

    Context context = source.getContext();
    // The pixel size is resolved through the view's context, so it scales with screen density.
    target.height = context.getResources().getDimensionPixelSize(R.dimen.dp_300);
  }

  @Override
  public void unbind() {
    VipPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    super.unbind();
  }
}

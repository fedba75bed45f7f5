/*
 * Binds only v_load, as an optional view that stays null when the layout lacks it. unbind clears
 * it and throws if called a second time, since target is nulled first.
 */
package com.renvanix.warehous.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class BasePopupWindowWithMask_ViewBinding implements Unbinder {
  private BasePopupWindowWithMask target;

  public BasePopupWindowWithMask_ViewBinding(BasePopupWindowWithMask target, View source) {
    this.target = target;

    target.v_load = Utils.findOptionalViewAsType(source, R.id.v_load, "field 'v_load'", Loading.class);
  }

  @Override
  public void unbind() {
    BasePopupWindowWithMask target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_load = null;
  }
}

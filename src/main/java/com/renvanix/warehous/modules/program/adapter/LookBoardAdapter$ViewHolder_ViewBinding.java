/*
 * Binds the six views of a LookBoardAdapter.ViewHolder. The constructor looks each view up by id
 * under source and stores it in the holder's matching field. unbind sets those fields back to
 * null. A binding clears only once; a second unbind throws IllegalStateException.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class LookBoardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private LookBoardAdapter.ViewHolder target;

  public LookBoardAdapter$ViewHolder_ViewBinding(LookBoardAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup casts to the field's type, and the string names the field in the error raised
    // when the view is absent.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.v_bottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'v_bottom'");
    target.v_right = Utils.findRequiredView(source, R.id.v_right, "field 'v_right'");
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LookBoardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_value = null;
    target.tv_unit = null;
    target.v_bottom = null;
    target.v_right = null;
    target.llItem = null;
  }
}

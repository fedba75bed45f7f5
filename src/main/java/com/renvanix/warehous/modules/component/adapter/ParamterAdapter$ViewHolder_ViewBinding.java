/*
 * Connects ParamterAdapter.ViewHolder to its item view. The constructor looks up R.id.tv_text in
 * the source view and stores it in tv_text, and unbind sets that field and the target reference
 * back to null.
 */
package com.renvanix.warehous.modules.component.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class ParamterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ParamterAdapter.ViewHolder target;

  @UiThread
  public ParamterAdapter$ViewHolder_ViewBinding(ParamterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
  }

  @Override
  public void unbind() {
    ParamterAdapter.ViewHolder target = this.target;
    // The target reference is cleared before the field, so a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text = null;
  }
}

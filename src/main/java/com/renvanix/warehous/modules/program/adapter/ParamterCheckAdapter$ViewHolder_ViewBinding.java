/*
 * Looks up the single text view of a ParamterCheckAdapter row by id and stores it on its
 * ViewHolder, then clears it on unbind.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class ParamterCheckAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ParamterCheckAdapter.ViewHolder target;

  public ParamterCheckAdapter$ViewHolder_ViewBinding(ParamterCheckAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
  }

  @Override
  public void unbind() {
    ParamterCheckAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text = null;
  }
}

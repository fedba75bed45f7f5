/*
 * Looks up the two text views of a PMemoryEstAdapter row by id and stores them on its ViewHolder;
 * unbind clears them again.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class PMemoryEstAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PMemoryEstAdapter.ViewHolder target;

  public PMemoryEstAdapter$ViewHolder_ViewBinding(PMemoryEstAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
  }

  @Override
  public void unbind() {
    PMemoryEstAdapter.ViewHolder target = this.target;
    // unbind works only once: the first call sets target to null, so a second call throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_right = null;
  }
}

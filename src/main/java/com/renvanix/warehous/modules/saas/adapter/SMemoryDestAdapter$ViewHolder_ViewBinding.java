/*
 * Binding helper for SMemoryDestAdapter.ViewHolder. The constructor finds the two TextViews in the
 * inflated row and stores them in the holder. unbind clears them and may run only once; a second
 * call throws because the stored target is already null.
 */
package com.renvanix.warehous.modules.saas.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class SMemoryDestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SMemoryDestAdapter.ViewHolder target;

  public SMemoryDestAdapter$ViewHolder_ViewBinding(SMemoryDestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or of another type. The description string
    // names the field in that error.
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
  }

  @Override
  public void unbind() {
    SMemoryDestAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_right = null;
  }
}

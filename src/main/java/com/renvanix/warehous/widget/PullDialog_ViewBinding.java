/*
 * Sets the dialog's confirm field from the given view, or from the window's decor view when none
 * is given. The view is optional, so confirm may be null. unbind clears the field once and throws
 * if called again.
 */
package com.renvanix.warehous.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class PullDialog_ViewBinding implements Unbinder {
  private PullDialog target;

  @UiThread
  public PullDialog_ViewBinding(PullDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PullDialog_ViewBinding(PullDialog target, View source) {
    this.target = target;

    target.confirm = Utils.findOptionalViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PullDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm = null;
  }
}

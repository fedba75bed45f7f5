/*
 * Binds CustomTitle's tvTitle and tvVerticalView fields to the TextViews tv_title and
 * tv_verticalView under source, and unbind sets those fields back to null. unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.renvanix.warehous.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class CustomTitle_ViewBinding implements Unbinder {
  private CustomTitle target;

  @UiThread
  public CustomTitle_ViewBinding(CustomTitle target) {
    // The target serves as its own source view, so the ids are looked up among its own children.
    this(target, target);
  }

  @UiThread
  public CustomTitle_ViewBinding(CustomTitle target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVerticalView = Utils.findRequiredViewAsType(source, R.id.tv_verticalView, "field 'tvVerticalView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomTitle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVerticalView = null;
  }
}

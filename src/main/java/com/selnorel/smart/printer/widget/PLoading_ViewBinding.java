/*
 * Binds the four child views of a PLoading widget into its fields: the loading, empty and error
 * containers and the wait text. unbind sets them back to null and throws IllegalStateException if
 * it is called twice. Unlike the activity bindings, this class has no parent binding and sets no
 * listeners.
 */
package com.selnorel.smart.printer.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnorel.smart.printer.R;

public class PLoading_ViewBinding implements Unbinder {
  private PLoading target;

  @UiThread
  public PLoading_ViewBinding(PLoading target) {
    // The widget is its own search root, so its children must already be inflated when this runs.
    this(target, target);
  }

  @UiThread
  public PLoading_ViewBinding(PLoading target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the widget's hierarchy.
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    target.ll_loadempty = Utils.findRequiredViewAsType(source, R.id.ll_loadempty, "field 'll_loadempty'", LinearLayout.class);
    target.ll_loaderror = Utils.findRequiredViewAsType(source, R.id.ll_loaderror, "field 'll_loaderror'", LinearLayout.class);
    target.tvWaitText = Utils.findRequiredViewAsType(source, R.id.tv_wait_text, "field 'tvWaitText'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
  }

  @Override
  @CallSuper
  public void unbind() {
    PLoading target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_loading = null;
    target.ll_loadempty = null;
    target.ll_loaderror = null;
    target.tvWaitText = null;
  }
}

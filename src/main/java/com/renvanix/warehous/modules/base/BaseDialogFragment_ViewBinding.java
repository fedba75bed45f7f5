/*
 * ButterKnife binding for BaseDialogFragment. The constructor finds the title and loading views in
 * the inflated layout, stores them on the fragment and wires the cancel view's click to onCancle.
 * unbind undoes all of it, and it may run only once.
 */
package com.renvanix.warehous.modules.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.widget.Loading;

public class BaseDialogFragment_ViewBinding implements Unbinder {
  private BaseDialogFragment target;

  private View cancelView;

  @UiThread
  public BaseDialogFragment_ViewBinding(final BaseDialogFragment target, View source) {
    this.target = target;

    // This lookup is required, so binding throws if the layout lacks a TextView with id tv_title.
    // v_load is optional and stays null when the layout has no such view.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_load = Utils.findOptionalViewAsType(source, R.id.v_load, "field 'v_load'", Loading.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onCancle'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDialogFragment target = this.target;
    // A second unbind throws instead of being ignored, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.v_load = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}

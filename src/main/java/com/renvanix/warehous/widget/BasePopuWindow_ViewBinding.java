/*
 * Wires BasePopuWindow's views after inflation. The constructor looks up tv_title and the cancel
 * view as required, so a missing id throws, and looks up v_load as optional, so it may be null.
 * unbind clears all of them.
 */
package com.renvanix.warehous.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class BasePopuWindow_ViewBinding implements Unbinder {
  private BasePopuWindow target;

  private View view7f090506;

  public BasePopuWindow_ViewBinding(final BasePopuWindow target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_load = Utils.findOptionalViewAsType(source, R.id.v_load, "field 'v_load'", Loading.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onCancle'");
    view7f090506 = view;
    // The debouncing listener drops clicks that arrive while a previous click is still being
    // handled, so onCancle runs once per rapid burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancle();
      }
    });
  }

  @Override
  public void unbind() {
    BasePopuWindow target = this.target;
    // A second unbind throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.v_load = null;

    view7f090506.setOnClickListener(null);
    view7f090506 = null;
  }
}

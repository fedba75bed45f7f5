/*
 * Connects BillTableEntryColumn's views and click handlers. The constructor looks up tv_title and
 * gv_grid, then attaches debounced click listeners to tv_ok and tv_cancle that call onOK and
 * onCancel. If any of these ids is missing from the source view, the lookup throws. unbind nulls
 * the fields and detaches the listeners.
 */
package com.renvanix.warehous.modules.program.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class BillTableEntryColumn_ViewBinding implements Unbinder {
  private BillTableEntryColumn target;

  private View tvOkView;
  private View tvCancelView;

  @UiThread
  public BillTableEntryColumn_ViewBinding(final BillTableEntryColumn target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.gv_grid = Utils.findRequiredViewAsType(source, R.id.gv_grid, "field 'gv_grid'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOK'");
    tvOkView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run onOK twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOK();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onCancel'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillTableEntryColumn target = this.target;
    // target is cleared first, so a second unbind throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.gv_grid = null;

    // Listeners are detached before the view references are dropped, so the views no longer hold
    // the target.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}

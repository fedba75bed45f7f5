/*
 * Connects DrivingExpensesParameterPopupWindow's list and buttons on top of the base popup
 * binding. The constructor lets the base class bind first, then looks up rv_list and attaches
 * debounced click listeners to tv_cancel and tv_ok that call onCancel and onOk. unbind clears
 * these references, throws if run a second time, and finishes with the base unbind.
 */
package com.renvanix.warehous.modules.program.widget;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.widget.BasePopupWindowWithMask_ViewBinding;

public class DrivingExpensesParameterPopupWindow_ViewBinding extends BasePopupWindowWithMask_ViewBinding {
  private DrivingExpensesParameterPopupWindow target;

  private View tvCancelView;
  private View tvOkView;

  @UiThread
  public DrivingExpensesParameterPopupWindow_ViewBinding(final DrivingExpensesParameterPopupWindow target,
      View source) {
    // The base bindings are made first, so the base popup's views exist before this subclass's
    // views are looked up.
    super(target, source);

    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOk'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk();
      }
    });
  }

  @Override
  public void unbind() {
    DrivingExpensesParameterPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;

    // The base unbind runs last, after this class's own references are cleared.
    super.unbind();
  }
}

/*
 * Fills ReceiptAddFragment's three input fields from the given view and connects the next button
 * to onNext through a debouncing click listener. unbind nulls those fields, detaches the listener
 * and throws if called twice.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.add;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class ReceiptAddFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReceiptAddFragment target;

  private View btNextView;

  @UiThread
  public ReceiptAddFragment_ViewBinding(final ReceiptAddFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.civTime = Utils.findRequiredViewAsType(source, R.id.civ_time, "field 'civTime'", CustomInputView.class);
    target.civName = Utils.findRequiredViewAsType(source, R.id.civ_name, "field 'civName'", CustomInputView.class);
    target.civRemark = Utils.findRequiredViewAsType(source, R.id.civ_remark, "field 'civRemark'", CustomInputView.class);
    // Throws if bt_next is missing. The button is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onNext'");
    btNextView = view;
    // DebouncingOnClickListener ignores a click that closely follows one it has just handled, so a
    // double tap on next posts the map once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    ReceiptAddFragment target = this.target;
    // A second unbind fails fast instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civTime = null;
    target.civName = null;
    target.civRemark = null;

    // Removing the listener stops a late click from calling onNext on a fragment whose input
    // fields are null.
    btNextView.setOnClickListener(null);
    btNextView = null;

    super.unbind();
  }
}

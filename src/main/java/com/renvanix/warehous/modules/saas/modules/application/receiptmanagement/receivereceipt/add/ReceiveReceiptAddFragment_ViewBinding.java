/*
 * Binds the receipt form's three input views and its next button to ReceiveReceiptAddFragment
 * fields and methods, and undoes this in unbind. The constructor looks up each view by id in
 * source, where a missing view fails at once. Clicks on bt_next go to onNext through a debouncing
 * listener, which drops rapid repeat clicks.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt.add;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class ReceiveReceiptAddFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReceiveReceiptAddFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View btNextView;

  public ReceiveReceiptAddFragment_ViewBinding(final ReceiveReceiptAddFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.civTime = Utils.findRequiredViewAsType(source, R.id.civ_time, "field 'civTime'", CustomInputView.class);
    target.civName = Utils.findRequiredViewAsType(source, R.id.civ_name, "field 'civName'", CustomInputView.class);
    target.civRemark = Utils.findRequiredViewAsType(source, R.id.civ_remark, "field 'civRemark'", CustomInputView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onNext'");
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveReceiptAddFragment target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civTime = null;
    target.civName = null;
    target.civRemark = null;

    // Removing the listener drops the anonymous class that holds target, so the button no longer
    // refers to the fragment.
    btNextView.setOnClickListener(null);
    btNextView = null;

    super.unbind();
  }
}

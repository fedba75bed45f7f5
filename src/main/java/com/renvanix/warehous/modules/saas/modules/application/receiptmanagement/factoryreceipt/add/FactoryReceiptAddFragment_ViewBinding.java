/*
 * Butter Knife binding for the receipt-add fragment. It looks up the time, name and remark inputs
 * in the inflated layout and assigns them to the fragment's fields. It also routes clicks on the
 * next button to onNext through a debouncing listener. unbind undoes this, then calls the base
 * class's unbind.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt.add;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class FactoryReceiptAddFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FactoryReceiptAddFragment target;

  private View btNextView;

  @UiThread
  public FactoryReceiptAddFragment_ViewBinding(final FactoryReceiptAddFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.civTime = Utils.findRequiredViewAsType(source, R.id.civ_time, "field 'civTime'", CustomInputView.class);
    target.civName = Utils.findRequiredViewAsType(source, R.id.civ_name, "field 'civName'", CustomInputView.class);
    target.civRemark = Utils.findRequiredViewAsType(source, R.id.civ_remark, "field 'civRemark'", CustomInputView.class);
    View view;
    // The button is not a field on the fragment. The binding keeps it only so unbind can detach
    // its listener.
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
    FactoryReceiptAddFragment target = this.target;
    // target is set to null before anything else, so a second call to unbind throws instead of
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civTime = null;
    target.civName = null;
    target.civRemark = null;

    btNextView.setOnClickListener(null);
    btNextView = null;

    super.unbind();
  }
}

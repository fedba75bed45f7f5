/*
 * Looks up SignBatchActivity's views by id in the layout, stores them in its fields, and wires two
 * click handlers: the bt_ok button calls onSubmitData and the ll_pay_check container calls
 * clickCheckPay. The one-argument constructor uses the window's decor view as the root to search.
 * unbind reverses this by nulling the fields and detaching both listeners, and it may run only
 * once.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signbatch;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class SignBatchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SignBatchActivity target;

  /**
   * Kept so unbind can remove the listeners. ll_pay_check has no field in the activity, so this is
   * its only reference.
   */
  private View btOkView;

  private View llPayCheckView;

  public SignBatchActivity_ViewBinding(SignBatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignBatchActivity_ViewBinding(final SignBatchActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must contain every one of these ids.
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_carry = Utils.findRequiredViewAsType(source, R.id.tv_carry, "field 'tv_carry'", TextView.class);
    target.tv_fcod = Utils.findRequiredViewAsType(source, R.id.tv_fcod, "field 'tv_fcod'", TextView.class);
    target.tv_pay_check = Utils.findRequiredViewAsType(source, R.id.tv_pay_check, "field 'tv_pay_check'", TextView.class);
    target.iv_pay_check = Utils.findRequiredViewAsType(source, R.id.iv_pay_check, "field 'iv_pay_check'", ImageView.class);
    target.civName = Utils.findRequiredViewAsType(source, R.id.civ_name, "field 'civName'", CustomInputView.class);
    target.civCarno = Utils.findRequiredViewAsType(source, R.id.civ_carno, "field 'civCarno'", CustomInputView.class);
    target.civPhone = Utils.findRequiredViewAsType(source, R.id.civ_phone, "field 'civPhone'", CustomInputView.class);
    target.civRemake = Utils.findRequiredViewAsType(source, R.id.civ_remake, "field 'civRemake'", CustomInputView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onSubmitData'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    // The debouncing listener ignores a click that follows another in the same frame, so a quick
    // double tap on OK opens one confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitData();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_check, "method 'clickCheckPay'");
    llPayCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckPay();
      }
    });
  }

  @Override
  public void unbind() {
    SignBatchActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_total = null;
    target.tv_carry = null;
    target.tv_fcod = null;
    target.tv_pay_check = null;
    target.iv_pay_check = null;
    target.civName = null;
    target.civCarno = null;
    target.civPhone = null;
    target.civRemake = null;
    target.btOk = null;

    btOkView.setOnClickListener(null);
    btOkView = null;
    llPayCheckView.setOnClickListener(null);
    llPayCheckView = null;

    // The base class clears its own bindings last, after this class's fields and listeners.
    super.unbind();
  }
}

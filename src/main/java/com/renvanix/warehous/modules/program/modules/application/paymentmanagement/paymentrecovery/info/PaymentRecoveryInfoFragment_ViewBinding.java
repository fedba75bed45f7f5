/*
 * Binds the ten CustomInputView fields of PaymentRecoveryInfoFragment to their views in the layout
 * and wires the save button to onSave. The constructor binds the parent's views first and then
 * looks up each required view here. unbind undoes this in reverse: it clears the fields, removes
 * the click listener and then calls the parent's unbind.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class PaymentRecoveryInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentRecoveryInfoFragment target;

  private View btSave;

  /**
   * Runs before the fragment's init, which needs these fields to be non-null.
   */
  public PaymentRecoveryInfoFragment_ViewBinding(final PaymentRecoveryInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the layout lacks the id or the view is not a CustomInputView, and the
    // message names the field that needed it.
    target.civRecoveryMoney = Utils.findRequiredViewAsType(source, R.id.civ_recovery_money, "field 'civRecoveryMoney'", CustomInputView.class);
    target.civVotes = Utils.findRequiredViewAsType(source, R.id.civ_votes, "field 'civVotes'", CustomInputView.class);
    target.civReceiveTime = Utils.findRequiredViewAsType(source, R.id.civ_receive_time, "field 'civReceiveTime'", CustomInputView.class);
    target.civFundType = Utils.findRequiredViewAsType(source, R.id.civ_fund_type, "field 'civFundType'", CustomInputView.class);
    target.civDirection = Utils.findRequiredViewAsType(source, R.id.civ_direction, "field 'civDirection'", CustomInputView.class);
    target.civAccountCategory = Utils.findRequiredViewAsType(source, R.id.civ_account_category, "field 'civAccountCategory'", CustomInputView.class);
    target.civReceiptNumber = Utils.findRequiredViewAsType(source, R.id.civ_receipt_number, "field 'civReceiptNumber'", CustomInputView.class);
    target.civInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.civ_invoice_number, "field 'civInvoiceNumber'", CustomInputView.class);
    target.civCheckNumber = Utils.findRequiredViewAsType(source, R.id.civ_check_number, "field 'civCheckNumber'", CustomInputView.class);
    target.civAbstract = Utils.findRequiredViewAsType(source, R.id.civ_abstract, "field 'civAbstract'", CustomInputView.class);
    View view = Utils.findRequiredView(source, R.id.bt_save, "method 'onSave'");
    btSave = view;
    // The debounced listener lets rapid taps on save reach onSave only once, so the same map is
    // not submitted twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentRecoveryInfoFragment target = this.target;
    // A repeated unbind throws here, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civRecoveryMoney = null;
    target.civVotes = null;
    target.civReceiveTime = null;
    target.civFundType = null;
    target.civDirection = null;
    target.civAccountCategory = null;
    target.civReceiptNumber = null;
    target.civInvoiceNumber = null;
    target.civCheckNumber = null;
    target.civAbstract = null;

    // The listener refers to the fragment, so it is detached here before the button reference is
    // dropped.
    btSave.setOnClickListener(null);
    btSave = null;

    // The parent's bindings are released after this class has cleared its own fields.
    super.unbind();
  }
}

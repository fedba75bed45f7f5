/*
 * Binds the views of a payment receipt info layout onto the matching fields of a
 * PaymentReceiptInfoFragment and routes the save button to its onSave method. The constructor
 * looks up each required view in the source view and stores it on the fragment, with the parent
 * binding handled first through super. unbind reverses this: it nulls every bound field, detaches
 * the save listener and then lets the parent release its own bindings.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.info;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class PaymentReceiptInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment whose fields receive the views; set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private PaymentReceiptInfoFragment target;

  /**
   * Kept so that unbind can remove the click listener it installed on this button.
   */
  private View btSave;

  public PaymentReceiptInfoFragment_ViewBinding(final PaymentReceiptInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    // The money and date fields are looked up as TextView, while the payee, remark, fund type and
    // account category fields are looked up as CustomInputView.
    target.civSourceMoney = Utils.findRequiredViewAsType(source, R.id.civ_source_money, "field 'civSourceMoney'", TextView.class);
    target.civChangeMoney = Utils.findRequiredViewAsType(source, R.id.civ_change_money, "field 'civChangeMoney'", TextView.class);
    target.civServiceCharge = Utils.findRequiredViewAsType(source, R.id.civ_service_charge, "field 'civServiceCharge'", TextView.class);
    target.civLessFreight = Utils.findRequiredViewAsType(source, R.id.civ_less_freight, "field 'civLessFreight'", TextView.class);
    target.civPaidIn = Utils.findRequiredViewAsType(source, R.id.civ_paid_in, "field 'civPaidIn'", TextView.class);
    target.civPayDate = Utils.findRequiredViewAsType(source, R.id.civ_pay_date, "field 'civPayDate'", TextView.class);
    target.civPayee = Utils.findRequiredViewAsType(source, R.id.civ_payee, "field 'civPayee'", CustomInputView.class);
    target.civPayeeIdcard = Utils.findRequiredViewAsType(source, R.id.civ_payee_idcard, "field 'civPayeeIdcard'", CustomInputView.class);
    target.civPayeePhone = Utils.findRequiredViewAsType(source, R.id.civ_payee_phone, "field 'civPayeePhone'", CustomInputView.class);
    target.civInputPayTime = Utils.findRequiredViewAsType(source, R.id.civ_input_pay_time, "field 'civInputPayTime'", CustomInputView.class);
    target.civRemark = Utils.findRequiredViewAsType(source, R.id.civ_remark, "field 'civRemark'", CustomInputView.class);
    target.civFundType = Utils.findRequiredViewAsType(source, R.id.civ_fund_type, "field 'civFundType'", CustomInputView.class);
    target.civAccountCategory = Utils.findRequiredViewAsType(source, R.id.civ_account_category, "field 'civAccountCategory'", CustomInputView.class);
    // A missing bt_save view makes this lookup fail, and the message names onSave as the method
    // that needed it.
    View view = Utils.findRequiredView(source, R.id.bt_save, "method 'onSave'");
    btSave = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onSave only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentReceiptInfoFragment target = this.target;
    // Calling unbind twice fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civSourceMoney = null;
    target.civChangeMoney = null;
    target.civServiceCharge = null;
    target.civLessFreight = null;
    target.civPaidIn = null;
    target.civPayDate = null;
    target.civPayee = null;
    target.civPayeeIdcard = null;
    target.civPayeePhone = null;
    target.civInputPayTime = null;
    target.civRemark = null;
    target.civFundType = null;
    target.civAccountCategory = null;

    // The listener holds the fragment, so it is removed before the button reference is dropped.
    btSave.setOnClickListener(null);
    btSave = null;

    // The parent unbind runs last, after this class has released all of its own views.
    super.unbind();
  }
}

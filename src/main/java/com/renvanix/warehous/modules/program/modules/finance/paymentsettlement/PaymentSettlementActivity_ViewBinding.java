/*
 * Connects the activity to its layout. Each required view is found in the source view, cast, and
 * stored in the matching activity field. The date, type, expand row, select and submit controls
 * get click handlers that call the activity's methods, and the settlement type labels are loaded
 * from a string array resource. unbind undoes this by nulling the fields and removing the
 * listeners, and it may run only once.
 */
package com.renvanix.warehous.modules.program.modules.finance.paymentsettlement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class PaymentSettlementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentSettlementActivity target;

  private View tvDateView;
  private View tvTypeView;
  private View llDownHookView;
  private View btSelectBillView;
  private View btSubmitView;

  public PaymentSettlementActivity_ViewBinding(PaymentSettlementActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentSettlementActivity_ViewBinding(final PaymentSettlementActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout missing any of these views fails
    // at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onDate'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap opens one picker or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onPaymentType'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentType();
      }
    });
    // Views with no handler are fetched and cast in one step.
    target.ivDownHook = Utils.findRequiredViewAsType(source, R.id.iv_down_hook, "field 'ivDownHook'", ImageView.class);
    target.tvDownHook = Utils.findRequiredViewAsType(source, R.id.tv_down_hook, "field 'tvDownHook'", TextView.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
    target.civFundCategory = Utils.findRequiredViewAsType(source, R.id.civ_fund_category, "field 'civFundCategory'", CustomInputView.class);
    target.civSubject = Utils.findRequiredViewAsType(source, R.id.civ_subject, "field 'civSubject'", CustomInputView.class);
    target.civAbstract = Utils.findRequiredViewAsType(source, R.id.civ_abstract, "field 'civAbstract'", CustomInputView.class);
    target.civReceiptNumber = Utils.findRequiredViewAsType(source, R.id.civ_receipt_number, "field 'civReceiptNumber'", CustomInputView.class);
    target.civInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.civ_Invoice_number, "field 'civInvoiceNumber'", CustomInputView.class);
    target.civCheckNumber = Utils.findRequiredViewAsType(source, R.id.civ_check_number, "field 'civCheckNumber'", CustomInputView.class);
    target.espPanel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'espPanel'", ExcelSmarkPanel.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotalMoney'", TextView.class);
    // The expand row container is only clickable and has no activity field. Its reference is kept
    // here so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_down_hook, "method 'onNumber'");
    llDownHookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_select_bill, "method 'onSelectBill'");
    btSelectBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectBill();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onSubmit'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    // types is set after every view is bound. init indexes it directly: position 0 is the default
    // type and position 3 may be replaced from system settings.
    target.types = source.getContext().getResources().getStringArray(R.array.payment_settlement_type);
  }

  @Override
  public void unbind() {
    PaymentSettlementActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvType = null;
    target.ivDownHook = null;
    target.tvDownHook = null;
    target.llNumber = null;
    target.civFundCategory = null;
    target.civSubject = null;
    target.civAbstract = null;
    target.civReceiptNumber = null;
    target.civInvoiceNumber = null;
    target.civCheckNumber = null;
    target.espPanel = null;
    target.tvSize = null;
    target.tvTotalMoney = null;

    // Removing the listeners stops these views from calling back into the released activity.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    llDownHookView.setOnClickListener(null);
    llDownHookView = null;
    btSelectBillView.setOnClickListener(null);
    btSelectBillView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;

    super.unbind();
  }
}

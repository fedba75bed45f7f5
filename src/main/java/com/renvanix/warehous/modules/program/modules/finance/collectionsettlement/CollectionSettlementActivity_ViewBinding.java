/*
 * Connects CollectionSettlementActivity to its layout. The constructor looks up each required view
 * by id, stores it in the activity's fields, wires five click targets to the activity's handler
 * methods, and loads the payment label array. The activity's init reads payments and these views,
 * so binding must come first. unbind reverses this by nulling the fields and detaching the
 * listeners, and it may run only once.
 */
package com.renvanix.warehous.modules.program.modules.finance.collectionsettlement;

import android.content.res.Resources;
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

public class CollectionSettlementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CollectionSettlementActivity target;

  /**
   * Views that hold click listeners are kept so unbind can detach them.
   */
  private View dateView;
  private View paymentView;
  private View downHookView;
  private View selectBillView;
  private View submitView;

  public CollectionSettlementActivity_ViewBinding(CollectionSettlementActivity target) {
    // The window's decor view is used as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionSettlementActivity_ViewBinding(final CollectionSettlementActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails, citing the given field and method, when the id is absent from the
    // layout, so every id here must exist in the bound layout.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onDate'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    dateView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap opens only one
    // date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'tvPayment' and method 'onPaymentType'");
    target.tvPayment = Utils.castView(view, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentType();
      }
    });
    // Views without a click handler are only looked up, cast to their type and stored.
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
    // The whole ll_down_hook row triggers onNumber. The icon and label inside it are bound only as
    // fields.
    view = Utils.findRequiredView(source, R.id.ll_down_hook, "method 'onNumber'");
    downHookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_select_bill, "method 'onSelectBill'");
    selectBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectBill();
      }
    });
    // Debouncing matters most here, because each accepted click opens a confirmation dialog.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });

    Resources res = source.getContext().getResources();
    // payments is filled from resources during binding, which is what lets init read payments[0].
    target.payments = res.getStringArray(R.array.collection_settlement_payment);
  }

  @Override
  public void unbind() {
    CollectionSettlementActivity target = this.target;
    // Since target is nulled on the first call, a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvPayment = null;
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

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the activity.
    dateView.setOnClickListener(null);
    dateView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;
    downHookView.setOnClickListener(null);
    downHookView = null;
    selectBillView.setOnClickListener(null);
    selectBillView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // The base class's bindings are released after this class's own.
    super.unbind();
  }
}

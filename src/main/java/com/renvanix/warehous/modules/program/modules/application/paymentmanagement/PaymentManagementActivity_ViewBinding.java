/*
 * Binds PaymentManagementActivity's fields. The constructors look up the RecyclerView under the
 * given root and copy seven string resources into the activity's string fields. unbind clears the
 * view reference and then defers to the base binding.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class PaymentManagementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentManagementActivity target;

  public PaymentManagementActivity_ViewBinding(PaymentManagementActivity target) {
    // This constructor uses the window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentManagementActivity_ViewBinding(PaymentManagementActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if no view with rv_list exists or if it is not a RecyclerView,
    // so a layout change breaks binding at once.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.paymentRecovery = res.getString(R.string.app_payment_recovery);
    target.paymentRemit = res.getString(R.string.app_payment_remit);
    target.paymentAccount = res.getString(R.string.app_payment_account);
    target.paymentGoods = res.getString(R.string.app_payment_goods);
    target.paymentConfirmation = res.getString(R.string.app_payment_confirmation);
    target.paymentSummary = res.getString(R.string.app_payment_summary);
    target.fileName = res.getString(R.string.file_program_payment);
  }

  @Override
  public void unbind() {
    PaymentManagementActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view reference is cleared; the string fields keep their values.
    target.rvList = null;

    super.unbind();
  }
}

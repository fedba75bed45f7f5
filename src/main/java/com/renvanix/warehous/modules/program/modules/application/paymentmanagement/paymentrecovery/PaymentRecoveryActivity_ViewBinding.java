/*
 * Binds PaymentRecoveryActivity's three tab radio buttons and its pager from a root view, sends
 * each button's clicks to tabSelect, and loads three string resources into the recovery_* fields.
 * The constructor must finish before the activity's init runs, since init reads these fields and
 * buttons. unbind undoes all of this once and fails on a second call.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class PaymentRecoveryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentRecoveryActivity target;

  private View rbAddView;
  private View rbDetailsView;
  private View rbRecordView;

  public PaymentRecoveryActivity_ViewBinding(PaymentRecoveryActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentRecoveryActivity_ViewBinding(final PaymentRecoveryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so rb_add, rb_details,
    // rb_record and viewpage must all exist.
    view = Utils.findRequiredView(source, R.id.rb_add, "field 'rbAdd' and method 'tabSelect'");
    target.rbAdd = Utils.castView(view, R.id.rb_add, "field 'rbAdd'", RadioButton.class);
    rbAddView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a fast double tap calls tabSelect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_details, "field 'rbDetails' and method 'tabSelect'");
    target.rbDetails = Utils.castView(view, R.id.rb_details, "field 'rbDetails'", RadioButton.class);
    rbDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_record, "field 'rbRecord' and method 'tabSelect'");
    target.rbRecord = Utils.castView(view, R.id.rb_record, "field 'rbRecord'", RadioButton.class);
    rbRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabSelect(p0);
      }
    });
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // These become the pager page titles in init, not the radio button labels.
    target.recovery_stock = res.getString(R.string.payment_recovery_stock);
    target.recovery_info = res.getString(R.string.payment_recovery_info);
    target.recovery_record = res.getString(R.string.payment_recovery_record);
  }

  @Override
  public void unbind() {
    PaymentRecoveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind hits the IllegalStateException above.
    this.target = null;

    target.rbAdd = null;
    target.rbDetails = null;
    target.rbRecord = null;
    target.viewpage = null;

    // The listeners are removed so the views stop holding the activity.
    rbAddView.setOnClickListener(null);
    rbAddView = null;
    rbDetailsView.setOnClickListener(null);
    rbDetailsView = null;
    rbRecordView.setOnClickListener(null);
    rbRecordView = null;
    super.unbind();
  }
}

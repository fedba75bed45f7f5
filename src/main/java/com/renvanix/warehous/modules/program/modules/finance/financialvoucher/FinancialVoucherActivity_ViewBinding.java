/*
 * Binds FinancialVoucherActivity's views by id and wires its click handlers, then undoes both on
 * unbind. The constructor looks up each required view in the source, assigns the activity's fields
 * and routes clicks on the date, direction, fund type and submit views to the matching activity
 * methods. The clickable views are kept in fields so unbind can clear their listeners; unbind also
 * nulls the activity fields and may be called only once.
 */
package com.renvanix.warehous.modules.program.modules.finance.financialvoucher;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class FinancialVoucherActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FinancialVoucherActivity target;

  private View tvDateView;
  private View tvDirectionView;
  private View tvFundCategoryView;
  private View btSubmitView;

  @UiThread
  public FinancialVoucherActivity_ViewBinding(FinancialVoucherActivity target) {
    // Without an explicit source, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialVoucherActivity_ViewBinding(final FinancialVoucherActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view makes the required lookup throw, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onDate'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // Debounced listeners drop rapid repeat taps, so a double tap on submit does not open two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_direction, "field 'tvDirection' and method 'onDirection'");
    target.tvDirection = Utils.castView(view, R.id.tv_direction, "field 'tvDirection'", TextView.class);
    tvDirectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDirection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fund_category, "field 'tvFundCategory' and method 'onFundCategory'");
    target.tvFundCategory = Utils.castView(view, R.id.tv_fund_category, "field 'tvFundCategory'", TextView.class);
    tvFundCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFundCategory();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // The submit button has no field on the activity, only a click handler.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onSubmit'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    FinancialVoucherActivity target = this.target;
    // A second unbind fails at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvDirection = null;
    target.tvFundCategory = null;
    target.rvList = null;
    target.tvTotal = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvDirectionView.setOnClickListener(null);
    tvDirectionView = null;
    tvFundCategoryView.setOnClickListener(null);
    tvFundCategoryView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;

    // Base bindings are released last, after this class's own.
    super.unbind();
  }
}

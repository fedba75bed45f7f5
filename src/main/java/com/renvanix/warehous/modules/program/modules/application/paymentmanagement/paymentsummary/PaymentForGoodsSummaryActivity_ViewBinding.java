/*
 * Butter Knife binding for the summary activity. After the base binding, the constructor looks up
 * three required views in the source view and copies three string arrays and two colors from
 * resources onto the activity's fields. unbind nulls only the view fields and then delegates to
 * the base binding.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentsummary;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;

public class PaymentForGoodsSummaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentForGoodsSummaryActivity target;

  public PaymentForGoodsSummaryActivity_ViewBinding(PaymentForGoodsSummaryActivity target) {
    // The one-argument form binds against the window's decor view, so the content view must
    // already be set or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentForGoodsSummaryActivity_ViewBinding(PaymentForGoodsSummaryActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is what that error reports.
    target.vFilter = Utils.findRequiredViewAsType(source, R.id.v_filter, "field 'vFilter'", FilterSelect.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.dateTypes = res.getStringArray(R.array.payment_recovery_date_type);
    target.times = res.getStringArray(R.array.bill_filter_time);
    target.status = res.getStringArray(R.array.payment_recovery_status);
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
    target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
  }

  @Override
  public void unbind() {
    PaymentForGoodsSummaryActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The arrays and colors stay on the activity; only view references are dropped.
    target.vFilter = null;
    target.rvList = null;
    target.smartRefresh = null;

    super.unbind();
  }
}

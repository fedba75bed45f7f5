/*
 * Binds ReceiptSummaryActivity to its layout: the constructor finds the three required views by id
 * and fills the two string-array fields from resources, and unbind clears the view fields again.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receiptsummary;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;

/**
 * 回单汇总
 */
public class ReceiptSummaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReceiptSummaryActivity target;

  public ReceiptSummaryActivity_ViewBinding(ReceiptSummaryActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiptSummaryActivity_ViewBinding(ReceiptSummaryActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.filterSelectTop = Utils.findRequiredViewAsType(source, R.id.filter_select_top, "field 'filterSelectTop'", FilterSelect.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // These resource arrays are left in place by unbind; only the view fields are cleared.
    target.timeList = res.getStringArray(R.array.filter_time);
      target.timeType = res.getStringArray(R.array.receipt_time_type);
  }

  @Override
  public void unbind() {
    ReceiptSummaryActivity target = this.target;
    // target is nulled right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterSelectTop = null;
    target.rvList = null;
    target.smartRefresh = null;

    super.unbind();
  }
}

/*
 * Binds PayAccountActivity's views and resources with ButterKnife. The constructor finds
 * filter_select and esp_panel, failing if either is missing or has another type, and loads the
 * three string arrays that setUpData turns into filter lists. unbind clears the view fields
 * exactly once.
 */
package com.renvanix.warehous.modules.saas.modules.application.payaccount;

import android.content.res.Resources;
import android.view.View;

import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;

public class PayAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayAccountActivity target;

  public PayAccountActivity_ViewBinding(PayAccountActivity target) {
    // With no root view given, the window's decor view is used as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PayAccountActivity_ViewBinding(PayAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
    target.esp_panel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'esp_panel'", ExcelSmarkPanel.class);

    Resources res = source.getContext().getResources();
    // Resources are read from the source view's context. These arrays are not cleared in unbind,
    // unlike the two view fields.
    target.timeList = res.getStringArray(R.array.bill_filter_time);
    target.typeArray = res.getStringArray(R.array.saas_payaccount_type);
    target.statusArray = res.getStringArray(R.array.saas_payaccount_status);
  }

  @Override
  public void unbind() {
    PayAccountActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterSelect = null;
    target.esp_panel = null;

    super.unbind();
  }
}

/*
 * Binds CarProfitActivity's views and resources with ButterKnife: the filter bar and the table
 * panel are looked up by id, and timeList is loaded from a string-array resource. unbind clears
 * the view fields and then lets the base binding clean up.
 */
package com.renvanix.warehous.modules.saas.modules.application.carprofit;

import android.content.res.Resources;
import android.view.View;

import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;

public class CarProfitActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CarProfitActivity target;

  public CarProfitActivity_ViewBinding(CarProfitActivity target) {
    // With no explicit root, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CarProfitActivity_ViewBinding(CarProfitActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type.
    target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
    target.esp_panel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'esp_panel'", ExcelSmarkPanel.class);

    Resources res = source.getContext().getResources();
    target.timeList = res.getStringArray(R.array.bill_filter_time);
  }

  @Override
  public void unbind() {
    CarProfitActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterSelect = null;
    target.esp_panel = null;

    super.unbind();
  }
}

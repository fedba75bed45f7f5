/*
 * Binds the activity's filter bar, data panel and two string arrays from the layout and resources
 * using ButterKnife, and clears the view fields on unbind. The base binding runs first in both
 * directions.
 */
package com.renvanix.warehous.modules.program.modules.application.carrierverify;

import android.content.res.Resources;
import android.view.View;

import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;

public class CarrierVerifyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CarrierVerifyActivity target;

  public CarrierVerifyActivity_ViewBinding(CarrierVerifyActivity target) {
    // With no view given, binding searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CarrierVerifyActivity_ViewBinding(CarrierVerifyActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has another type, naming the field in
    // its message.
    target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
    target.esp_panel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'esp_panel'", ExcelSmarkPanel.class);

    Resources res = source.getContext().getResources();
    target.timeList = res.getStringArray(R.array.bill_filter_time_new);
    target.typeList = res.getStringArray(R.array.carrier_type);
  }

  @Override
  public void unbind() {
    CarrierVerifyActivity target = this.target;
    // A second unbind is rejected, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterSelect = null;
    target.esp_panel = null;

    super.unbind();
  }
}

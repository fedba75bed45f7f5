/*
 * Binds and releases the activity's views for ButterKnife. The one-argument constructor looks
 * views up under the window's decor view. The base class binds its own fields first, then
 * esp_panel is set from R.id.esp_panel, failing if that view is absent or of another type.
 */
package com.renvanix.warehous.modules.program.modules.application.carrierverify.entry;

import android.view.View;

import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class CarrierVerifyEntryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CarrierVerifyEntryActivity target;

  public CarrierVerifyEntryActivity_ViewBinding(CarrierVerifyEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarrierVerifyEntryActivity_ViewBinding(CarrierVerifyEntryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.esp_panel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'esp_panel'", ExcelSmarkPanel.class);
  }

  @Override
  public void unbind() {
    CarrierVerifyEntryActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.esp_panel = null;

    super.unbind();
  }
}

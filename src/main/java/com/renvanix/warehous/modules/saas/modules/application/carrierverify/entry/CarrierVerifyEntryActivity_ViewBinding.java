/*
 * Binds the panel view with id esp_panel into the activity after the base binding runs, and clears
 * it again on unbind.
 */
package com.renvanix.warehous.modules.saas.modules.application.carrierverify.entry;

import android.view.View;

import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class CarrierVerifyEntryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CarrierVerifyEntryActivity target;

  public CarrierVerifyEntryActivity_ViewBinding(CarrierVerifyEntryActivity target) {
    // With no explicit root view, lookups start from the window's decor view.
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
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.esp_panel = null;

    // This class's fields are cleared before the base class clears its own.
    super.unbind();
  }
}

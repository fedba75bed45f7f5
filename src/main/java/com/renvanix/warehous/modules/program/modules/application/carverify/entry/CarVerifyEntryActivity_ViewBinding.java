/*
 * ButterKnife binding for CarVerifyEntryActivity. It looks up esp_panel in the window's decor
 * view, or in a given root view, and on unbind clears the field before the base class bindings.
 */
package com.renvanix.warehous.modules.program.modules.application.carverify.entry;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class CarVerifyEntryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CarVerifyEntryActivity target;

  @UiThread
  public CarVerifyEntryActivity_ViewBinding(CarVerifyEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarVerifyEntryActivity_ViewBinding(CarVerifyEntryActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, so the layout must
    // contain an ExcelSmarkPanel with id esp_panel.
    target.esp_panel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'esp_panel'", ExcelSmarkPanel.class);
  }

  @Override
  public void unbind() {
    CarVerifyEntryActivity target = this.target;
    // A second unbind fails here, because the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.esp_panel = null;

    super.unbind();
  }
}

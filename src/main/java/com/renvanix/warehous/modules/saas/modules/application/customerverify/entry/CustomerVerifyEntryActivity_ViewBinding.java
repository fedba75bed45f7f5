/*
 * ButterKnife binding that sets the activity's esp_panel from the view with id esp_panel, looked
 * up under the window's decor view by default. findRequiredViewAsType throws if that view is
 * missing or of another type. unbind clears the field, drops the target and then unbinds the base
 * class. A second unbind throws IllegalStateException.
 */
package com.renvanix.warehous.modules.saas.modules.application.customerverify.entry;

import android.view.View;

import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class CustomerVerifyEntryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CustomerVerifyEntryActivity target;

  public CustomerVerifyEntryActivity_ViewBinding(CustomerVerifyEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerVerifyEntryActivity_ViewBinding(CustomerVerifyEntryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.esp_panel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'esp_panel'", ExcelSmarkPanel.class);
  }

  @Override
  public void unbind() {
    CustomerVerifyEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.esp_panel = null;

    super.unbind();
  }
}

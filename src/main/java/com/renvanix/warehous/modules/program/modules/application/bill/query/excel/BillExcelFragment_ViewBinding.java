/*
 * Binds the fragment's espPanel field to the view with id esp_panel on construction and clears it
 * on unbind, chaining to the base binding for the rest.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.query.excel;

import android.view.View;

import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class BillExcelFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BillExcelFragment target;

  public BillExcelFragment_ViewBinding(BillExcelFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no such view or it is not an ExcelSmarkPanel, so setup code can use
    // espPanel directly.
    target.espPanel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'espPanel'", ExcelSmarkPanel.class);
  }

  @Override
  public void unbind() {
    BillExcelFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.espPanel = null;

    super.unbind();
  }
}

/*
 * Binds the fragment's spreadsheet panel to the view with id esp_panel, failing at bind time if
 * that view is missing or has another type. unbind clears the field so the fragment stops holding
 * the view.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.excel;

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

    target.espPanel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'espPanel'", ExcelSmarkPanel.class);
  }

  @Override
  public void unbind() {
    BillExcelFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.espPanel = null;

    super.unbind();
  }
}

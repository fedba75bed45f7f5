/*
 * Connects BillExcelFragment to its layout: the constructor looks up R.id.esp_panel and stores it
 * in espPanel, failing if that view is absent or not an ExcelSmarkPanel, and unbind clears the
 * field and the stored target, throwing on a second call.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.query.excel;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.espPanel = null;

    super.unbind();
  }
}

/*
 * Binds CapitalTotalFragment's views and resources to an inflated layout and clears them again.
 * The constructor runs the base binding first, then looks up filterSelect and esp_panel by id,
 * failing if either is missing or has the wrong type, and loads timeList from a string array.
 * unbind nulls the stored target, clears the two view fields and then runs the base unbind.
 */
package com.renvanix.warehous.modules.program.modules.application.capital.total;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;

public class CapitalTotalFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CapitalTotalFragment target;

  public CapitalTotalFragment_ViewBinding(CapitalTotalFragment target, View source) {
    super(target, source);

    this.target = target;

    target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
    target.esp_panel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'esp_panel'", ExcelSmarkPanel.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.timeList = res.getStringArray(R.array.bill_filter_time_new);
  }

  @Override
  public void unbind() {
    CapitalTotalFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterSelect = null;
    target.esp_panel = null;

    super.unbind();
  }
}

/*
 * ButterKnife binding for CapitalEntryFragment. The constructor finds the filter bar and the table
 * panel by id in the source view, and loads the period and type string arrays onto the fragment;
 * init reads all of these. unbind clears only the two view fields and may run once, because a
 * second call throws.
 */
package com.renvanix.warehous.modules.program.modules.application.capital.entry;

import android.content.res.Resources;
import android.view.View;

import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;

public class CapitalEntryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CapitalEntryFragment target;

  public CapitalEntryFragment_ViewBinding(CapitalEntryFragment target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw if the layout lacks the id or the view has another type.
    target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
    target.esp_panel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'esp_panel'", ExcelSmarkPanel.class);

    Resources res = source.getContext().getResources();
    target.timeList = res.getStringArray(R.array.bill_filter_time_new);
    target.typeList = res.getStringArray(R.array.capital_type);

  }

  @Override
  public void unbind() {
    CapitalEntryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterSelect = null;
    target.esp_panel = null;

    super.unbind();
  }
}

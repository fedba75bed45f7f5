/*
 * Binds TurnOverEntryFragment to its inflated view. It finds the filter bar and table panel by id,
 * checks their types, stores them, and loads the period labels from resources. unbind clears the
 * two views but leaves timeList set, and it may run only once.
 */
package com.renvanix.warehous.modules.program.modules.application.turnover.entry;

import android.content.Context;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;

public class TurnOverEntryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TurnOverEntryFragment target;

  @UiThread
  public TurnOverEntryFragment_ViewBinding(TurnOverEntryFragment target, View source) {
    super(target, source);

    this.target = target;

    target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
    target.esp_panel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'esp_panel'", ExcelSmarkPanel.class);
    Context context = source.getContext();
    // This array is loaded on each bind. init copies it into timeData, so later edits to timeData
    // never change it.
    target.timeList = context.getResources().getStringArray(R.array.bill_filter_time_new);
  }

  @Override
  public void unbind() {
    TurnOverEntryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterSelect = null;
    target.esp_panel = null;

    super.unbind();
  }
}

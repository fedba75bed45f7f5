/*
 * Looks up the filter bar, table panel and search bar by id in a source view and stores them on
 * the activity, along with the bill_filter_time string array; unbind nulls the three view fields
 * again.
 */
package com.renvanix.warehous.modules.program.modules.lookboard.costentry;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;

public class CostEntryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CostEntryActivity target;

  public CostEntryActivity_ViewBinding(CostEntryActivity target) {
    // Without an explicit source view, the window's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CostEntryActivity_ViewBinding(CostEntryActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the view is missing or of the wrong type, with the quoted
    // field name in its message.
    target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
    target.espPanel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'espPanel'", ExcelSmarkPanel.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.timeList = res.getStringArray(R.array.bill_filter_time);
  }

  @Override
  public void unbind() {
    CostEntryActivity target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterSelect = null;
    target.espPanel = null;
    target.searchBar = null;

    super.unbind();
  }
}

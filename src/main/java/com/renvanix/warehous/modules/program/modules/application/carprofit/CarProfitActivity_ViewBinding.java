/*
 * Binds the activity's filter bar, table panel and search bar from the layout, and loads the
 * time-filter labels from resources into timeList. unbind clears those view fields once.
 */
package com.renvanix.warehous.modules.program.modules.application.carprofit;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;

public class CarProfitActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CarProfitActivity target;

  public CarProfitActivity_ViewBinding(CarProfitActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CarProfitActivity_ViewBinding(CarProfitActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout change surfaces at binding time.
    target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
    target.esp_panel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'esp_panel'", ExcelSmarkPanel.class);
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // setUpView builds timeData from this array, so the binding has to run before it.
    target.timeList = res.getStringArray(R.array.bill_filter_time_new);
  }

  @Override
  public void unbind() {
    CarProfitActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from holding the views after unbind.
    target.filterSelect = null;
    target.esp_panel = null;
    target.vSearch = null;

    super.unbind();
  }
}

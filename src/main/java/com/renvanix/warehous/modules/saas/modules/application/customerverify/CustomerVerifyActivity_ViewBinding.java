/*
 * Binds the activity's filter bar and table panel by id and loads the time and customer-type label
 * arrays from resources, all in the constructor. The activity's setUpData depends on these fields
 * being filled. unbind nulls the two views, and a second call fails.
 */
package com.renvanix.warehous.modules.saas.modules.application.customerverify;

import android.content.res.Resources;
import android.view.View;

import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;

public class CustomerVerifyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CustomerVerifyActivity target;

  public CustomerVerifyActivity_ViewBinding(CustomerVerifyActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerVerifyActivity_ViewBinding(CustomerVerifyActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
    target.esp_panel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'esp_panel'", ExcelSmarkPanel.class);

    Resources res = source.getContext().getResources();
    // These arrays are the label sources the activity copies into its time and type lists.
    target.timeList = res.getStringArray(R.array.bill_filter_time);
    target.typeList = res.getStringArray(R.array.cutomer_type);


  }

  @Override
  public void unbind() {
    CustomerVerifyActivity target = this.target;
    // A second unbind fails fast instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are nulled; the string arrays stay on the activity.
    target.filterSelect = null;
    target.esp_panel = null;


    super.unbind();
  }
}

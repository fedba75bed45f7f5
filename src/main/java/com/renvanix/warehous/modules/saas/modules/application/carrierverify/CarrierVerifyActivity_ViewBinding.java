/*
 * Binds the filter bar and table views from the activity's layout, and loads timeList from the
 * bill_filter_time string array. The one-argument constructor binds against the window's decor
 * view. unbind clears the two views and throws IllegalStateException on a second call; timeList is
 * left as it is.
 */
package com.renvanix.warehous.modules.saas.modules.application.carrierverify;

import android.content.res.Resources;
import android.view.View;

import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;

/**
 * 承运商数据核查
 */
public class CarrierVerifyActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CarrierVerifyActivity target;

    public CarrierVerifyActivity_ViewBinding(CarrierVerifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CarrierVerifyActivity_ViewBinding(CarrierVerifyActivity target, View source) {
        super(target, source);

        this.target = target;

        target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
        target.esp_panel=  Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'esp_panel'", ExcelSmarkPanel.class);

        Resources res = source.getContext().getResources();
        // Loaded here so the period options exist before setUpData copies them.
        target.timeList = res.getStringArray(R.array.bill_filter_time);

    }

    @Override
    public void unbind() {
        CarrierVerifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.filterSelect = null;
        target.esp_panel=null;

        super.unbind();
    }
}

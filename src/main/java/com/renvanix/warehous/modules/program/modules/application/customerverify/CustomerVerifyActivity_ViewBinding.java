/*
 * Binds CustomerVerifyActivity's views and string arrays, and clears the view fields on unbind.
 * The one-argument constructor binds against the window's decor view. The two-argument one lets
 * the base binding run first, then looks up both views by id and loads three arrays from
 * resources.
 */
package com.renvanix.warehous.modules.program.modules.application.customerverify;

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
        this(target, target.getWindow().getDecorView());
    }

    public CustomerVerifyActivity_ViewBinding(CustomerVerifyActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType fails if the id is absent or the view has another type, and the
        // quoted field name appears in that error.
        target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
        target.esp_panel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'esp_panel'", ExcelSmarkPanel.class);
        Resources res = source.getContext().getResources();
        target.timeList = res.getStringArray(R.array.bill_filter_time_new);
        target.typeList = res.getStringArray(R.array.cutomer_type);
        target.paymentList = res.getStringArray(R.array.payments_no_empty);
    }

    @Override
    public void unbind() {
        CustomerVerifyActivity target = this.target;
        // Since the first call nulls target, a second unbind throws. Only the two view fields are
        // reset, so the string arrays stay on the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.filterSelect = null;
        target.esp_panel = null;
        super.unbind();
    }
}

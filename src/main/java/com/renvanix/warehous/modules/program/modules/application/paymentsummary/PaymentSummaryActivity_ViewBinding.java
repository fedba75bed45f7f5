/*
 * Binds a PaymentSummaryActivity's filter view, panel and two string arrays after the base binding
 * has run, and clears the views on unbind. The one-argument constructor searches the window's
 * decor view, and unbind may run only once per binding.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentsummary;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;

public class PaymentSummaryActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PaymentSummaryActivity target;

    @UiThread
    public PaymentSummaryActivity_ViewBinding(PaymentSummaryActivity target) {
        // Searches the whole window's decor view, so the activity's layout must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentSummaryActivity_ViewBinding(PaymentSummaryActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the quoted field in the message.
        target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
        target.esp_panel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'esp_panel'", ExcelSmarkPanel.class);
        Resources res = source.getContext().getResources();
        target.timeList = res.getStringArray(R.array.bill_filter_time_new);
        target.typeList = res.getStringArray(R.array.turn_type);
    }

    @Override
    public void unbind() {
        PaymentSummaryActivity target = this.target;
        // A second unbind throws, because target is set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterSelect = null;
        target.esp_panel = null;

        // The views are cleared before the base binding is released.
        super.unbind();
    }
}

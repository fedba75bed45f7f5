/*
 * Binds ReceiverPayActivity's filter bar, its table view and two string-array resources from a
 * root view, and clears the view fields again in unbind. The one-argument constructor uses the
 * window's decor view as the root. The arrays have to be loaded here, because setUpView copies
 * timeList and typeList.
 */
package com.renvanix.warehous.modules.program.modules.application.receiverpay;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;

public class ReceiverPayActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReceiverPayActivity target;

    public ReceiverPayActivity_ViewBinding(ReceiverPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReceiverPayActivity_ViewBinding(ReceiverPayActivity target, View source) {
        super(target, source);

        this.target = target;
        // Throws if the layout has no view with this id, or if that view has a different type.
        target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
        target.esp_panel = Utils.findRequiredViewAsType
                (source, R.id.esp_panel, "field 'esp_panel'", ExcelSmarkPanel.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.timeList = res.getStringArray(R.array.bill_filter_time_new);
        target.typeList = res.getStringArray(R.array.receiver_pay_type);
    }

    @Override
    public void unbind() {
        ReceiverPayActivity target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Only the views are cleared; the string arrays stay on the activity.
        target.filterSelect = null;
        target.esp_panel = null;
        super.unbind();
    }
}

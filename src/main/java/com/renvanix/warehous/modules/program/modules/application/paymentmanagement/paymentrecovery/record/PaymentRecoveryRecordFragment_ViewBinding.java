/*
 * Binds the fragment's filter bar, list and refresh layout from the inflated view with
 * ButterKnife. It also loads the date-type and time string arrays and two colours from resources.
 * Because these fields are set when binding happens, they are filled before the fragment's init
 * uses them.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.record;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;

public class PaymentRecoveryRecordFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PaymentRecoveryRecordFragment target;

    @UiThread
    public PaymentRecoveryRecordFragment_ViewBinding(PaymentRecoveryRecordFragment target,
                                                     View source) {
        super(target, source);
        this.target = target;

        // A required view that is missing from the layout, or is of another type, throws at bind
        // time instead of leaving a null field.
        target.vFilter = Utils.findRequiredViewAsType(source, R.id.v_filter, "field 'vFilter'", FilterSelect.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.dateTypes = res.getStringArray(R.array.payment_recovery_date_type);
        target.times = res.getStringArray(R.array.bill_filter_time_new);
        target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
        target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
    }

    @Override
    public void unbind() {
        PaymentRecoveryRecordFragment target = this.target;
        // A second unbind throws, because the target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the views are cleared. The string arrays and colours stay on the fragment.
        target.vFilter = null;
        target.rvList = null;
        target.smartRefresh = null;

        super.unbind();
    }
}

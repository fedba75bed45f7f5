/*
 * Butter Knife binding for the stock fragment. The constructor looks up each required view in the
 * inflated source and stores it on the fragment. It wires the two tab labels, the submit button
 * and the select-all label to fragment methods through debounced click listeners, and copies
 * string arrays and colors from resources. unbind reverses this and may run only once per binding.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.stock;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;

public class PaymentRecoveryStockFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PaymentRecoveryStockFragment target;

    /**
     * Clickable views kept so unbind can remove their listeners; each is assigned in the
     * constructor next to the matching target field.
     */
    private View view2131297504;
    private View view2131297887;
    private View view2131297706;
    private View view2131297814;

    /**
     * Every lookup is required: findRequiredView throws if an id is missing from source, and the
     * quoted strings only name the field or method in that error.
     */
    public PaymentRecoveryStockFragment_ViewBinding(final PaymentRecoveryStockFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.vFilter = Utils.findRequiredViewAsType(source, R.id.v_filter, "field 'vFilter'", FilterSelect.class);
        target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
        // Both tab labels route to the same onTabSelect, so the handler receives the clicked view
        // itself to work with.
        view = Utils.findRequiredView(source, R.id.tv_left_table, "field 'tvLeftTable' and method 'onTabSelect'");
        target.tvLeftTable = Utils.castView(view, R.id.tv_left_table, "field 'tvLeftTable'", TextView.class);
        view2131297706 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // fast double tap does not fire the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_table, "field 'tvRightTable' and method 'onTabSelect'");
        target.tvRightTable = Utils.castView(view, R.id.tv_right_table, "field 'tvRightTable'", TextView.class);
        view2131297814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabSelect(p0);
            }
        });
        target.rlSelectTab = Utils.findRequiredViewAsType(source, R.id.rl_select_tab, "field 'rlSelectTab'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        // The field is named btSubmit but bound to id tv_submit; castView checks that the view
        // really is a Button and fails otherwise.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'btSubmit' and method 'onNext'");
        target.btSubmit = Utils.castView(view, R.id.tv_submit, "field 'btSubmit'", Button.class);
        view2131297887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllSelect'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        view2131297504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to TextView for onAllSelect's parameter and
                // fails with a descriptive error if it is not one.
                target.onAllSelect(Utils.<TextView>castParam(p0, "doClick", 0, "onAllSelect", 0, TextView.class));
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);

        // Arrays and colors are copied onto the fragment at bind time, read from the source view's
        // context.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.dateTypes = res.getStringArray(R.array.payment_recovery_date_type);
        target.times = res.getStringArray(R.array.bill_filter_time_new);
        target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
        target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
    }

    @Override
    public void unbind() {
        PaymentRecoveryStockFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vFilter = null;
        target.vSearch = null;
        target.tvLeftTable = null;
        target.tvRightTable = null;
        target.rlSelectTab = null;
        target.rvList = null;
        target.smartRefresh = null;
        target.btSubmit = null;
        target.tvAll = null;
        target.llBottom = null;

        // Listeners are removed before the view references are dropped, because each anonymous
        // listener holds the fragment and would otherwise keep it reachable through the views.
        view2131297706.setOnClickListener(null);
        view2131297706 = null;
        view2131297814.setOnClickListener(null);
        view2131297814 = null;
        view2131297887.setOnClickListener(null);
        view2131297887 = null;
        view2131297504.setOnClickListener(null);
        view2131297504 = null;

        // Base class bindings are released last, after this class's own fields.
        super.unbind();
    }
}

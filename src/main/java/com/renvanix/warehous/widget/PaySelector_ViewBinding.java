/*
 * ButterKnife-style binder for PaySelector. It finds the amount and selector views and sends
 * clicks on the selector row to clickPaySelector through a debounced listener. Unbinding nulls the
 * found views and removes that listener, and a second unbind throws IllegalStateException.
 */
package com.renvanix.warehous.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class PaySelector_ViewBinding implements Unbinder {

    private PaySelector target;

    private View view2131296968;

    /**
     * The single-argument form searches the custom view itself for its children.
     */
    public PaySelector_ViewBinding(PaySelector target) {
        this(target, target);
    }

    public PaySelector_ViewBinding(PaySelector target, View view) {
        this.target = target;

        target.tv_amount_name= Utils.findRequiredViewAsType(view, R.id.tv_amount_name, "field 'tv_amount_name'", TextView.class);
        target.tv_amount= Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.tv_pay_selector= Utils.findRequiredViewAsType(view, R.id.tv_pay_selector, "field 'tv_pay_selector'", TextView.class);
        target.iv_pay_selector= Utils.findRequiredViewAsType(view, R.id.iv_pay_selector, "field 'iv_pay_selector'", ImageView.class);
        // The clickable row is a separate view from the bound text and image; the icon and label
        // only show the state.
        view2131296968= Utils.findRequiredView(view, R.id.ll_pay_selector, "method 'clickPaySelector'");
        view2131296968.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPaySelector();
            }
        });
    }

    @Override
    public void unbind() {
        PaySelector target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_amount_name = null;
        target.tv_amount = null;
        target.tv_pay_selector = null;
        target.iv_pay_selector = null;

        // Detaching the listener keeps a later click from calling into the unbound target.
        view2131296968.setOnClickListener(null);
        view2131296968 = null;
    }
}

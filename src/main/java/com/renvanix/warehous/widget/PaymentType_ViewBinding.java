/*
 * ButterKnife-style binder for PaymentType. It finds the payment grid and sends clicks on the
 * confirm and cancel views to onOK and onCancle through debounced listeners. Unbinding clears the
 * grid and both listeners.
 */
package com.renvanix.warehous.widget;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class PaymentType_ViewBinding implements Unbinder {

    private PaymentType target;

    /**
     * These fields hold the clicked views so unbind can detach their listeners later.
     */
    private View view2131297742;
    private View view2131297542;

    public PaymentType_ViewBinding(PaymentType target, View view) {
        this.target = target;

        target.gv_payment= Utils.findRequiredViewAsType(view, R.id.gv_payment, "field 'gv_payment'", GridView.class);
        view2131297742= Utils.findRequiredView(view, R.id.tv_ok, "method 'onOK'");
        view2131297742.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOK();
            }
        });
        view2131297542= Utils.findRequiredView(view, R.id.tv_cancle, "method 'onCancle'");
        view2131297542.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancle();
            }
        });
    }

    @Override
    public void unbind() {
        PaymentType target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes a second unbind throw IllegalStateException.
        this.target = null;

        target.gv_payment = null;

        // With the listeners removed, clicks after unbind cannot reach the popup.
        view2131297742.setOnClickListener(null);
        view2131297742 = null;
        view2131297542.setOnClickListener(null);
        view2131297542 = null;
    }
}

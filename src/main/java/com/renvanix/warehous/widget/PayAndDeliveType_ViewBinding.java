/*
 * ButterKnife-style binder for PayAndDeliveType. It finds the two grids and wires the confirm and
 * cancel views to onOK and onCancle through debounced listeners. Unbinding clears the grids and
 * detaches both listeners.
 */
package com.renvanix.warehous.widget;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class PayAndDeliveType_ViewBinding implements Unbinder {

    private PayAndDeliveType target;

    /**
     * The clickable views are kept so that unbind can remove their listeners later.
     */
    private View view2131297742;
    private View view2131297542;

    public PayAndDeliveType_ViewBinding(PayAndDeliveType target, View view) {
        this.target = target;

        target.gv_payment= Utils.findRequiredViewAsType(view, R.id.gv_payment, "field 'gv_payment'", GridView.class);
        target.gv_delivetype= Utils.findRequiredViewAsType(view, R.id.gv_delivetype, "field 'gv_delivetype'", GridView.class);
        view2131297742= Utils.findRequiredView(view, R.id.tv_ok, "method 'onOK'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so onOK does not run twice for one quick double tap.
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
        PayAndDeliveType target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.gv_payment = null;
        target.gv_delivetype = null;

        // Removing the listeners stops clicks after unbind from reaching the cleared target.
        view2131297742.setOnClickListener(null);
        view2131297742 = null;
        view2131297542.setOnClickListener(null);
        view2131297542 = null;
    }
}

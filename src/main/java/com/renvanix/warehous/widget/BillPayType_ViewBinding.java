/*
 * ButterKnife binding for the settlement popup. It wires the grid and title fields into the target
 * and routes cancel clicks to onCancle through a debouncing listener. unbind releases the fields
 * and the listener, and a repeated unbind fails.
 */
package com.renvanix.warehous.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class BillPayType_ViewBinding implements Unbinder {
    private BillPayType target;

    private View tvCancle;

    @UiThread
    public BillPayType_ViewBinding(final BillPayType target, View source) {
        this.target = target;

        // Fails with a message naming gv_payment if the layout has no view with this id or it is
        // not a GridView.
        target.gv_payment = Utils.findRequiredViewAsType(source, R.id.gv_grid, "field 'gv_payment'", GridView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onCancle'");
        tvCancle = view;
        // Debouncing drops extra clicks that arrive before the first one is handled, so onCancle
        // runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancle();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BillPayType target = this.target;
        // Clearing twice is treated as an error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gv_payment = null;
        target.tv_title = null;

        tvCancle.setOnClickListener(null);
        tvCancle = null;
    }
}

/*
 * Wires the tv_network view's clicks to MidWayFragment.onNetWorkSelect on top of the base
 * bindings, and unbind releases that listener, its reference and then the base bindings.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.midway;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.base.BaseArrivateFragment_ViewBinding;

public class MidWayFragment_ViewBinding extends BaseArrivateFragment_ViewBinding {
    private MidWayFragment target;

    private View view2131297734;

    public MidWayFragment_ViewBinding(final MidWayFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks tv_network; the text names the method that
        // needed it.
        view = Utils.findRequiredView(source, R.id.tv_network, "method 'onNetWorkSelect'");
        view2131297734 = view;
        // The debouncing listener drops clicks that follow too closely, so the side panel is not
        // opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNetWorkSelect();
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131297734.setOnClickListener(null);
        view2131297734 = null;

        // Own listener is released before the base class clears its bindings.
        super.unbind();
    }
}

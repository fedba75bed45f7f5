/*
 * Binds click handlers for the sign screen's two tabs, select-all, batch toggle and submit views
 * to the matching SignDeliveryActivity methods, on top of the views the base binding already
 * handles. Each lookup uses ButterKnife's findRequiredView, which throws if the layout lacks that
 * id. Each listener is a DebouncingOnClickListener, which drops rapid repeat clicks. The kept view
 * references exist only so unbind can detach the listeners later.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.signdelivery;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.modules.application.sign.base.BaseSignActivity_ViewBinding;

public class SignDeliveryActivity_ViewBinding extends BaseSignActivity_ViewBinding {

    private SignDeliveryActivity target;
    private View tvTabLeftView;
    private View tvTabRightView;
    private View tvAllView;
    private View tvBatchView;
    private View btSubmitView;

    public SignDeliveryActivity_ViewBinding(SignDeliveryActivity target) {
        // With no source view given, the window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public SignDeliveryActivity_ViewBinding(SignDeliveryActivity target, View source) {
        super(target, source);
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.tv_tab_left, "method 'onTabSelect'");
        tvTabLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both tabs call the same handler with the clicked view, and the handler branches
                // on its id.
                target.onTabSelect(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_tab_right, "method 'onTabSelect'");
        tvTabRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabSelect(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_all, "method 'onAllSelect'");
        tvAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to TextView, the parameter type onAllSelect
                // declares.
                target.onAllSelect(Utils.castParam(p0, "doClick", 0, "onAllSelect", 0, TextView.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_batch, "method 'onBatchModel'");
        tvBatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBatchModel();
            }
        });

        view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onSubmit'");
        btSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });

    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvTabLeftView.setOnClickListener(null);
        tvTabLeftView = null;

        tvTabRightView.setOnClickListener(null);
        tvTabRightView = null;

        tvAllView.setOnClickListener(null);
        tvAllView = null;

        tvBatchView.setOnClickListener(null);
        tvBatchView = null;

        btSubmitView.setOnClickListener(null);
        btSubmitView = null;

        // The base class's bindings are released only after this class's own listeners are
        // detached.
        super.unbind();
    }


}

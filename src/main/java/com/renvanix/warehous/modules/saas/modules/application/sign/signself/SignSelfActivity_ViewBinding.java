/*
 * Wires the sign-self screen's buttons to SignSelfActivity on top of the base sign bindings. The
 * constructor finds five required views and gives each one a debouncing click listener that
 * forwards to a handler on the target. unbind reverses this: it clears the target and each
 * listener, then lets the base binding release its own part. Construction must happen before
 * unbind, and unbind may run only once.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.signself;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.modules.application.sign.base.BaseSignActivity_ViewBinding;

public class SignSelfActivity_ViewBinding extends BaseSignActivity_ViewBinding {

    private SignSelfActivity target;
    private View tvTabLeftView;
    private View tvTabRightView;
    private View tvAllView;
    private View tvBatchView;
    private View btSubmitView;

    public SignSelfActivity_ViewBinding(SignSelfActivity target) {
        // With no root given, the window's decor view is the search root, so the ids must exist
        // somewhere in the activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public SignSelfActivity_ViewBinding(SignSelfActivity target, View source) {
        // The base binding is set up first, so the views it binds are ready before the listeners
        // here are attached.
        super(target, source);
        this.target = target;

        // findRequiredView throws if the id is missing, so a layout without this view fails at
        // bind time rather than on the first click. The string only labels that error.
        View view = Utils.findRequiredView(source, R.id.tv_tab_left, "method 'onTabSelect'");
        tvTabLeftView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before the main thread
        // resets it, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabSelect(p0);
            }
        });

        // Both tab views share onTabSelect, which receives the clicked view and so can tell the
        // left tab from the right one.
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
                // castParam casts the clicked view to TextView for onAllSelect and throws if that
                // view is some other type.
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
        // A second unbind throws instead of failing silently, because target is null after the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops the anonymous classes' references to the target activity,
        // so the views no longer keep it reachable.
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

        // The base class is released last, after this level has dropped its own references.
        super.unbind();
    }


}

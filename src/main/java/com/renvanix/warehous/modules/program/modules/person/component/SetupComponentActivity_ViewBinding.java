/*
 * ButterKnife binding for SetupComponentActivity. The constructor looks up the two bound views and
 * attaches debouncing click listeners to four rows, each calling one activity handler. It also
 * loads billWindowModeArray from resources. unbind undoes this in reverse: it clears the fields,
 * detaches the listeners, then calls the parent unbind.
 */
package com.renvanix.warehous.modules.program.modules.person.component;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class SetupComponentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SetupComponentActivity target;

    /**
     * Each of these fields keeps one clickable row so unbind can remove its listener later.
     */
    private View view2131297210;

    private View view2131297211;

    private View view2131297199;

    private View view2131297177;

    @UiThread
    public SetupComponentActivity_ViewBinding(SetupComponentActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetupComponentActivity_ViewBinding(final SetupComponentActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is missing or has another type, and the quoted
        // description names the field in that error.
        target.tv_rl_bill_window = Utils.findRequiredViewAsType(source, R.id.tv_rl_bill_window, "field 'tv_rl_bill_window'", TextView.class);
        target.rlBilingSave = Utils.findRequiredViewAsType(source, R.id.rl_biling_save, "field 'rlBilingSave'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_mian_edit, "method 'editMainTab'");
        view2131297210 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
        // the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editMainTab();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mian_reset, "method 'editRestMainTab'");
        view2131297211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editRestMainTab();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dispatch_edit, "method 'editDispatch'");
        view2131297199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editDispatch();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bill_window, "method 'setBillWindowMode'");
        view2131297177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setBillWindowMode();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // Filled here at bind time, so the activity's setUpData can index it straight away.
        target.billWindowModeArray = res.getStringArray(R.array.billWindowModeArray);
    }

    @Override
    public void unbind() {
        SetupComponentActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_rl_bill_window = null;
        target.rlBilingSave = null;

        // Removing listeners breaks the rows' references back to the activity through the
        // anonymous listeners.
        view2131297210.setOnClickListener(null);
        view2131297210 = null;
        view2131297211.setOnClickListener(null);
        view2131297211 = null;
        view2131297199.setOnClickListener(null);
        view2131297199 = null;
        view2131297177.setOnClickListener(null);
        view2131297177 = null;

        // The parent is unbound last, after this class has cleared its own fields.
        super.unbind();
    }
}

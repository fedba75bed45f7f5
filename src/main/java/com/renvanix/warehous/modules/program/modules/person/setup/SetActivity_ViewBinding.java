/*
 * Connects SetActivity to its layout. The constructor finds the version text view and seven
 * clickable views, and gives each one a listener that calls the matching handler on the activity.
 * unbind clears the text view field and detaches every listener, then lets the base binding
 * release its own views. A second unbind throws, because target is nulled on the first.
 */
package com.renvanix.warehous.modules.program.modules.person.setup;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class SetActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SetActivity target;

    /**
     * These are held only so that unbind can remove their listeners.
     */
    private View rlVersion;
    private View rlOur;
    private View rlClearCache;
    private View rlSetPay;
    private View rlOtherPay;
    private View btExitLogin;
    private View rlPrivacy;

    /**
     * Uses the window's decor view, so any id in the activity's layout can be found.
     */
    public SetActivity_ViewBinding(SetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetActivity_ViewBinding(final SetActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws an exception naming tv_version_code if the id is absent or is not a TextView.
        target.tv_version_code = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tv_version_code'", TextView.class);
        // One local is reused for each clickable view and copied to its field before the listener
        // is set.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_version, "method 'clickVersion'");
        rlVersion = view;
        // The debouncing listener drops a tap that arrives before the re-enable step, posted to
        // the main thread after each click, has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickVersion();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_our, "method 'clickOur'");
        rlOur = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOur();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'clickClearCache'");
        rlClearCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClearCache();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_set_pay, "method 'clickSetPay'");
        rlSetPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSetPay();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_other_pay, "method 'clickSetOther'");
        rlOtherPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSetOther();
            }
        });
        // The sign-out button is wired like the rows, but its handler reads fields that setUpData
        // sets.
        view = Utils.findRequiredView(source, R.id.bt_exit_login, "method 'clickExitLogin'");
        btExitLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickExitLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onPrivacy'");
        rlPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacy();
            }
        });
    }

    @Override
    public void unbind() {
        SetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_version_code = null;

        // Listeners are removed before the fields are nulled, because each anonymous listener
        // holds the activity.
        rlVersion.setOnClickListener(null);
        rlVersion = null;
        rlOur.setOnClickListener(null);
        rlOur = null;
        rlClearCache.setOnClickListener(null);
        rlClearCache = null;
        rlSetPay.setOnClickListener(null);
        rlSetPay = null;
        rlOtherPay.setOnClickListener(null);
        rlOtherPay = null;
        btExitLogin.setOnClickListener(null);
        btExitLogin = null;
        rlPrivacy.setOnClickListener(null);
        rlPrivacy = null;

        // The base binding is released last, after this class's own views.
        super.unbind();
    }
}

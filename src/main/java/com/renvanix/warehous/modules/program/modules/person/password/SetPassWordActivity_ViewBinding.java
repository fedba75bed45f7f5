/*
 * Connects SetPassWordActivity to its layout. The constructor looks up the six EditText fields and
 * the submit button, then wires the button's click to onSubmitCilck. unbind reverses each step,
 * and the base binding handles its own views around these steps.
 */
package com.renvanix.warehous.modules.program.modules.person.password;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class SetPassWordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SetPassWordActivity target;

    private View btSubmit;

    public SetPassWordActivity_ViewBinding(SetPassWordActivity target) {
        // Binds against the window's decor view, so any id in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public SetPassWordActivity_ViewBinding(final SetPassWordActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view is not
        // an EditText.
        target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
        target.etSite = Utils.findRequiredViewAsType(source, R.id.et_site, "field 'etSite'", EditText.class);
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
        target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
        target.etUserId = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'etUserId'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onSubmitCilck'");
        btSubmit = view;
        // A debouncing listener ignores a tap that arrives before the re-enable step, which is
        // posted to the main thread after each click, has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitCilck();
            }
        });
    }

    @Override
    public void unbind() {
        SetPassWordActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUser = null;
        target.etSite = null;
        target.etCompany = null;
        target.etOldPwd = null;
        target.etNewPwd = null;
        target.etUserId = null;

        // Removing the listener stops the button from keeping the activity reachable after
        // unbinding.
        btSubmit.setOnClickListener(null);
        btSubmit = null;

        super.unbind();
    }
}

/*
 * Binds LoginFragment's three text fields and trial button with ButterKnife, and wires debounced
 * clicks on the trial and login buttons to the fragment's methods. The constructor throws if any
 * required id is missing or has the wrong type. unbind clears the fragment fields, detaches both
 * listeners and then runs the base unbind; calling it twice throws IllegalStateException.
 */
package com.renvanix.warehous.modules.program.modules.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class LoginFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LoginFragment target;

  private View trialApplicationView;

  private View loginView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_companyID = Utils.findRequiredViewAsType(source, R.id.et_companyID, "field 'et_companyID'", EditText.class);
    target.et_userID = Utils.findRequiredViewAsType(source, R.id.et_userID, "field 'et_userID'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.trialApplication = Utils.castView(view = Utils.findRequiredView(source, R.id.trial_application, "field 'trialApplication' and method 'trialApplication'"), R.id.trial_application, "field 'trialApplication'", Button.class);
    trialApplicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trialApplication();
      }
    });
    // The login button has no fragment field; its view is saved only so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.login, "method 'login'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_companyID = null;
    target.et_userID = null;
    target.et_password = null;
    target.trialApplication = null;

    trialApplicationView.setOnClickListener(null);
    trialApplicationView = null;
    loginView.setOnClickListener(null);
    loginView = null;

    super.unbind();
  }
}

/*
 * Binds the login layout to a LoginFragment. The constructor looks up the two input fields and the
 * three clickable views, which must all exist in the layout, and routes their clicks to register,
 * forgetpassword and login. The view fields keep the clicked views so that unbind can remove their
 * listeners. unbind then clears the fragment's field references and finally releases the base
 * bindings.
 */
package com.renvanix.warehous.modules.saas.modules.login;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class LoginFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LoginFragment target;

  private View view2131297808;

  private View view2131297658;

  private View view2131297029;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.userInput = Utils.findRequiredViewAsType(source, R.id.userID, "field 'userInput'", EditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'register'");
    view2131297808 = view;
    // Butter Knife's debouncing listener drops a click that follows another too quickly, which
    // helps keep a quick double tap from starting two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpassword, "method 'forgetpassword'");
    view2131297658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgetpassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'login'");
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind fails here instead of clearing listeners twice; target is set to null first,
    // so the check holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInput = null;
    target.passwordInput = null;

    view2131297808.setOnClickListener(null);
    view2131297808 = null;
    view2131297658.setOnClickListener(null);
    view2131297658 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;

    super.unbind();
  }
}

/*
 * Butter Knife binding for LoginActivity. It finds tv_saas and tv_program, stores them on the
 * activity and routes clicks on both to tabSaas, which tells them apart by view id. The two view
 * fields keep the clicked views, so unbind can clear the activity fields, detach both listeners
 * and drop its own references before the base unbind runs.
 */
package com.renvanix.warehous.modules.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  /**
   * Holds the tv_saas view so unbind can remove its click listener.
   */
  private View view2131297819;

  /**
   * Holds the tv_program view for the same reason.
   */
  private View view2131297790;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_saas, "field 'tv_saas' and method 'tabSaas'");
    target.tv_saas = Utils.castView(view, R.id.tv_saas, "field 'tv_saas'", TextView.class);
    view2131297819 = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap does not swap fragments twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tabSaas(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_program, "field 'tv_program' and method 'tabSaas'");
    target.tv_program = Utils.castView(view, R.id.tv_program, "field 'tv_program'", TextView.class);
    view2131297790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tabSaas(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind again throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_saas = null;
    target.tv_program = null;

    view2131297819.setOnClickListener(null);
    view2131297819 = null;
    view2131297790.setOnClickListener(null);
    view2131297790 = null;

    super.unbind();
  }
}

/*
 * Connects WaitForActivity to its views. The constructor finds the iv_right view inside the
 * window's decor view and routes its clicks to back(). unbind() detaches that listener and drops
 * the references before the base binding is cleared.
 */
package com.renvanix.warehous.modules.login.waitfor;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class WaitForActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WaitForActivity target;

  private View ivRight;

  @UiThread
  public WaitForActivity_ViewBinding(WaitForActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitForActivity_ViewBinding(final WaitForActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no iv_right view; the text names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'back'");
    ivRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivRight.setOnClickListener(null);
    ivRight = null;

    super.unbind();
  }
}

/*
 * Wires the cancel and confirm views found under source to the target's no-argument onClick, so
 * both buttons run the same handler and it cannot tell which was pressed. The two view references
 * are kept only so unbind can detach their listeners; unbind may run once, and a second call
 * throws.
 */
package com.renvanix.warehous.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class BusinessDeleteSave_ViewBinding implements Unbinder {
  private BusinessDeleteSave target;

  private View view2131297510;

  private View view2131297876;

  @UiThread
  public BusinessDeleteSave_ViewBinding(final BusinessDeleteSave target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131297510 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view2131297876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops the anonymous classes' references to target, which would
    // otherwise stay reachable from the views.
    view2131297510.setOnClickListener(null);
    view2131297510 = null;
    view2131297876.setOnClickListener(null);
    view2131297876 = null;
  }
}

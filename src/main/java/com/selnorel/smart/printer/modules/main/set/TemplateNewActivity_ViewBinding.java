/*
 * Wires TemplateNewActivity's back and save controls: clicks on the two views call back() and
 * save(), the latter with the activity's editModel field as read at click time. No view fields are
 * bound, so unbind only detaches the two listeners and refuses a second call.
 */
package com.selnorel.smart.printer.modules.main.set;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.base.BaseActivity_ViewBinding;

public class TemplateNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TemplateNewActivity target;

  private View llBackView;
  private View tvRightView;

  @UiThread
  public TemplateNewActivity_ViewBinding(TemplateNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemplateNewActivity_ViewBinding(final TemplateNewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'save'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // editModel is read on each click rather than at bind time, so the value saved is whatever
        // the field holds when the user taps.
        target.save(target.editModel);
      }
    });
  }

  @Override
  public void unbind() {
    // The field itself is checked and cleared here, since there are no activity fields to reset
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    super.unbind();
  }
}

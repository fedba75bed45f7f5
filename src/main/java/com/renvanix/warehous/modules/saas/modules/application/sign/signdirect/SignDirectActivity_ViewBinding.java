/*
 * Connects clicks on the two tabs, the all-toggle, the batch button and the submit button to the
 * activity's handlers, after the superclass has bound its own views. Each view is looked up with
 * findRequiredView, so a layout missing any of these ids fails at bind time instead of on click.
 * The debouncing listeners ignore rapid repeat clicks. unbind reverses the wiring: it drops the
 * target, removes each listener and then lets the superclass unbind.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.signdirect;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.modules.application.sign.base.BaseSignActivity_ViewBinding;

public class SignDirectActivity_ViewBinding extends BaseSignActivity_ViewBinding {
  private SignDirectActivity target;

  private View viewTabLeft;

  private View viewTabRight;

  private View viewAll;

  private View viewBatch;

  private View viewSubmit;

  public SignDirectActivity_ViewBinding(SignDirectActivity target) {
    // The window's decor view is used as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SignDirectActivity_ViewBinding(final SignDirectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_tab_left, "method 'onTabSelect'");
    viewTabLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_right, "method 'onTabSelect'");
    viewTabRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onAllSelect'");
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to TextView, so tv_all must be a TextView.
        target.onAllSelect(Utils.castParam(p0, "doClick", 0, "onAllSelect", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch, "method 'onBatchModel'");
    viewBatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBatchModel();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onSubmit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    SignDirectActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTabLeft.setOnClickListener(null);
    viewTabLeft = null;
    viewTabRight.setOnClickListener(null);
    viewTabRight = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewBatch.setOnClickListener(null);
    viewBatch = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    super.unbind();
  }
}

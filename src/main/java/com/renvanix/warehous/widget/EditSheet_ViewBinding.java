/*
 * Connects an EditSheet to views found in source. Each annotated field is filled with a required
 * view of the expected type, and tv_cancle gets a debouncing click listener that calls onCancle.
 * The cancel view is kept so unbind can detach that listener. unbind works only once: it nulls the
 * fields and the listener, then lets the base binding clean up.
 */
package com.renvanix.warehous.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class EditSheet_ViewBinding extends BasePopupWindowWithMask_ViewBinding {
  private EditSheet target;

  /**
   * The cancel view, kept only so unbind can remove its click listener.
   */
  private View view2131297542;

  @UiThread
  public EditSheet_ViewBinding(final EditSheet target, View source) {
    super(target, source);

    this.target = target;

    target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onCancle'");
    target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    view2131297542 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call onCancle
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancle();
      }
    });
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditSheet target = this.target;
    // A second unbind throws here, before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_group = null;
    target.tv_cancle = null;
    target.tv_ok = null;
    target.ll_body = null;
    target.rl_bottom = null;

    view2131297542.setOnClickListener(null);
    view2131297542 = null;

    super.unbind();
  }
}

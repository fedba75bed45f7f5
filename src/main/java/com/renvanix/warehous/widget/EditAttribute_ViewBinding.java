/*
 * Connects EditAttribute's view fields to views found by id in the inflated source and wires the
 * cancel and OK views to onCancle and onOk. unbind reverses all of this, so the popup no longer
 * holds its views.
 */
package com.renvanix.warehous.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class EditAttribute_ViewBinding extends BasePopupWindowWithMask_ViewBinding {
  private EditAttribute target;

  /**
   * Kept so unbind can remove the click listener set here.
   */
  private View viewCancle;

  private View viewOk;

  public EditAttribute_ViewBinding(final EditAttribute target, View source) {
    super(target, source);

    this.target = target;

    // The required-view lookups throw if an id is missing or has the wrong view type, so the
    // layout must provide all five ids.
    target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onCancle'");
    target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    viewCancle = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach the popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onOk'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk();
      }
    });
    target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditAttribute target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_group = null;
    target.tv_cancle = null;
    target.tv_ok = null;
    target.ll_body = null;
    target.rl_bottom = null;

    viewCancle.setOnClickListener(null);
    viewCancle = null;
    viewOk.setOnClickListener(null);
    viewOk = null;

    // The parent's bindings are released after this class's own.
    super.unbind();
  }
}

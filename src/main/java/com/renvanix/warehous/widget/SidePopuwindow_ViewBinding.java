/*
 * Connects SidePopuwindow's views, click handlers and colours to the inflated layout, and undoes
 * those links on unbind. The constructor runs the base binding first and then fills the fields.
 * unbind clears the fields, detaches both listeners, then calls the base unbind; a second call
 * throws.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class SidePopuwindow_ViewBinding extends BasePopupWindowWithMask_ViewBinding {
  private SidePopuwindow target;

  /**
   * Keeps the tv_all view so unbind can remove its listener; the cancel view below is kept for the
   * same reason.
   */
  private View view2131297504;

  private View view2131297541;

  @UiThread
  public SidePopuwindow_ViewBinding(final SidePopuwindow target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rv_side_list = Utils.findRequiredViewAsType(source, R.id.rv_side_list, "field 'rv_side_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'OnAllSelect'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    view2131297504 = view;
    // Butter Knife's debouncing listener ignores clicks that arrive in quick succession after one
    // has fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnAllSelect();
      }
    });
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    // tv_cancel has no field on the target; only its click is bound, to OnCancel.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'OnCancel'");
    view2131297541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCancel();
      }
    });

    Context context = source.getContext();
    // Colour values are resolved once, at bind time, from the view's context.
    target.white = ContextCompat.getColor(context, R.color.white);
    target.black = ContextCompat.getColor(context, R.color.black);
  }

  @Override
  public void unbind() {
    SidePopuwindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_side_list = null;
    target.tv_all = null;
    target.tv_ok = null;

    view2131297504.setOnClickListener(null);
    view2131297504 = null;
    view2131297541.setOnClickListener(null);
    view2131297541 = null;

    super.unbind();
  }
}

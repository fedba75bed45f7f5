/*
 * Binding for SassSidePopuwindow: after the base bindings it finds the list, the select-all label
 * and the confirm label. It routes clicks on tv_all to OnAllSelect and on tv_cancel to OnCancel,
 * and loads the white and black colours from the source view's context. unbind clears the fields,
 * detaches the two click listeners and then runs the base unbind; a second call throws.
 */
package com.renvanix.warehous.modules.saas.widget;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.widget.BasePopupWindowWithMask_ViewBinding;

public class SassSidePopuwindow_ViewBinding extends BasePopupWindowWithMask_ViewBinding {
  private SassSidePopuwindow target;

  private View view2131297504;

  private View view2131297541;

  @UiThread
  public SassSidePopuwindow_ViewBinding(final SassSidePopuwindow target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rv_side_list = Utils.findRequiredViewAsType(source, R.id.rv_side_list, "field 'rv_side_list'", RecyclerView.class);
    // tv_all is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'OnAllSelect'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    view2131297504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnAllSelect();
      }
    });
    // Bound only as a field; its click action comes from OnPushData.
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'OnCancel'");
    view2131297541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCancel();
      }
    });

    // Colours are resolved against the source view's context, so they follow that context's
    // resources and theme.
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.black = ContextCompat.getColor(context, R.color.black);
  }

  @Override
  public void unbind() {
    SassSidePopuwindow target = this.target;
    // A second unbind fails here before any field is touched.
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

/*
 * Connects PermissionSitePopuwndow to its layout. It finds the list, all, OK and cancel views by
 * id, sends clicks on the all and cancel views to OnAllSelect and OnCancel, and resolves the black
 * and white colours. unbind undoes this after clearing the target, then lets the base binding
 * finish.
 */
package com.renvanix.warehous.widget.permissionsite;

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

public class PermissionSitePopuwndow_ViewBinding extends BasePopupWindowWithMask_ViewBinding {
  private PermissionSitePopuwndow target;

  private View tvAllView;

  private View tvCancelView;

  @UiThread
  public PermissionSitePopuwndow_ViewBinding(final PermissionSitePopuwndow target, View source) {
    super(target, source);

    this.target = target;

    target.rv_side_list = Utils.findRequiredViewAsType(source, R.id.rv_side_list, "field 'rv_side_list'", RecyclerView.class);
    View view;
    // tv_all is both a field and a click target, so it is looked up once, cast, and kept in
    // tvAllView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'OnAllSelect'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap
    // calls OnAllSelect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnAllSelect();
      }
    });
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    // tv_cancel has no field; only its view is kept, so that its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'OnCancel'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCancel();
      }
    });
    // Colours are resolved against the source view's context, so they follow its theme and
    // configuration.
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.black = ContextCompat.getColor(context, R.color.black);
  }

  @Override
  public void unbind() {
    PermissionSitePopuwndow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_side_list = null;
    target.tv_all = null;
    target.tv_ok = null;

    // Clearing the listeners drops the views' references back to the target.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    super.unbind();
  }
}

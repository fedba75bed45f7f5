/*
 * Binds the popup's views with Butter Knife. It looks up the list, labels and OK view in the
 * source view, sends tv_all clicks to OnAllSelect and tv_cancel clicks to OnCancel, and reads two
 * colours. unbind clears the fields and listeners and then delegates to the base binding.
 */
package com.renvanix.warehous.widget.followview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.widget.BasePopupWindowWithMask_ViewBinding;

public class FollowViewPopuWindow_ViewBinding extends BasePopupWindowWithMask_ViewBinding {
  private FollowViewPopuWindow target;

  private View tvAllView;

  private View tvCancelView;

  public FollowViewPopuWindow_ViewBinding(FollowViewPopuWindow target, View source) {
    // The base binding runs first so the inherited fields are bound before this class's own
    // fields.
    super(target, source);

    this.target = target;

    // The required lookups throw IllegalStateException if an id is missing from the layout.
    target.rv_side_list = Utils.findRequiredViewAsType(source, R.id.rv_side_list, "field 'rv_side_list'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'OnAllSelect'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    // A debouncing listener ignores further clicks that arrive before the current click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnAllSelect();
      }
    });
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_cancel has no field in the target; the view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'OnCancel'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCancel();
      }
    });

    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.black = ContextCompat.getColor(context, R.color.black);
  }

  @Override
  public void unbind() {
    FollowViewPopuWindow target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_side_list = null;
    target.tv_all = null;
    target.tv_ok = null;
    target.tvTitle = null;

    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    super.unbind();
  }
}

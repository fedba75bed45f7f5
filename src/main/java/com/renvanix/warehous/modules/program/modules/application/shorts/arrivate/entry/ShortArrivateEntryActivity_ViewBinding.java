/*
 * Binds the activity's views and color by id from a root view and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * first runs the base binding so that inherited fields are bound too. Every lookup is required, so
 * a missing id or a wrong view type fails at bind time with the field name in the message.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.arrivate.entry;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

public class ShortArrivateEntryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShortArrivateEntryActivity target;

  public ShortArrivateEntryActivity_ViewBinding(ShortArrivateEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShortArrivateEntryActivity_ViewBinding(ShortArrivateEntryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);

    Context context = source.getContext();
    // defaultColor is resolved once here; it is a primitive, so unbind leaves it as it is.
    target.defaultColor= ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    ShortArrivateEntryActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearch = null;
    target.rvList = null;
    target.swipeRefreshLayout = null;
    target.tvSize = null;
    target.tvTotal = null;

    super.unbind();
  }
}

/*
 * Binds ReachFragment's views with ButterKnife. The constructor looks up the five required views
 * in source by id and casts them to their field types. It then reads orange_dark into
 * defaultColor, which initView applies to the refresh spinner. unbind clears the same fields and
 * may run only once.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.reach;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

public class ReachFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReachFragment target;

  public ReachFragment_ViewBinding(ReachFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, and it
    // names the field in the message.
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    target.rhDate = Utils.findRequiredViewAsType(source, R.id.rh_date, "field 'rhDate'", RadioDateHorizontal.class);
    target.rvOnorderList = Utils.findRequiredViewAsType(source, R.id.rv_onorder_list, "field 'rvOnorderList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);

    Context context = source.getContext();
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    ReachFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearch = null;
    target.rhDate = null;
    target.rvOnorderList = null;
    target.swipeRefreshLayout = null;
    target.tvSize = null;

    // The base binding clears its own fields after this class has cleared the ones it set.
    super.unbind();
  }
}

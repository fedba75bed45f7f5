/*
 * Binds MidWayFragment's view fields to views in the inflated layout, reads its refresh colour,
 * and clears those fields on unbind. The constructor calls super first. It then looks up five
 * views by id with findRequiredViewAsType, which fails if a view is missing or of another type,
 * and reads orange_dark into defaultColor. unbind works once: a second call finds target null and
 * throws. The parent's unbind runs only after this class has nulled its own fields.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.midway;

import android.content.Context;
import android.support.annotation.UiThread;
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

public class MidWayFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MidWayFragment target;

  @UiThread
  public MidWayFragment_ViewBinding(MidWayFragment target, View source) {
    super(target, source);
    this.target = target;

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
    MidWayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearch = null;
    target.rhDate = null;
    target.rvOnorderList = null;
    target.swipeRefreshLayout = null;
    target.tvSize = null;

    super.unbind();
  }
}

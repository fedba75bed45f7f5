/*
 * Connects the fragment's view fields to the inflated layout. The constructor looks up four views
 * by id and resolves the refresh colour, and unbind clears the views again. Each lookup is
 * required, so a layout that lacks one of these ids fails at binding time instead of later with a
 * null field.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.record;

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

public class EndArrangeRecordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EndArrangeRecordFragment target;

  @UiThread
  public EndArrangeRecordFragment_ViewBinding(EndArrangeRecordFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);

    Context context = source.getContext();
    // The colour is resolved through ContextCompat from the source view's context. initView uses
    // it for the refresh spinner.
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    EndArrangeRecordFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once they are unbound.
    target.tvDate = null;
    target.rvList = null;
    target.swipeRefreshLayout = null;
    target.tvSize = null;

    super.unbind();
  }
}

/*
 * Binds DispatchRecordFragment's views and refresh color from an inflated layout, then clears them
 * again. The constructor looks up each required view by id and casts it to the field's type. The
 * color is resolved against the source view's context. unbind nulls the view fields once, then
 * lets the base binding clear its own.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.record;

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

public class DispatchRecordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DispatchRecordFragment target;

  @UiThread
  public DispatchRecordFragment_ViewBinding(DispatchRecordFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing or
    // the view has a different type.
    target.rvRecordList = Utils.findRequiredViewAsType(source, R.id.rv_record_list, "field 'rvRecordList'", RecyclerView.class);
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SwipeRefreshLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.rhDate = Utils.findRequiredViewAsType(source, R.id.rh_date, "field 'rhDate'", RadioDateHorizontal.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    // Resolved through ContextCompat from the same color resource the field's annotation names.
    target.refreshColor = ContextCompat.getColor(source.getContext(), R.color.orange_dark);
  }

  @Override
  public void unbind() {
    DispatchRecordFragment target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // refreshColor is a plain int, so it is left as it is.
    target.rvRecordList = null;
    target.slRefresh = null;
    target.tvSize = null;
    target.rhDate = null;
    target.searchBar = null;

    super.unbind();
  }
}

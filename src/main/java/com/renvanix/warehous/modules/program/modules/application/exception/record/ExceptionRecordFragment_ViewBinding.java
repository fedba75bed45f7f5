/*
 * Binds the exception record fragment's views and one color after the base binding runs, and
 * clears them on unbind. The constructor looks up each required view by id in source and casts it
 * to its field type; Butterknife's Utils throws if a view is missing or has the wrong type. unbind
 * clears the target reference and the five view fields, then calls the base unbind.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.record;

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

public class ExceptionRecordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ExceptionRecordFragment target;

  @UiThread
  public ExceptionRecordFragment_ViewBinding(ExceptionRecordFragment target, View source) {
    super(target, source);
    this.target = target;

    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    target.rhDate = Utils.findRequiredViewAsType(source, R.id.rh_date, "field 'rhDate'", RadioDateHorizontal.class);
    target.vList = Utils.findRequiredViewAsType(source, R.id.v_list, "field 'vList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    // The color is resolved through the source view's context and stored as a plain int, so unbind
    // leaves it as is.
    Context context = source.getContext();
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    ExceptionRecordFragment target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearch = null;
    target.rhDate = null;
    target.vList = null;
    target.swipeRefreshLayout = null;
    target.tvSize = null;

    super.unbind();
  }
}

/*
 * Binds the fragment's view fields and its highlight color to a layout, after the base binding has
 * handled the inherited fields, and clears those views again on unbind. A binding serves one
 * fragment and can be unbound only once.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.onorder;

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

public class OnOrderFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OnOrderFragment target;

  @UiThread
  public OnOrderFragment_ViewBinding(OnOrderFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has the wrong type, so a layout change surfaces at bind time.
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    target.rhDate = Utils.findRequiredViewAsType(source, R.id.rh_date, "field 'rhDate'", RadioDateHorizontal.class);
    target.rvOnorderList = Utils.findRequiredViewAsType(source, R.id.rv_onorder_list, "field 'rvOnorderList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    // The color is resolved once, with the source view's context, when binding.
    target.defaultColor = ContextCompat.getColor(source.getContext(), R.color.orange_dark);
  }

  @Override
  public void unbind() {
    OnOrderFragment target = this.target;
    // A second unbind throws because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are released so the fragment does not hold a destroyed layout; defaultColor is an
    // int and is left as it is.
    target.vSearch = null;
    target.rhDate = null;
    target.rvOnorderList = null;
    target.swipeRefreshLayout = null;
    target.tvSize = null;

    super.unbind();
  }
}

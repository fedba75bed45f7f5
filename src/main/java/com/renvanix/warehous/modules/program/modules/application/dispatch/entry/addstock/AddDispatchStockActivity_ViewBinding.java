/*
 * Binds the add-dispatch-stock screen's layout views onto the activity's fields, wires debounced
 * click handlers for submit and select-all, and resolves a default color. The constructor looks
 * each view up by id through Butter Knife's Utils, which throws if a required view is missing or
 * has the wrong type. The two clickable views are kept so unbind can detach their listeners.
 * Unbind may run only once, and the base binding is set up first and torn down last.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry.addstock;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

public class AddDispatchStockActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddDispatchStockActivity target;

  /**
   * Kept only so unbind can remove the submit listener.
   */
  private View viewSubmit;

  private View viewAll;

  @UiThread
  public AddDispatchStockActivity_ViewBinding(AddDispatchStockActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDispatchStockActivity_ViewBinding(final AddDispatchStockActivity target, View source) {
    // Base-class views are bound before this screen's own ones.
    super(target, source);

    this.target = target;

    View view;
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.rvStockList = Utils.findRequiredViewAsType(source, R.id.rv_stock_list, "field 'rvStockList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", Button.class);
    viewSubmit = view;
    // Debounced, so a quick double tap does not call onSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllSelect'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllSelect();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.rbDate = Utils.findRequiredViewAsType(source, R.id.rb_date, "field 'rbDate'", RadioDateHorizontal.class);

    Context context = source.getContext();
    // Resolved once at bind time against the view's context, not on every use.
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    AddDispatchStockActivity target = this.target;
    // A second unbind lands here, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.rvStockList = null;
    target.smartRefresh = null;
    target.tvSubmit = null;
    target.tvAll = null;
    target.llBottom = null;
    target.llHead = null;
    target.rbDate = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewAll.setOnClickListener(null);
    viewAll = null;

    // The base binding is released last, mirroring the constructor's order.
    super.unbind();
  }
}

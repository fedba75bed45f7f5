/*
 * Binds the views of AddShortStockActivity by id and wires two click handlers: the submit button
 * calls onSubmitClick, and the select-all text calls onAllSelect with the clicked view cast to
 * TextView. The one-argument constructor binds against the window's decor view. unbind clears the
 * view fields and the listeners, and it throws if called a second time.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.add;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

public class AddShortStockActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddShortStockActivity target;

  /**
   * Kept so unbind can remove the submit button's listener.
   */
  private View view2131296433;

  /**
   * Kept so unbind can remove the select-all listener.
   */
  private View view2131297504;

  public AddShortStockActivity_ViewBinding(AddShortStockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddShortStockActivity_ViewBinding(AddShortStockActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // the wrong type.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
    target.rvStockList = Utils.findRequiredViewAsType(source, R.id.rv_stock_list, "field 'rvStockList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onSubmitClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131296433 = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap calls onSubmitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllSelect'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view2131297504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllSelect(Utils.castParam(p0, "doClick", 0, "onAllSelect", 0, TextView.class));
      }
    });
  }

  @Override
  public void unbind() {
    AddShortStockActivity target = this.target;
    // Because target is set to null just below, a second unbind throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.tvDate = null;
    target.rvStockList = null;
    target.smartRefresh = null;
    target.btSubmit = null;
    target.tvAll = null;

    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131297504.setOnClickListener(null);
    view2131297504 = null;

    // The base bindings are released after this class's own.
    super.unbind();
  }
}

/*
 * Connects the add-delivery screen's fields to views in its layout, wires two click handlers, and
 * undoes both on unbind. The one-argument constructor uses the window's decor view as the lookup
 * root and passes it to the two-argument constructor. That constructor lets the base binding run
 * first, then assigns each field. The clicked views are kept in fields so that unbind can clear
 * the activity's fields, detach those listeners and finally call the base unbind.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.add;

import android.support.annotation.UiThread;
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

public class AddArrangeDeliveryActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so that unbind can reach the activity; unbind sets it to null, which is how a second
   * unbind call is detected and rejected.
   */
  private AddArrangeDeliveryActivity target;

  private View btSubmitView;

  private View tvAllView;

  @UiThread
  public AddArrangeDeliveryActivity_ViewBinding(AddArrangeDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddArrangeDeliveryActivity_ViewBinding(final AddArrangeDeliveryActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
    target.rvStockList = Utils.findRequiredViewAsType(source, R.id.rv_stock_list, "field 'rvStockList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onSubmitClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    // The debouncing listener drops repeated clicks fired in quick succession, so one tap calls
    // onSubmitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllSelect'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is cast to TextView and passed as the handler's argument.
        target.onAllSelect(Utils.<TextView>castParam(clicked, "doClick", 0, "onAllSelect", 0, TextView.class));
      }
    });
  }

  @Override
  public void unbind() {
    AddArrangeDeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.tvDate = null;
    target.rvStockList = null;
    target.smartRefresh = null;
    target.btSubmit = null;
    target.tvAll = null;

    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;

    super.unbind();
  }
}

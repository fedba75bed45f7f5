/*
 * Connects the fragment to its layout: the constructor finds each view by id and stores it on the
 * fragment, and sets click listeners that forward to tab select, time select, submit and
 * select-all. It also loads the time-filter labels into timeList, which the fragment's initView
 * copies, so binding must happen before that. unbind reverses everything, clearing the fragment's
 * view fields and the listeners, and may be called only once.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.stock;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

public class ArrangeDeliveryStockFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null in unbind; a second unbind sees null and throws.
   */
  private ArrangeDeliveryStockFragment target;

  /**
   * Clicked views are kept so unbind can remove their listeners after the fragment's fields are
   * cleared.
   */
  private View tvLeftClickView;

  private View tvRightClickView;

  private View tvDateClickView;

  private View btSubmitClickView;

  private View tvAllClickView;

  @UiThread
  public ArrangeDeliveryStockFragment_ViewBinding(final ArrangeDeliveryStockFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails if the id is absent from the layout; the text names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onTabSelect'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftClickView = view;
    // DebouncingOnClickListener drops quick repeat clicks, so one tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0);
      }
    });
    // Both tabs call the same handler, which branches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onTabSelect'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onTimeSelect'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeSelect();
      }
    });
    // Views with no handler are only looked up and cast to the field's type.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onSubmitClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllSelect'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to TextView to match the handler's parameter type.
        target.onAllSelect(Utils.castParam(p0, "doClick", 0, "onAllSelect", 0, TextView.class));
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Label array read from resources; the fragment copies it into a mutable list before appending
    // its own entry.
    target.timeList = res.getStringArray(R.array.bill_filter_time);
  }

  @Override
  public void unbind() {
    ArrangeDeliveryStockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvRight = null;
    target.tvDate = null;
    target.searchBar = null;
    target.rvList = null;
    target.smartRefresh = null;
    target.btSubmit = null;
    target.tvAll = null;
    target.llSearch = null;
    target.llBottom = null;

    // Removing listeners stops clicks from reaching a fragment whose view fields are now null.
    tvLeftClickView.setOnClickListener(null);
    tvLeftClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    tvDateClickView.setOnClickListener(null);
    tvDateClickView = null;
    btSubmitClickView.setOnClickListener(null);
    btSubmitClickView = null;
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;

    // The base class unbinds last, after this class has released its own references.
    super.unbind();
  }
}

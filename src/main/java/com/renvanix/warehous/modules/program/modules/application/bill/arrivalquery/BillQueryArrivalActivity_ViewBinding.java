/*
 * Binds BillQueryArrivalActivity's layout views and click handlers and loads the time filter
 * labels into timeList. The constructor finds each required view by id. It wires ll_filter to
 * onFilter, ll_switch to onSwitchModle and tv_right to onBill through debouncing listeners. unbind
 * reverses this by clearing the fields and listeners. Binding has to happen before setUpView and
 * setUpData, which use these views and timeList.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class BillQueryArrivalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BillQueryArrivalActivity target;

  /**
   * Views that received click listeners are kept so unbind can remove those listeners.
   */
  private View llFilterClick;
  private View llSwitchClick;
  private View tvRightClick;

  public BillQueryArrivalActivity_ViewBinding(BillQueryArrivalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillQueryArrivalActivity_ViewBinding(final BillQueryArrivalActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.searchbar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchbar'", SearchBar.class);
    target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);
    target.tvModelText = Utils.findRequiredViewAsType(source, R.id.tv_model_text, "field 'tvModelText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'll_filter' and method 'onFilter'");
    target.ll_filter = Utils.castView(view, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    llFilterClick = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // posted through, so one tap cannot fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch, "method 'onSwitchModle'");
    llSwitchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchModle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onBill'");
    tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBill();
      }
    });

    Context context = source.getContext();
    // The labels come from resources, not from a view, and are read once per binding.
    target.timeList = context.getResources().getStringArray(R.array.bill_filter_time_new);
  }

  @Override
  public void unbind() {
    BillQueryArrivalActivity target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchbar = null;
    target.filterSelect = null;
    target.flContent = null;
    target.llHead = null;
    target.viewpage = null;
    target.tvModelText = null;
    target.ll_filter = null;

    // Listeners are removed so the released views no longer hold references to the activity.
    llFilterClick.setOnClickListener(null);
    llFilterClick = null;
    llSwitchClick.setOnClickListener(null);
    llSwitchClick = null;
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;

    super.unbind();
  }
}

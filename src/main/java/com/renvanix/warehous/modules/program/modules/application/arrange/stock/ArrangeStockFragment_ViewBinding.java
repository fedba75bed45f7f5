/*
 * Binds the arrange-stock fragment's views, click handlers and resource values when constructed,
 * and releases them in unbind. The constructor looks up each required view in the source hierarchy
 * and stores it on the fragment. For clickable views it wraps a fragment method in a debouncing
 * listener and keeps the view in a private field. unbind can run only once after construction: it
 * clears the fragment fields, removes every listener through those kept views, then lets the base
 * class release its own bindings.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange.stock;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

public class ArrangeStockFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment being bound. It becomes null in unbind, which is how a second unbind call is
   * detected.
   */
  private ArrangeStockFragment target;

  /**
   * Click-bound views are kept here so unbind can detach their listeners. Two of them, the scan
   * icon and the type label, have no fragment field at all.
   */
  private View view2131296433;

  private View view2131297504;

  private View view2131297705;

  private View view2131297813;

  private View view2131296853;

  private View view2131297922;

  public ArrangeStockFragment_ViewBinding(final ArrangeStockFragment target, View source) {
    // Base-class bindings are set up first, mirroring unbind, where the base class is released
    // last.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the inflated
    // layout, so a missing view shows up at bind time rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onSubmitData'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitData();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllSelect'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view2131297504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView so onAllSelect receives a typed label; any
        // other view type fails that cast.
        target.onAllSelect(Utils.castParam(p0, "doClick", 0, "onAllSelect", 0, TextView.class));
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onTabSelect'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131297705 = view;
    // Left and right tabs both call onTabSelect with the clicked view, so the fragment tells the
    // two tabs apart only by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onTabSelect'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
    target.flFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'flFilter'", RelativeLayout.class);
    // The scan icon is bound only for its click; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onScan'");
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "method 'onType'");
    view2131297922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType(Utils.castParam(p0, "doClick", 0, "onType", 0, TextView.class));
      }
    });

    // Resource values are resolved once from the source view's context: two string arrays for the
    // time and stock filter options, and two colour ints read through ContextCompat.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.timeList = res.getStringArray(R.array.bill_filter_time);
    target.stockFilter = res.getStringArray(R.array.arrange_stock);
    target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    ArrangeStockFragment target = this.target;
    // A repeated unbind finds target already null and throws instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btSubmit = null;
    target.tvAll = null;
    target.ll_bottom = null;
    target.rv_list = null;
    target.searchBar = null;
    target.swipe_refresh_layout = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvDate = null;
    target.flFilter = null;

    // Each anonymous listener refers to the fragment, so removing it stops the views from holding
    // the fragment after unbind.
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
    view2131297705.setOnClickListener(null);
    view2131297705 = null;
    view2131297813.setOnClickListener(null);
    view2131297813 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131297922.setOnClickListener(null);
    view2131297922 = null;

    super.unbind();
  }
}

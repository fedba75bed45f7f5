/*
 * Looks up the fragment's views in the given root, stores them in its fields, and routes clicks on
 * six of them to fragment methods. It also reads a string array and two colors into the fragment.
 * unbind undoes this: it clears each field, removes each click listener and then lets the base
 * binding clean up. The constructor must run on the UI thread with a root that contains every
 * listed id, because each lookup is required.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.stock;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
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
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

public class ShortStockFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind; once it is null, the bindings count as already cleared.
   */
  private ShortStockFragment target;

  /**
   * These six keep the views that got click listeners, so unbind can detach the listeners after
   * the fragment's own fields are nulled.
   */
  private View view2131296433;

  private View view2131297504;

  private View view2131297705;

  private View view2131297813;

  private View view2131297589;

  /**
   * Holds the scan icon, which has a listener but no fragment field, so this is the only reference
   * kept to it.
   */
  private View view2131296853;

  @UiThread
  public ShortStockFragment_ViewBinding(final ShortStockFragment target, View source) {
    // The base binding runs first and binds whatever the base fragment declares.
    super(target, source);

    this.target = target;

    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    View view;
    // A required lookup throws IllegalStateException with this description if the id is missing
    // from the layout; castView also throws when the view is not a Button.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onSubmit'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131296433 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables on a later main-thread
    // pass, so a quick double tap calls onSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllSelect'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view2131297504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam hands the clicked view to onAllSelect as a TextView and throws if it is some
        // other type.
        target.onAllSelect(Utils.<TextView>castParam(p0, "doClick", 0, "onAllSelect", 0, TextView.class));
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Both tabs share onTabSelect and pass the clicked view, so the fragment tells left from right
    // by that view.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onTabSelect'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131297705 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onTimeSelect'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view2131297589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeSelect();
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onScan'");
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan(p0);
      }
    });

    // Resources are read through the root's context: timeList gets the bill filter time entries,
    // and the two color values are resolved here.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.timeList = res.getStringArray(R.array.bill_filter_time);
    target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @CallSuper
  @Override
  public void unbind() {
    ShortStockFragment target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.rvList = null;
    target.smartRefresh = null;
    target.btSubmit = null;
    target.tvAll = null;
    target.llBottom = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvDate = null;
    target.llSearch = null;

    // Listeners are removed before the references are dropped; each anonymous listener captures
    // the fragment, so a view left holding one would keep the fragment reachable.
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
    view2131297705.setOnClickListener(null);
    view2131297705 = null;
    view2131297813.setOnClickListener(null);
    view2131297813 = null;
    view2131297589.setOnClickListener(null);
    view2131297589 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;

    // Base cleanup runs last, after this class's own fields are cleared.
    super.unbind();
  }
}

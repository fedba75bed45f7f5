/*
 * Attaches ShortStockFragment's views, click handlers and resource values, and detaches them again
 * in unbind. The constructor looks up each required view by id in the source hierarchy and writes
 * it into the fragment's fields. It also keeps the five clickable views in their own fields, so
 * unbind can remove their listeners later. The last step reads a string array and two colors from
 * the source view's resources. unbind may run only once after construction: it clears the
 * fragment's fields and listeners, then hands off to the base class.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.stock;

import android.content.Context;
import android.content.res.Resources;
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
   * Set in the constructor and nulled in unbind; a null value is how unbind detects a second call.
   */
  private ShortStockFragment target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View view2131297589;

  private View view2131296433;

  private View view2131297705;

  private View view2131297813;

  private View view2131297504;

  public ShortStockFragment_ViewBinding(final ShortStockFragment target, View source) {
    // The base class binds its own views before this class binds the fragment-specific ones.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error; castView does the same if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onTimeSelect'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view2131297589 = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeSelect();
      }
    });
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onSubmit'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131296433 = view;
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
        // castParam turns the clicked View into a TextView so onAllSelect gets a typed argument,
        // and it throws if the type does not match.
        target.onAllSelect(Utils.castParam(p0, "doClick", 0, "onAllSelect", 0, TextView.class));
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onTabSelect'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131297705 = view;
    // tvLeft and tvRight both route to onTabSelect and pass the clicked view, which is how the
    // fragment tells the two tabs apart.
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
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // These values come from resources, not views, so unbind leaves them in place.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.timeList = res.getStringArray(R.array.bill_filter_time);
    target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    ShortStockFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.searchBar = null;
    target.rvList = null;
    target.smartRefresh = null;
    target.btSubmit = null;
    target.tvAll = null;
    target.llBottom = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llSearch = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable.
    view2131297589.setOnClickListener(null);
    view2131297589 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
    view2131297705.setOnClickListener(null);
    view2131297705 = null;
    view2131297813.setOnClickListener(null);
    view2131297813 = null;

    // The base class is unbound last, the reverse of the constructor's order.
    super.unbind();
  }
}

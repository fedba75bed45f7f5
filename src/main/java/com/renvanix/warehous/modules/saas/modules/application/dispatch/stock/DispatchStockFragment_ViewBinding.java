/*
 * Looks up the fragment's views in the inflated layout by resource id and stores them in the
 * fragment's fields. It attaches debounced click listeners that forward taps to fragment methods,
 * and loads one string array and two colors from resources into the fragment. The constructor does
 * all binding, and both it and unbind pass through the base binding via super. unbind clears every
 * field set here and detaches the five listeners, throwing if the binding was already cleared.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.stock;

import android.content.Context;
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

public class DispatchStockFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept so unbind can reach the fragment's fields; nulling it in unbind marks this binding as
   * cleared.
   */
  private DispatchStockFragment target;

  /**
   * This and the next four View fields each hold a view that got a click listener, so unbind can
   * detach exactly those listeners.
   */
  private View view2131297589;

  private View view2131296433;

  private View view2131297504;

  private View view2131297705;

  private View view2131297813;

  public DispatchStockFragment_ViewBinding(final DispatchStockFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onTimeSelect'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view2131297589 = view;
    // The debounced listener suppresses rapid repeat clicks before forwarding to onTimeSelect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeSelect();
      }
    });
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onSubmitClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131296433 = view;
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
        // castParam casts the clicked view to TextView for onAllSelect, failing with a message
        // that names doClick and onAllSelect if the type does not match.
        target.onAllSelect(Utils.castParam(p0, "doClick", 0, "onAllSelect", 0, TextView.class));
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onTabSelect'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131297705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tvLeft and tvRight share onTabSelect, which gets the clicked view itself to tell the two
        // tabs apart.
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

    // Resources are resolved through the layout's own context, after all views are bound.
    Context context = source.getContext();
    target.timeList = context.getResources().getStringArray(R.array.bill_filter_time);
    target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    DispatchStockFragment target = this.target;
    // A second unbind on the same binding ends here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment fields this binding set are nulled; timeList and the two colors are left
    // in place.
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

    // Detaching each listener drops the anonymous class that holds a reference to the fragment.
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

    // The base binding's fields are cleared last, after this class's own.
    super.unbind();
  }
}

/*
 * Binds a ReceiptStockFragment's layout views to its fields and attaches its click handlers, then
 * undoes all of it in unbind. The constructor looks up each view by id under the given root and
 * casts it to the field's type. It keeps every view that gets a listener in this binding's own
 * fields so unbind can detach it. It finishes by reading two colors from resources. The superclass
 * binding is built first and unbound last. unbind may run only once per binding, since a second
 * call throws.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.stock;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

public class ReceiptStockFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The bound fragment; unbind sets it to null, which also marks the bindings as cleared.
   */
  private ReceiptStockFragment target;

  /**
   * Each of these fields holds a view that received a click listener and exists so unbind can
   * remove it. The four rb views also have no field on the fragment.
   */
  private View tvSubmitView;
  private View tvAllView;
  private View tvLeftView;
  private View tvRightView;
  private View tvSiteView;
  private View rbTodayView;
  private View rbWeekView;
  private View rbMouthView;
  private View rbSelfView;

  public ReceiptStockFragment_ViewBinding(final ReceiptStockFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an error naming this description when the id is not found under
    // source, so a layout missing any of these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", Button.class);
    tvSubmitView = view;
    // Butter Knife's debouncing listener drops further clicks that arrive before it re-enables
    // itself, so a quick double tap calls onSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllSelect'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView so onAllSelect receives a typed argument
        // instead of a plain View.
        target.onAllSelect(Utils.castParam(p0, "doClick", 0, "onAllSelect", 0, TextView.class));
      }
    });
    // Views with no handler are found and cast in one call. This binding does not keep them,
    // because it has no listener to remove later.
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'searchBar'", SearchBar.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // tvLeft and tvRight share onTabSelect, which receives the clicked view so it can tell the two
    // tabs apart.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onTabSelect'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onTabSelect'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_site, "field 'tvSite' and method 'onSiteClick'");
    target.tvSite = Utils.castView(view, R.id.tv_site, "field 'tvSite'", TextView.class);
    tvSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSiteClick();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
    target.rl_select_tab = Utils.findRequiredViewAsType(source, R.id.rl_select_tab, "field 'rl_select_tab'", RelativeLayout.class);
    // The four date buttons share onDateClick and have no matching fragment field. The clicked
    // view passed in is what tells them apart.
    view = Utils.findRequiredView(source, R.id.rb_today, "method 'onDateClick'");
    rbTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_week, "method 'onDateClick'");
    rbWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mouth, "method 'onDateClick'");
    rbMouthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_self, "method 'onDateClick'");
    rbSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick(p0);
      }
    });

    // The colors come from the root view's context at bind time. They are plain ints, so unbind
    // leaves them as they are.
    Context context = source.getContext();
    target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    ReceiptStockFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bottom = null;
    target.rv_list = null;
    target.tvSubmit = null;
    target.tvAll = null;
    target.searchBar = null;
    target.smartRefresh = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvSite = null;
    target.tvDate = null;
    target.rl_select_tab = null;

    // The listeners are removed so these views can no longer call into the fragment after
    // unbinding.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvSiteView.setOnClickListener(null);
    tvSiteView = null;
    rbTodayView.setOnClickListener(null);
    rbTodayView = null;
    rbWeekView.setOnClickListener(null);
    rbWeekView = null;
    rbMouthView.setOnClickListener(null);
    rbMouthView = null;
    rbSelfView.setOnClickListener(null);
    rbSelfView = null;

    // The superclass unbinds last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}

/*
 * Binds PaymentSettlementStockActivity's views and click handlers with ButterKnife, then releases
 * them. The constructor looks up each required view by id under the source view. It stores some of
 * them into the activity's fields. It attaches a DebouncingOnClickListener to eight of them that
 * forwards clicks to an activity method, and keeps each of those eight in a private field so
 * unbind can detach it. unbind clears the activity fields, removes all eight listeners and then
 * runs the base unbind; a second call throws IllegalStateException.
 */
package com.renvanix.warehous.modules.program.modules.finance.paymentsettlement.stock;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchCustomerBar;

public class PaymentSettlementStockActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value is what makes a repeated unbind throw.
   */
  private PaymentSettlementStockActivity target;

  /**
   * Each saved view below exists only so unbind can remove its listener; views bound without a
   * click handler are not kept here.
   */
  private View tvSiteView;

  private View cbAllView;

  private View clFilterButtonView;

  private View rbTodayView;

  private View rbWeekView;

  private View rbMouthView;

  private View rbSelfView;

  private View btSelectView;

  @UiThread
  public PaymentSettlementStockActivity_ViewBinding(PaymentSettlementStockActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSettlementStockActivity_ViewBinding(final PaymentSettlementStockActivity target,
      View source) {
    // The base binding sets up the shared activity fields before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // TextView; the description string names the field and method in that error.
    target.tvSite = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_site, "field 'tvSite' and method 'siteSelect'"), R.id.tv_site, "field 'tvSite'", TextView.class);
    tvSiteView = view;
    // The debouncing listener suppresses rapid repeat clicks before siteSelect runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView for siteSelect and throws if the cast
        // fails.
        target.siteSelect(Utils.castParam(p0, "doClick", 0, "siteSelect", 0, TextView.class));
      }
    });
    // These five views only fill fields and get no listener, so unbind merely nulls them.
    target.clSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'clSearch'", ConstraintLayout.class);
    target.vDate = Utils.findRequiredViewAsType(source, R.id.v_date, "field 'vDate'", RadioDateHorizontal.class);
    target.searchbar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchbar'", SearchCustomerBar.class);
    target.espPanel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'espPanel'", ExcelSmarkPanel.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // cbAll is both a field and a click source for selectAll, so its view is also saved.
    target.cbAll = Utils.castView(view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'selectAll'"), R.id.cb_all, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAll();
      }
    });
    // The filter button has no activity field; its view is kept only to detach the listener later.
    view = Utils.findRequiredView(source, R.id.cl_filter_button, "method 'filterParameter'");
    clFilterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterParameter(p0);
      }
    });
    // The four date buttons share onDate, which receives the clicked view so it can tell which
    // range was picked.
    view = Utils.findRequiredView(source, R.id.rb_today, "method 'onDate'");
    rbTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_week, "method 'onDate'");
    rbWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mouth, "method 'onDate'");
    rbMouthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_self, "method 'onDate'");
    rbSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate(p0);
      }
    });
    // onSelectBill takes no argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.bt_select, "method 'onSelectBill'");
    btSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectBill();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target, checking it and nulling it first makes a second unbind fail fast instead of
    // touching cleared fields.
    PaymentSettlementStockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSite = null;
    target.clSearch = null;
    target.vDate = null;
    target.searchbar = null;
    target.espPanel = null;
    target.tvTotal = null;
    target.cbAll = null;

    // Removing each listener drops the anonymous class's reference to the activity held by the
    // view.
    tvSiteView.setOnClickListener(null);
    tvSiteView = null;
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    clFilterButtonView.setOnClickListener(null);
    clFilterButtonView = null;
    rbTodayView.setOnClickListener(null);
    rbTodayView = null;
    rbWeekView.setOnClickListener(null);
    rbWeekView = null;
    rbMouthView.setOnClickListener(null);
    rbMouthView = null;
    rbSelfView.setOnClickListener(null);
    rbSelfView = null;
    btSelectView.setOnClickListener(null);
    btSelectView = null;

    // The base unbind runs last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}

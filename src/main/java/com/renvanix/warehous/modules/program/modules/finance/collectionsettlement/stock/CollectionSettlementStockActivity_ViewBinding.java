/*
 * Connects the stock collection-settlement screen's layout to its activity by looking up required
 * views by id, storing some in the activity's fields and attaching click handlers that forward
 * taps to activity methods. All lookups happen once, in the constructor. Views that only carry a
 * click handler are kept in private fields here so that unbind can detach their listeners later.
 * unbind works only once: it clears the activity's fields and every listener, then hands off to
 * the base binding.
 */
package com.renvanix.warehous.modules.program.modules.finance.collectionsettlement.stock;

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

public class CollectionSettlementStockActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CollectionSettlementStockActivity target;

  private View tvSiteView;
  private View cbAllView;
  private View clFilterButtonView;
  private View rbTodayView;
  private View rbWeekView;
  private View rbMouthView;
  private View rbSelfView;
  private View btSelectView;

  /**
   * This form binds against the window's decor view, so the activity's layout must already be set
   * before this runs.
   */
  public CollectionSettlementStockActivity_ViewBinding(CollectionSettlementStockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionSettlementStockActivity_ViewBinding(
      final CollectionSettlementStockActivity target, View source) {
    // The base binding is set up before this class does its own lookups.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing from the layout;
    // the text names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_site, "field 'tvSite' and method 'siteSelect'");
    target.tvSite = Utils.castView(view, R.id.tv_site, "field 'tvSite'", TextView.class);
    tvSiteView = view;
    // The debouncing listener drops rapid repeated clicks, so siteSelect is not fired twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view really is a TextView before siteSelect gets it,
        // and names doClick and siteSelect in the error if it is not.
        target.siteSelect((TextView) Utils.castParam(p0, "doClick", 0, "siteSelect", 0, TextView.class));
      }
    });
    target.clSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'clSearch'", ConstraintLayout.class);
    target.vDate = Utils.findRequiredViewAsType(source, R.id.v_date, "field 'vDate'", RadioDateHorizontal.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchCustomerBar.class);
    target.espPanel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'espPanel'", ExcelSmarkPanel.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'selectAll'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAll();
      }
    });
    // cl_filter_button has no field on the activity; only its listener is bound, and
    // filterParameter receives the clicked view.
    view = Utils.findRequiredView(source, R.id.cl_filter_button, "method 'filterParameter'");
    clFilterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterParameter(p0);
      }
    });
    // The four date buttons (today, week, mouth, self) all call onDate with the clicked view, so
    // onDate must work out which one fired from that argument.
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
    // The field is read into a local and then cleared first, so a second unbind finds null and
    // throws.
    CollectionSettlementStockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSite = null;
    target.clSearch = null;
    target.vDate = null;
    target.searchBar = null;
    target.espPanel = null;
    target.tvTotal = null;
    target.cbAll = null;

    // Removing the listeners stops the views from keeping the activity alive through the anonymous
    // handlers, which capture target.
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

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}

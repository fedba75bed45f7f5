/*
 * Binds the views of a WarehouseInFragment's layout to that fragment's fields and routes clicks to
 * its handler methods, then undoes all of it on unbind. The constructor looks up each view by id
 * in the source view, casts it to the field's type and stores it on the fragment. Each clickable
 * view also gets a DebouncingOnClickListener and is kept in one of this object's own View fields
 * so unbind can detach its listener later. unbind can succeed only once: it clears the fragment's
 * fields, removes every listener, then hands over to the base binding.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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

public class WarehouseInFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private WarehouseInFragment target;

  /**
   * Click targets are kept here only so unbind can remove their listeners; the four date buttons
   * and lin_select_1 have no field on the fragment at all.
   */
  private View ivScanView;

  private View tvSiteView;

  private View rbTodayView;

  private View rbWeekView;

  private View rbMouthView;

  private View rbSelfView;

  private View linSelect1View;

  public WarehouseInFragment_ViewBinding(final WarehouseInFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted text names the field in that error message.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    View view;
    // One lookup serves both the ivScan field and the onScan handler, so the view is fetched
    // untyped first and cast afterwards.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onScan'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another, so rapid taps
    // reach onScan once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.vDate = Utils.findRequiredViewAsType(source, R.id.v_date, "field 'vDate'", RadioDateHorizontal.class);
    view = Utils.findRequiredView(source, R.id.tv_site, "field 'tvSite' and method 'showSidePopuwindow'");
    target.tvSite = Utils.castView(view, R.id.tv_site, "field 'tvSite'", TextView.class);
    tvSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast back to TextView because showSidePopuwindow takes the tapped
        // TextView as its argument.
        target.showSidePopuwindow(Utils.<TextView>castParam(p0, "doClick", 0, "showSidePopuwindow", 0, TextView.class));
      }
    });
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    target.tvOneText = Utils.findRequiredViewAsType(source, R.id.tv_one_text, "field 'tvOneText'", TextView.class);
    // The four date buttons share one handler; the view passed to onDate is the only thing that
    // tells today, week, mouth and self apart.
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
    // lin_select_1 is bound only for its click; the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.lin_select_1, "method 'onLinSelect'");
    linSelect1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinSelect();
      }
    });
  }

  @Override
  public void unbind() {
    WarehouseInFragment target = this.target;
    // A second unbind fails here with a clear message instead of dereferencing fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment's old view hierarchy be collected once its view
    // is gone.
    target.searchBar = null;
    target.ivScan = null;
    target.rvList = null;
    target.smartRefresh = null;
    target.vDate = null;
    target.tvSite = null;
    target.rlFilter = null;
    target.linear = null;
    target.searchLl = null;
    target.tvOneText = null;

    // Listeners are removed before the views are forgotten, so a click delivered after unbind
    // cannot call back into the fragment.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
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
    linSelect1View.setOnClickListener(null);
    linSelect1View = null;

    // The base binding is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}

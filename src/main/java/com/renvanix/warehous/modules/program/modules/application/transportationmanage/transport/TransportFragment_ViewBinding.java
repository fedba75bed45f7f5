/*
 * Connects a TransportFragment to its inflated layout. The constructor looks up each required view
 * by id, stores typed references in the fragment's fields, and attaches debounced click listeners
 * that forward to fragment handlers such as onScan, onDate and batchTransport. Views that carry a
 * listener are also kept in this object's own fields, because unbind must later detach those
 * listeners. The constructor runs first and unbind runs once; unbind nulls the fragment's fields
 * and the held views, then hands over to the base binding.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.transport;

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

public class TransportFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared by unbind. A null value marks the binding as already released, so a second unbind
   * throws.
   */
  private TransportFragment target;

  /**
   * Each of these fields holds a view that has a click listener, so unbind can remove it. The four
   * rb views and bt_batch have no matching fragment field and are reachable only through here.
   */
  private View ivScanView;
  private View tvSiteView;
  private View tvScanTypeView;
  private View rbTodayView;
  private View rbWeekView;
  private View rbMouthView;
  private View rbSelfView;
  private View btBatchView;

  public TransportFragment_ViewBinding(final TransportFragment target, View source) {
    // The base binding runs first, so anything it binds is in place before this subclass's
    // lookups.
    super(target, source);

    this.target = target;

    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method so the error says which binding failed. castView then checks the
    // type, so a layout that uses a different widget for iv_scan fails here rather than later.
    View view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onScan'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not start the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan();
      }
    });
    target.vDate = Utils.findRequiredViewAsType(source, R.id.v_date, "field 'vDate'", RadioDateHorizontal.class);
    view = Utils.findRequiredView(source, R.id.tv_site, "field 'tvSite' and method 'showSidePopuwindow'");
    target.tvSite = Utils.castView(view, R.id.tv_site, "field 'tvSite'", TextView.class);
    tvSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on as a TextView because showSidePopuwindow takes the site
        // label as its argument. castParam throws if the view is not a TextView.
        target.showSidePopuwindow(Utils.castParam(p0, "doClick", 0, "showSidePopuwindow", 0, TextView.class));
      }
    });
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_scan_type, "field 'tv_scan_type' and method 'scanTypeClick'");
    target.tv_scan_type = Utils.castView(view, R.id.tv_scan_type, "field 'tv_scan_type'", TextView.class);
    tvScanTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanTypeClick();
      }
    });
    // All four date buttons share onDate and pass the clicked view, so onDate has to tell them
    // apart itself, for example by view id.
    rbTodayView = Utils.findRequiredView(source, R.id.rb_today, "method 'onDate'");
    rbTodayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate(p0);
      }
    });
    rbWeekView = Utils.findRequiredView(source, R.id.rb_week, "method 'onDate'");
    rbWeekView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate(p0);
      }
    });
    rbMouthView = Utils.findRequiredView(source, R.id.rb_mouth, "method 'onDate'");
    rbMouthView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate(p0);
      }
    });
    rbSelfView = Utils.findRequiredView(source, R.id.rb_self, "method 'onDate'");
    rbSelfView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate(p0);
      }
    });
    btBatchView = Utils.findRequiredView(source, R.id.bt_batch, "method 'batchTransport'");
    btBatchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.batchTransport();
      }
    });
  }

  @Override
  public void unbind() {
    TransportFragment target = this.target;
    // The first unbind sets target to null, so any repeat call ends at this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_search = null;
    target.searchBar = null;
    target.smartRefresh = null;
    target.rvList = null;
    target.tvTotal = null;
    target.ivScan = null;
    target.vDate = null;
    target.tvSite = null;
    target.rlFilter = null;
    target.tv_scan_type = null;

    // Each listener is removed before its reference is dropped, so a later click on that view no
    // longer calls into the fragment.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvSiteView.setOnClickListener(null);
    tvSiteView = null;
    tvScanTypeView.setOnClickListener(null);
    tvScanTypeView = null;
    rbTodayView.setOnClickListener(null);
    rbTodayView = null;
    rbWeekView.setOnClickListener(null);
    rbWeekView = null;
    rbMouthView.setOnClickListener(null);
    rbMouthView = null;
    rbSelfView.setOnClickListener(null);
    rbSelfView = null;
    btBatchView.setOnClickListener(null);
    btBatchView = null;

    // The base unbind runs last, after this subclass has cleared its own fields.
    super.unbind();
  }
}

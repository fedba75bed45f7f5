/*
 * Binds the activity's views and clicks from a root view, then undoes that binding on unbind. It
 * stores the search bar, type label, search button, search row, tab strip and pager in the
 * activity's fields. It routes clicks on the type label, search button, right title text and scan
 * icon to onSelectType, onQuery, onPrinter and onScan. It also loads the tab-title and filter-type
 * string arrays. Binding must happen before setUpView, which reads typeArray and these views.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.detial;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

public class BillDetialNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BillDetialNewActivity target;

  private View tvTypeView;
  private View btSearchView;
  private View tvRightView;
  private View ivScanView;

  @UiThread
  public BillDetialNewActivity_ViewBinding(BillDetialNewActivity target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetialNewActivity_ViewBinding(final BillDetialNewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onSelectType'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectType();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onQuery'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", Button.class);
    btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuery();
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    // Only a click handler is bound here; no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onPrinter'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrinter();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onScan'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // tabTitle order must match the tab index constants, because pages take their titles from
    // these indexes.
    target.tabTitle = res.getStringArray(R.array.comprehensive);
    target.typeArray = res.getStringArray(R.array.bill_filter_type);
  }

  @Override
  public void unbind() {
    BillDetialNewActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearch = null;
    target.tvType = null;
    target.btSearch = null;
    target.llSearch = null;
    target.tlTab = null;
    target.viewpage = null;

    // Listeners are removed so the released views stop calling into the activity.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;

    super.unbind();
  }
}

/*
 * Connects the activity's fields to views in its layout and sends clicks on the type label, search
 * button, printer text and scan icon to onSelectType, onQuery, onPrinter and onScan. The
 * constructor looks up each view by id, failing when a required one is absent, and loads the
 * tabTitle and typeArray string arrays. Unbind reverses this once: it clears the fields and the
 * click listeners, then runs the base unbind.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive;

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

public class ComprehensiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ComprehensiveActivity target;

  /**
   * Each clicked view is kept so unbind can detach its listener.
   */
  private View view2131297922;

  private View view2131296427;

  private View view2131297813;

  private View view2131296853;

  @UiThread
  public ComprehensiveActivity_ViewBinding(ComprehensiveActivity target) {
    // Binds against the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComprehensiveActivity_ViewBinding(final ComprehensiveActivity target, View source) {
    super(target, source);

    this.target = target;

    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onSelectType'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view2131297922 = view;
    // DebouncingOnClickListener ignores clicks that come too soon after one it has just handled,
    // so a double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectType();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onQuery'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", Button.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuery();
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    // tv_right and iv_scan are wired only to methods; no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onPrinter'");
    view2131297813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrinter();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onScan'");
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan();
      }
    });

    // The string arrays are read from the source view's context resources and are set only here,
    // not cleared by unbind.
    Resources res = source.getContext().getResources();
    target.tabTitle = res.getStringArray(R.array.comprehensive);
    target.typeArray = res.getStringArray(R.array.bill_filter_type_search);
  }

  @Override
  public void unbind() {
    ComprehensiveActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearch = null;
    target.tvType = null;
    target.btSearch = null;
    target.llSearch = null;
    target.tlTab = null;
    target.viewpage = null;

    view2131297922.setOnClickListener(null);
    view2131297922 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131297813.setOnClickListener(null);
    view2131297813 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;

    super.unbind();
  }
}

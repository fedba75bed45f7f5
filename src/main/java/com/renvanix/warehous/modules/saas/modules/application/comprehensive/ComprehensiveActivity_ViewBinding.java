/*
 * Binds ComprehensiveActivity to its layout: required views are looked up by id and cast into the
 * activity's fields, four views get debounced click listeners calling onSelectType, onQuery,
 * onPrinter and onScan, and two string arrays fill tabTitle and typeArray. unbind reverses this,
 * nulling the fields and listeners, and may run only once.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive;

import android.content.res.Resources;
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

  private View view2131296427;

  private View view2131296853;

  private View view2131297813;

  private View view2131297922;

  public ComprehensiveActivity_ViewBinding(ComprehensiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the base binding first, then this screen's views from source; the one-argument form uses
   * the window's decor view.
   */
  public ComprehensiveActivity_ViewBinding(final ComprehensiveActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required view whose id is missing from the layout fails with an exception naming the
    // field.
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onSelectType'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view2131297922 = view;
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
    // tv_right has no field here; it is the print label set up in setUpView, so its clicks print
    // the loaded waybill.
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

    Resources res = source.getContext().getResources();
    // tabTitle is indexed by the COMPREHENSIVE_* constants, so this array needs at least ten
    // entries; typeArray is copied into filterList when setUpData runs.
    target.tabTitle = res.getStringArray(R.array.saas_comprehensive);
    target.typeArray = res.getStringArray(R.array.saas_comprehensive_type);
  }

  @Override
  public void unbind() {
    ComprehensiveActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearch = null;
    target.tvType = null;
    target.btSearch = null;
    target.llSearch = null;
    target.tlTab = null;
    target.viewpage = null;

    // Listeners are removed so the views stop holding references to the activity.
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

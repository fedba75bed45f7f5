/*
 * Links the views of a ProblemFragment's layout to its fields and routes clicks to its handlers,
 * then undoes all of it on unbind. The constructor looks up each required view in source and
 * stores it on the target. For each clickable view it also keeps the view in a private field, so
 * its listener can be removed later. Seven click handlers are attached through
 * DebouncingOnClickListener. The four date buttons all call onDate with the clicked view, while
 * the site label passes itself as a TextView. unbind may run only once per binding, and it calls
 * the base class last.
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

public class ProblemFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held only until unbind; once it is null the binding counts as cleared, and a second unbind
   * throws.
   */
  private ProblemFragment target;

  /**
   * Keeps the scan icon so unbind can detach its click listener; each View field below does the
   * same for its own clickable view.
   */
  private View view2131296853;

  private View view2131297864;

  private View view2131297151;

  private View view2131297153;

  private View view2131297138;

  private View view2131297145;

  private View view2131296876;

  public ProblemFragment_ViewBinding(final ProblemFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    // One lookup serves both the ivScan field and the onScan listener, and the description string
    // names both, so a missing view reports everything that depended on it.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onScan'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view2131296853 = view;
    // DebouncingOnClickListener lets a quick double tap reach the handler only once.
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
    view2131297864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a TextView before passing it on, so
        // showSidePopuwindow can write the chosen site back into the same label.
        target.showSidePopuwindow(Utils.<TextView>castParam(p0, "doClick", 0, "showSidePopuwindow", 0, TextView.class));
      }
    });
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    target.tvOneText = Utils.findRequiredViewAsType(source, R.id.tv_one_text, "field 'tvOneText'", TextView.class);
    // The date buttons are bound only for clicks and get no field on the target; all four share
    // onDate, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rb_today, "method 'onDate'");
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_week, "method 'onDate'");
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mouth, "method 'onDate'");
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_self, "method 'onDate'");
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate(p0);
      }
    });
    // lin_select_1 opens the type selector through onLinSelect and, like the date buttons, needs
    // no field.
    view = Utils.findRequiredView(source, R.id.lin_select_1, "method 'onLinSelect'");
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinSelect();
      }
    });
  }

  @Override
  public void unbind() {
    ProblemFragment target = this.target;
    // A second unbind on the same binding stops here instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first keeps the binding marked as cleared even if a later step in this
    // method throws.
    this.target = null;

    // The target's view fields are nulled so the fragment no longer holds the old view tree.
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

    // Each listener is detached before its view reference is dropped, so a view that outlives this
    // binding no longer calls back into the fragment.
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131297864.setOnClickListener(null);
    view2131297864 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;

    // The base class is unbound only after this class has released its own fields.
    super.unbind();
  }
}

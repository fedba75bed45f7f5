/*
 * Binds SignActivity's widgets and click handlers to views in a layout, after the fields bound by
 * SignBaseActivity_ViewBinding, and undoes all of it in unbind. Each required view is looked up by
 * id and, where the activity keeps a field, cast to that field's type. Views with handlers are
 * also kept in this class's own fields so their listeners can be removed later. Once unbind has
 * run, the activity's bound fields are null.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.signself;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.modules.application.sign.base.SignBaseActivity_ViewBinding;
import com.renvanix.warehous.widget.BottomParamsTable;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

public class SignActivity_ViewBinding extends SignBaseActivity_ViewBinding {
  /**
   * Set to null in unbind, which is how a second unbind call is detected.
   */
  private SignActivity target;

  private View tvDateTypeView;
  private View tvTabLeftView;
  private View tvTabRightView;
  private View btSubmitView;
  private View tvAllView;
  private View ivScanView;
  private View tvRightView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    // The base binding runs first, so its fields are set before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not in the layout, and castView
    // throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_date_type, "field 'tvDateType' and method 'onTypeClick'");
    target.tvDateType = Utils.castView(view, R.id.tv_date_type, "field 'tvDateType'", TextView.class);
    tvDateTypeView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap runs onTypeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick();
      }
    });
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
    target.rvSignList = Utils.findRequiredViewAsType(source, R.id.rv_sign_list, "field 'rvSignList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_left, "field 'tvTabLeft' and method 'onTabSelect'");
    target.tvTabLeft = Utils.castView(view, R.id.tv_tab_left, "field 'tvTabLeft'", TextView.class);
    tvTabLeftView = view;
    // Both tabs call onTabSelect with the clicked view, so the activity tells them apart by that
    // argument; for example, a tap on tv_tab_right passes that TextView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_right, "field 'tvTabRight' and method 'onTabSelect'");
    target.tvTabRight = Utils.castView(view, R.id.tv_tab_right, "field 'tvTabRight'", TextView.class);
    tvTabRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.rlSignFilter = Utils.findRequiredViewAsType(source, R.id.rl_sign_filter, "field 'rlSignFilter'", RelativeLayout.class);
    target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onSubmit'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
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
        // castParam casts the clicked view to TextView before onAllSelect is called, throwing with
        // these names if the cast fails.
        target.onAllSelect(Utils.castParam(p0, "doClick", 0, "onAllSelect", 0, TextView.class));
      }
    });
    target.bt_table = Utils.findRequiredViewAsType(source, R.id.bt_table, "field 'bt_table'", BottomParamsTable.class);
    // iv_scan and tv_right only get handlers and the activity keeps no field for them, but the
    // views are still stored here so their listeners can be cleared.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onScan'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onBatchModel'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBatchModel();
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // A second call finds target already null and throws rather than touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateType = null;
    target.vSearch = null;
    target.tvDate = null;
    target.rvSignList = null;
    target.swipeRefreshLayout = null;
    target.tvTabLeft = null;
    target.tvTabRight = null;
    target.llTab = null;
    target.rlSignFilter = null;
    target.tvBatch = null;
    target.llBottom = null;
    target.btSubmit = null;
    target.tvAll = null;
    target.bt_table = null;

    // Removing the listeners stops the views from holding the anonymous handlers, which reference
    // the activity.
    tvDateTypeView.setOnClickListener(null);
    tvDateTypeView = null;
    tvTabLeftView.setOnClickListener(null);
    tvTabLeftView = null;
    tvTabRightView.setOnClickListener(null);
    tvTabRightView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    // The base class's bindings are cleared last, after this class's own.
    super.unbind();
  }
}

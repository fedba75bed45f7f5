/*
 * Binds the batch printing screen's views, click handlers and resources onto a
 * BatchPrinterActivity, and releases them again. The constructor looks up each required view under
 * the given root, stores it on the activity, and attaches debounced click listeners to the four
 * clickable views. unbind reverses this work. The clickable views are also kept in this object's
 * own fields, so unbind can still detach their listeners after it has cleared the activity's
 * references.
 */
package com.renvanix.warehous.modules.program.modules.application.batchprinter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchCustomerBar;

public class BatchPrinterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BatchPrinterActivity target;

  private View tvLeftView;

  private View tvRightView;

  private View btSubmitView;

  private View tvAllView;

  public BatchPrinterActivity_ViewBinding(BatchPrinterActivity target) {
    // Uses the window's decor view as the root, so every id below is searched for across the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public BatchPrinterActivity_ViewBinding(final BatchPrinterActivity target, View source) {
    // The parent class binds its own views first, before this class assigns its fields.
    super(target, source);

    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws an exception that names the field and the
    // method, instead of leaving tvLeft null.
    view = Utils.findRequiredView(source, R.id.tv_selected_left, "field 'tvLeft' and method 'onTabSelect'");
    target.tvLeft = Utils.castView(view, R.id.tv_selected_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, which
    // guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selected_right, "field 'tvRight' and method 'onTabSelect'");
    target.tvRight = Utils.castView(view, R.id.tv_selected_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Both tabs call the same onTabSelect with the clicked view, so the activity tells them apart
    // by which view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabSelect(v);
      }
    });
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchCustomerBar.class);
    target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onPrinter'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrinter();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllSelect'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam turns the clicked View into the TextView that onAllSelect expects.
        target.onAllSelect(Utils.castParam(v, "doClick", 0, "onAllSelect", 0, TextView.class));
      }
    });

    // Resources are read once here rather than on each click. The time filter labels and the two
    // text colours are copied onto the activity as plain values.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.timeList = res.getStringArray(R.array.bill_filter_time_new);
    target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    BatchPrinterActivity target = this.target;
    // A second unbind finds target already null and throws, so the clearing below never runs
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvRight = null;
    target.searchBar = null;
    target.filterSelect = null;
    target.smartRefresh = null;
    target.rvList = null;
    target.flContent = null;
    target.llBottom = null;
    target.btSubmit = null;
    target.tvAll = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;

    // The parent's bindings are cleared last, after this class's own.
    super.unbind();
  }
}

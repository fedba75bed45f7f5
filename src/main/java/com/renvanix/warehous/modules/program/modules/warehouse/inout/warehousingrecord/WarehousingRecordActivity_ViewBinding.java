/*
 * Connects the activity to its layout. The constructor finds each required view under source,
 * casts it to the field's type and assigns it, adds debounced click listeners that call
 * onStatusSelect and onRight, and loads the status string array. unbind undoes this by clearing
 * the fields and listeners so the activity no longer holds its views, and it may run only once.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousingrecord;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

public class WarehousingRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WarehousingRecordActivity target;

  /**
   * Views that got listeners are kept so unbind can remove those listeners.
   */
  private View tvTypeView;
  private View tvRightView;

  @UiThread
  public WarehousingRecordActivity_ViewBinding(WarehousingRecordActivity target) {
    // Without an explicit root, lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarehousingRecordActivity_ViewBinding(final WarehousingRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    target.vDate = Utils.findRequiredViewAsType(source, R.id.v_date, "field 'vDate'", RadioDateHorizontal.class);
    View view;
    // If the view is absent from the layout, this description appears in the thrown exception.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onStatusSelect'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusSelect();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    // tv_right only receives a listener; this binding assigns no field of the target from it.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onRight'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRight();
      }
    });
    Context context = source.getContext();
    target.statusStrs = context.getResources().getStringArray(R.array.warehouse_record_status);
  }

  @Override
  public void unbind() {
    WarehousingRecordActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearch = null;
    target.vDate = null;
    target.tvType = null;
    target.rvList = null;
    target.smartRefresh = null;
    target.rlFilter = null;

    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    super.unbind();
  }
}

/*
 * ButterKnife binding for the record activity. It looks up each view by id and assigns it to the
 * activity's field, and wires the type label to onStatusSelect and the right title button to
 * onRight through debouncing click listeners. It also loads the status string array. unbind clears
 * the fields and listeners and then the base bindings, and a second unbind throws.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseoutrecord;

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

public class WarehouseOutRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WarehouseOutRecordActivity target;

  private View tvTypeView;

  private View tvRightView;

  @UiThread
  public WarehouseOutRecordActivity_ViewBinding(WarehouseOutRecordActivity target) {
    // With no source view given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarehouseOutRecordActivity_ViewBinding(final WarehouseOutRecordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    target.vDate = Utils.findRequiredViewAsType(source, R.id.v_date, "field 'vDate'", RadioDateHorizontal.class);
    View view;
    // The type label is both a field and a click target, so it is fetched once and kept in
    // tvTypeView, letting unbind remove the listener later.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onStatusSelect'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so onStatusSelect is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusSelect();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onRight'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRight();
      }
    });

    Context context = source.getContext();
    // initView copies this array into statusArray, so the binding has to run before initView.
    target.statusStrs = context.getResources().getStringArray(R.array.warehouse_record_status);
  }

  @Override
  public void unbind() {
    WarehouseOutRecordActivity target = this.target;
    // A null target means unbind already ran, so calling it again fails instead of clearing twice.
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

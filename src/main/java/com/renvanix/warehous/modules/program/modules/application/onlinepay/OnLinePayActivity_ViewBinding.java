/*
 * Binds OnLinePayActivity's widgets and resources from a view tree. Each required view is looked
 * up by id, cast to its field's type and assigned to the activity, and the interactive ones get
 * listeners that forward to activity methods. The two radio buttons report check changes to
 * onPayTypeSelect, while submit, the all label and both tab labels forward clicks through
 * debouncing listeners. String arrays and colors are read from the source view's context. unbind
 * reverses this once: it clears the view fields, detaches the six listeners and lets the base
 * binding finish, and a second call throws.
 */
package com.renvanix.warehous.modules.program.modules.application.onlinepay;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;

public class OnLinePayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the bindings as already released.
   */
  private OnLinePayActivity target;

  /**
   * Root views kept so unbind can remove the listeners attached to them, separately from nulling
   * the activity's fields.
   */
  private View stockDetailsView;
  private View recordDetailsView;
  private View submitView;
  private View allView;
  private View tabLeftView;
  private View tabRightView;

  /**
   * Searches the window's decor view, so the activity's content must already be set, or the
   * required lookups fail.
   */
  public OnLinePayActivity_ViewBinding(OnLinePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * super binds the base class's views first; any id missing from source makes findRequiredView
   * throw with the field name from the description string.
   */
  public OnLinePayActivity_ViewBinding(final OnLinePayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Both radio buttons share onPayTypeSelect, which receives the changed button and its new
    // checked state, so the button argument is what tells them apart.
    view = Utils.findRequiredView(source, R.id.rb_stock_details, "field 'rbStockDetails' and method 'onPayTypeSelect'");
    target.rbStockDetails = Utils.castView(view, R.id.rb_stock_details, "field 'rbStockDetails'", RadioButton.class);
    stockDetailsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onPayTypeSelect(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_record_details, "field 'rbRecordDetails' and method 'onPayTypeSelect'");
    target.rbRecordDetails = Utils.castView(view, R.id.rb_record_details, "field 'rbRecordDetails'", RadioButton.class);
    recordDetailsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onPayTypeSelect(p0, p1);
      }
    });
    // Views without listeners are found and cast in one step.
    target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onSubmit'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    submitView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a rapid second
    // tap does not call onSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllSelect'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to TextView for onAllSelect, and castParam throws if it is not
        // one.
        target.onAllSelect(Utils.castParam(p0, "doClick", 0, "onAllSelect", 0, TextView.class));
      }
    });
    // Both tab labels call the same onTabSelect, so the clicked view is the only clue to which tab
    // was chosen.
    view = Utils.findRequiredView(source, R.id.tv_tab_left, "field 'tvTabLeft' and method 'onTabSelect'");
    target.tvTabLeft = Utils.castView(view, R.id.tv_tab_left, "field 'tvTabLeft'", TextView.class);
    tabLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_right, "field 'tvTabRight' and method 'onTabSelect'");
    target.tvTabRight = Utils.castView(view, R.id.tv_tab_right, "field 'tvTabRight'", TextView.class);
    tabRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvFCash = Utils.findRequiredViewAsType(source, R.id.tv_FCash, "field 'tvFCash'", TextView.class);
    target.tvFCarry = Utils.findRequiredViewAsType(source, R.id.tv_FCarry, "field 'tvFCarry'", TextView.class);
    target.tvFCod = Utils.findRequiredViewAsType(source, R.id.tv_FCod, "field 'tvFCod'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);

    // Resources come from source's context rather than from target, so they follow the view tree
    // being bound.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.payTypes = res.getStringArray(R.array.online_pay_type);
    target.timeList = res.getStringArray(R.array.bill_filter_time_new);
    // ContextCompat resolves colors across API levels, including those without the theme-aware
    // getColor.
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
    target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
  }

  @Override
  public void unbind() {
    OnLinePayActivity target = this.target;
    // target is read, checked and nulled before any field is cleared, so unbind runs once and a
    // repeat fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; payTypes, timeList and the two colors stay on the activity.
    target.rbStockDetails = null;
    target.rbRecordDetails = null;
    target.filterSelect = null;
    target.vSearch = null;
    target.smartRefresh = null;
    target.rvList = null;
    target.btSubmit = null;
    target.tvAll = null;
    target.tvTabLeft = null;
    target.tvTabRight = null;
    target.llTab = null;
    target.llBottom = null;
    target.tvFCash = null;
    target.tvFCarry = null;
    target.tvFCod = null;
    target.tvNumber = null;

    ((CompoundButton) stockDetailsView).setOnCheckedChangeListener(null);
    stockDetailsView = null;
    ((CompoundButton) recordDetailsView).setOnCheckedChangeListener(null);
    recordDetailsView = null;
    // Each retained root view has its listener removed before its reference is dropped, for the
    // two check-change listeners above and these click listeners alike.
    submitView.setOnClickListener(null);
    submitView = null;
    allView.setOnClickListener(null);
    allView = null;
    tabLeftView.setOnClickListener(null);
    tabLeftView = null;
    tabRightView.setOnClickListener(null);
    tabRightView = null;

    // Base unbinding runs last, the reverse of the constructor, where super bound first.
    super.unbind();
  }
}

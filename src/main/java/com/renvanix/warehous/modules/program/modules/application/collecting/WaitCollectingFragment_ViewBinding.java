/*
 * Binds the fragment's layout views to its fields and routes their clicks to its handlers, using
 * butterknife's helpers. The constructor looks up each view by id, assigns the typed fields, and
 * keeps every clickable view so unbind can detach its listener. unbind reverses all of this and
 * may run only once per binding.
 */
package com.renvanix.warehous.modules.program.modules.application.collecting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;

public class WaitCollectingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WaitCollectingFragment target;

  private View tvDateTypeView;
  private View rbTodayView;
  private View rbWeekView;
  private View rbMouthView;
  private View rbSelfView;

  public WaitCollectingFragment_ViewBinding(WaitCollectingFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view has
    // a different type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.vDate = Utils.findRequiredViewAsType(source, R.id.v_date, "field 'vDate'", RadioDateHorizontal.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", LinearLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    View view;
    // tv_date_type is both a field and a click target, so it is found once, cast, and kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_date_type, "field 'tvDateType' and method 'onTypeClick'");
    target.tvDateType = Utils.castView(view, R.id.tv_date_type, "field 'tvDateType'", TextView.class);
    tvDateTypeView = view;
    // DebouncingOnClickListener drops a repeated tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick();
      }
    });
    // The four date buttons all call onDate, which switches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.rb_today, "method 'onDate'");
    rbTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_week, "method 'onDate'");
    rbWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mouth, "method 'onDate'");
    rbMouthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_self, "method 'onDate'");
    rbSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitCollectingFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefresh = null;
    target.vDate = null;
    target.rlFilter = null;
    target.linear = null;
    target.tvDateType = null;

    // Removing the listeners stops the views from holding the fragment through their click
    // callbacks.
    tvDateTypeView.setOnClickListener(null);
    tvDateTypeView = null;
    rbTodayView.setOnClickListener(null);
    rbTodayView = null;
    rbWeekView.setOnClickListener(null);
    rbWeekView = null;
    rbMouthView.setOnClickListener(null);
    rbMouthView = null;
    rbSelfView.setOnClickListener(null);
    rbSelfView = null;

    // The base class unbinds last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}

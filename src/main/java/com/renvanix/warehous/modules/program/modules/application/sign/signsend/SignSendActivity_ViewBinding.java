/*
 * Binds the views and resources of a SignSendActivity layout to that activity's fields and
 * connects its click handlers, then undoes all of it in unbind. The constructor calls the base
 * binding first, then finds each view by id, failing at once if a view is missing or has the wrong
 * type. It keeps the five clickable views in its own fields so that unbind can detach their
 * listeners. It loads strings, colours and a drawable last. unbind clears the activity's fields,
 * removes the listeners and hands off to the base class last.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.signsend;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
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
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

public class SignSendActivity_ViewBinding extends SignBaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind, which sets it to null; a null here means the bindings
   * are already cleared.
   */
  private SignSendActivity target;

  /**
   * These views carry listeners, so they are kept here; unbind nulls the activity's fields
   * separately and uses these to detach the listeners.
   */
  private View tvTabLeftView;
  private View tvTabRightView;
  private View tvBatchView;
  private View btSubmitView;
  private View tvAllView;

  public SignSendActivity_ViewBinding(SignSendActivity target) {
    // Uses the window's decor view as the lookup root, so ids are resolved across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SignSendActivity_ViewBinding(final SignSendActivity target, View source) {
    // The base class binds its own fields first; unbind reverses the order by calling super.unbind
    // last.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and the
    // quoted description is used in that error message.
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
    target.rvSignList = Utils.findRequiredViewAsType(source, R.id.rv_sign_list, "field 'rvSignList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_left, "field 'tvTabLeft' and method 'onTabSelect'");
    target.tvTabLeft = Utils.castView(view, R.id.tv_tab_left, "field 'tvTabLeft'", TextView.class);
    tvTabLeftView = view;
    // The debouncing listener ignores repeat taps that arrive before the current click is
    // processed, so a quick double tap does not call onTabSelect twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_right, "field 'tvTabRight' and method 'onTabSelect'");
    target.tvTabRight = Utils.castView(view, R.id.tv_tab_right, "field 'tvTabRight'", TextView.class);
    tvTabRightView = view;
    // Both tabs share onTabSelect, which receives the clicked view so it can tell the left tab
    // from the right.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.rlSignFilter = Utils.findRequiredViewAsType(source, R.id.rl_sign_filter, "field 'rlSignFilter'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_batch, "field 'tvBatch' and method 'onBatchModel'");
    target.tvBatch = Utils.castView(view, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    tvBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onBatchModel takes no argument, so the clicked view is not passed on.
        target.onBatchModel();
      }
    });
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
        // castParam checks that the clicked view is a TextView before onAllSelect gets it; the
        // method and argument positions are named for its error message.
        target.onAllSelect(Utils.castParam(p0, "doClick", 0, "onAllSelect", 0, TextView.class));
      }
    });

    // Resources are read once, at bind time, from the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.timeList = res.getStringArray(R.array.bill_filter_time);
    target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
    target.drawableScan = ContextCompat.getDrawable(context, R.mipmap.btn_business_scan);
  }

  @Override
  public void unbind() {
    SignSendActivity target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views that are being torn
    // down.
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

    // Each anonymous listener captures the activity, so it is removed from its view before the
    // view reference is dropped.
    tvTabLeftView.setOnClickListener(null);
    tvTabLeftView = null;
    tvTabRightView.setOnClickListener(null);
    tvTabRightView = null;
    tvBatchView.setOnClickListener(null);
    tvBatchView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;

    super.unbind();
  }
}

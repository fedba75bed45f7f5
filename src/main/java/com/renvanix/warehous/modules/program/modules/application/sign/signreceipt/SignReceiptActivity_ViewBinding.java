/*
 * Connects SignReceiptActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields, and attaches click listeners that forward to onTabSelect,
 * onBatchModel, onSubmit and onAllSelect. It also loads the time-list array, two colors and the
 * scan drawable from resources. A missing id makes the findRequired lookups throw during binding.
 * unbind reverses this once: it clears the fields and listeners, then lets the parent binding
 * clear its own.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.signreceipt;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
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

public class SignReceiptActivity_ViewBinding extends SignBaseActivity_ViewBinding {
  private SignReceiptActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * are nulled.
   */
  private View tvTabLeftView;

  private View tvTabRightView;

  private View tvBatchView;

  private View btSubmitView;

  private View tvAllView;

  @UiThread
  public SignReceiptActivity_ViewBinding(SignReceiptActivity target) {
    // The whole window's decor view is used as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignReceiptActivity_ViewBinding(final SignReceiptActivity target, View source) {
    // The parent binding runs first and fills the base class's fields.
    super(target, source);

    this.target = target;

    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
    target.rvSignList = Utils.findRequiredViewAsType(source, R.id.rv_sign_list, "field 'rvSignList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_tab_left, "field 'tvTabLeft' and method 'onTabSelect'");
    target.tvTabLeft = Utils.castView(view, R.id.tv_tab_left, "field 'tvTabLeft'", TextView.class);
    tvTabLeftView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one is handled;
    // the clicked view is passed on so onTabSelect can read its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_right, "field 'tvTabRight' and method 'onTabSelect'");
    target.tvTabRight = Utils.castView(view, R.id.tv_tab_right, "field 'tvTabRight'", TextView.class);
    tvTabRightView = view;
    // Same handler as the left tab, so onTabSelect tells the two apart only by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0
        );
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.rlSignFilter = Utils.findRequiredViewAsType(source, R.id.rl_sign_filter, "field 'rlSignFilter'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_batch, "field 'tvBatch' and method 'onBatchModel'");
    target.tvBatch = Utils.castView(view, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    tvBatchView = view;
    // onBatchModel takes no argument and reads the label from the stored tvBatch field instead.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBatchModel(
        );
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onSubmit'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllSelect'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a TextView before onAllSelect receives it, and
        // throws otherwise.
        target.onAllSelect(Utils.castParam(p0, "doClick", 0, "onAllSelect", 0, TextView.class));
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // These values are set here rather than by the activity, so setUpData can copy timeList and
    // setUpView can use the colors and drawable.
    target.timeList = res.getStringArray(R.array.bill_filter_time);
    target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
    target.drawableScan = ContextCompat.getDrawable(context, R.mipmap.btn_business_scan);
  }

  @Override
  public void unbind() {
    SignReceiptActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each listener captures the activity, so it is removed before the view reference is dropped.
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

    // The parent clears its own bindings last.
    super.unbind();
  }
}

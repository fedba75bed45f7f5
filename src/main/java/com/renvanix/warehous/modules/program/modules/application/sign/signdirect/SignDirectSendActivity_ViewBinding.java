/*
 * Binds the sign-direct-send screen's views, click handlers and resources onto the activity's
 * fields after the base class has bound its own. It also undoes that binding in unbind. The
 * constructor looks up each required view in the given root and assigns it to a target field. For
 * each clickable view it also keeps a private reference, so unbind can detach the listener later.
 * Tab, batch, submit and select-all clicks go through debouncing listeners to the activity's
 * handler methods. unbind may run only once; it clears this class's references before calling the
 * base unbind.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.signdirect;

import android.content.Context;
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

public class SignDirectSendActivity_ViewBinding extends SignBaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null here is how a second unbind is detected.
   */
  private SignDirectSendActivity target;

  /**
   * Private references to the clickable views, so unbind can still reach them to remove listeners
   * after the activity's own fields have been nulled.
   */
  private View viewTabLeft;
  private View viewTabRight;
  private View viewBatch;
  private View viewSubmit;
  private View viewAll;

  public SignDirectSendActivity_ViewBinding(SignDirectSendActivity target) {
    // Searches the window's decor view, so the layout must already be inflated when this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  public SignDirectSendActivity_ViewBinding(final SignDirectSendActivity target, View source) {
    // The base bindings run first, so the base class's fields are set before this class assigns
    // its own.
    super(target, source);

    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type, instead of leaving the field null.
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
    target.rvSignList = Utils.findRequiredViewAsType(source, R.id.rv_sign_list, "field 'rvSignList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // The description names both the field and the handler, so a missing view reports which click
    // method could not be wired.
    view = Utils.findRequiredView(source, R.id.tv_tab_left, "field 'tvTabLeft' and method 'onTabSelect'");
    target.tvTabLeft = Utils.castView(view, R.id.tv_tab_left, "field 'tvTabLeft'", TextView.class);
    viewTabLeft = view;
    // A debouncing listener ignores a repeat click that arrives before the previous click has
    // finished, so a quick double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both tabs share onTabSelect; the clicked view is passed on so the activity can tell
        // which tab was tapped.
        target.onTabSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_right, "field 'tvTabRight' and method 'onTabSelect'");
    target.tvTabRight = Utils.castView(view, R.id.tv_tab_right, "field 'tvTabRight'", TextView.class);
    viewTabRight = view;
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
    viewBatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBatchModel();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onSubmit'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllSelect'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to TextView before the call; if the cast fails, castParam
        // throws and names the method and parameter position.
        target.onAllSelect(Utils.castParam(p0, "doClick", 0, "onAllSelect", 0, TextView.class));
      }
    });

    // Resources are read once from the root view's context and stored on the activity, so later
    // code need not look them up again.
    Context context = source.getContext();
    target.timeList = context.getResources().getStringArray(R.array.bill_filter_time);
    target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
    target.drawableScan = ContextCompat.getDrawable(context, R.mipmap.btn_business_scan);
  }

  @Override
  public void unbind() {
    SignDirectSendActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the bound views.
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

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    viewTabLeft.setOnClickListener(null);
    viewTabLeft = null;
    viewTabRight.setOnClickListener(null);
    viewTabRight = null;
    viewBatch.setOnClickListener(null);
    viewBatch = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewAll.setOnClickListener(null);
    viewAll = null;

    // The base unbind runs last, in the reverse order of the constructor.
    super.unbind();
  }
}

/*
 * Connects the activity's layout to its fields and click handlers. The constructor looks up each
 * required view by id and stores it on the activity. It wires the two buttons, the select-all
 * label and both tabs to onExamine, onMessage, onAllSelect and onTabSelect, and it resolves the
 * two tab text colours. unbind reverses this by nulling the activity's fields and removing the
 * listeners, and it may run only once.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.details;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

public class DriverOrderDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DriverOrderDetailsActivity target;

  private View btExamineView;

  private View btMessageView;

  private View tvAllView;

  private View tvTabLeftView;

  private View tvTabRightView;

  @UiThread
  public DriverOrderDetailsActivity_ViewBinding(DriverOrderDetailsActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverOrderDetailsActivity_ViewBinding(final DriverOrderDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequired lookups throw when the id is absent from the layout, and the message names the
    // field.
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_examine, "field 'btExamine' and method 'onExamine'");
    target.btExamine = Utils.castView(view, R.id.bt_examine, "field 'btExamine'", Button.class);
    // The clickable views are kept here so that unbind can detach their listeners after the
    // activity's fields are nulled.
    btExamineView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which limits double submits from the
    // review button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExamine();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_message, "field 'btMessage' and method 'onMessage'");
    target.btMessage = Utils.castView(view, R.id.bt_message, "field 'btMessage'", Button.class);
    btMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllSelect'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a TextView before passing it on.
        target.onAllSelect(Utils.castParam(p0, "doClick", 0, "onAllSelect", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_left, "field 'tvTabLeft' and method 'onTabSelect'");
    target.tvTabLeft = Utils.castView(view, R.id.tv_tab_left, "field 'tvTabLeft'", TextView.class);
    tvTabLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both tabs share onTabSelect, which branches on the view id.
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
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);

    Context context = source.getContext();
    // Resolved once from the source view's context: baseTextColor marks the inactive tab and
    // defaultColor the active one.
    target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    DriverOrderDetailsActivity target = this.target;
    // A second call throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearch = null;
    target.rvList = null;
    target.swipeRefreshLayout = null;
    target.btExamine = null;
    target.btMessage = null;
    target.tvAll = null;
    target.tvTabLeft = null;
    target.tvTabRight = null;
    target.rlTab = null;

    // Listeners are removed so the views stop holding references to the activity's handlers.
    btExamineView.setOnClickListener(null);
    btExamineView = null;
    btMessageView.setOnClickListener(null);
    btMessageView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvTabLeftView.setOnClickListener(null);
    tvTabLeftView = null;
    tvTabRightView.setOnClickListener(null);
    tvTabRightView = null;

    // The base class is unbound last, after this class's own fields.
    super.unbind();
  }
}

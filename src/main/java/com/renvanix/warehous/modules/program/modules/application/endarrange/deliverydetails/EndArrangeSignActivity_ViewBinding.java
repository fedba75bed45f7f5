/*
 * Binds the delivery sign screen's layout to an EndArrangeSignActivity and loads its resources: it
 * fills the activity's view fields, attaches click listeners that call the activity's handler
 * methods, and reads two string arrays and two colors. The base class binds its part of the layout
 * first, then each view in this class is looked up under source, and Utils throws, naming the
 * quoted field or method, if a required view is missing or has the wrong type. The views that
 * carry listeners are also kept in this class, so that unbind can detach them after it clears the
 * target's fields. unbind may run only once.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.deliverydetails;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

public class EndArrangeSignActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind, which sets it to null; a null value means the bindings are already cleared.
   */
  private EndArrangeSignActivity target;

  /**
   * This and the next five fields keep the clicked views so unbind can remove their listeners; the
   * one for tv_type is the only reference to that view, since the target has no field for it.
   */
  private View view2131296433;

  private View view2131297504;

  private View view2131297950;

  private View view2131297951;

  private View view2131296853;

  private View view2131297922;

  public EndArrangeSignActivity_ViewBinding(EndArrangeSignActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public EndArrangeSignActivity_ViewBinding(final EndArrangeSignActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onSubmitData'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131296433 = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap does not
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitData();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllSelect'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view2131297504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView for onAllSelect's parameter and throws,
        // naming both methods, if the cast fails.
        target.onAllSelect(Utils.<TextView>castParam(p0, "doClick", 0, "onAllSelect", 0, TextView.class));
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvf_left, "field 'tvLeft' and method 'onTvLeft'");
    target.tvLeft = Utils.castView(view, R.id.tvf_left, "field 'tvLeft'", TextView.class);
    view2131297950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLeft(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvf_right, "field 'tvRight' and method 'onTvRight'");
    target.tvRight = Utils.castView(view, R.id.tvf_right, "field 'tvRight'", TextView.class);
    view2131297951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRight(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
    target.flFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'flFilter'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onScan'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan(p0);
      }
    });
    // Only a click handler is bound here, so the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_type, "method 'onType'");
    view2131297922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType(Utils.<TextView>castParam(p0, "doClick", 0, "onType", 0, TextView.class));
      }
    });

    // Resources come from the root view's context, and the color lookups go through ContextCompat.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.timeList = res.getStringArray(R.array.bill_filter_time);
    target.stockFilter = res.getStringArray(R.array.arrange_stock);
    target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    EndArrangeSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btSubmit = null;
    target.tvAll = null;
    target.ll_bottom = null;
    target.searchBar = null;
    target.swipe_refresh_layout = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvDate = null;
    target.flFilter = null;
    target.ivScan = null;

    // Listeners are removed through the saved views because the target's fields were nulled above.
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
    view2131297950.setOnClickListener(null);
    view2131297950 = null;
    view2131297951.setOnClickListener(null);
    view2131297951 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131297922.setOnClickListener(null);
    view2131297922 = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}

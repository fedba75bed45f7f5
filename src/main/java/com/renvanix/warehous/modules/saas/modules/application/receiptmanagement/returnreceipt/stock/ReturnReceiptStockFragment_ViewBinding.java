/*
 * Wires a ReturnReceiptStockFragment to its inflated layout. The constructor looks up each
 * required view under the source view and casts it into the fragment's fields. It attaches
 * debounced click listeners that forward to onSubmit, onTabSelect and onSiteClick, and loads two
 * colors from resources. unbind reverses this: it clears the fragment's view fields and the four
 * listener views, then hands off to the base binding. The constructor must run before unbind, and
 * unbind may run only once.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.stock;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

public class ReturnReceiptStockFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set only between construction and unbind; unbind nulls it, and that is how a repeated unbind
   * is detected.
   */
  private ReturnReceiptStockFragment target;

  /**
   * These four fields keep the views that were given click listeners, so unbind can detach those
   * listeners without looking the views up again.
   */
  private View view2131297887;

  private View view2131297705;

  private View view2131297813;

  private View view2131297864;

  @UiThread
  public ReturnReceiptStockFragment_ViewBinding(final ReturnReceiptStockFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is not in the layout, and the description string names the
    // field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", Button.class);
    view2131297887 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after another handled click, so a
    // quick double tap calls onSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'searchBar'", SearchBar.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onTabSelect'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131297705 = view;
    // Both tabs share onTabSelect and pass the clicked view along, so the fragment tells left from
    // right by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onTabSelect'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_site, "field 'tvSite' and method 'onSiteClick'");
    target.tvSite = Utils.castView(view, R.id.tv_site, "field 'tvSite'", TextView.class);
    view2131297864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSiteClick();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
    target.rl_select_tab = Utils.findRequiredViewAsType(source, R.id.rl_select_tab, "field 'rl_select_tab'", RelativeLayout.class);

    // Colors are resolved through ContextCompat with the source view's context, so they come from
    // that context's resources.
    Context context = source.getContext();
    target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    ReturnReceiptStockFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the views once the binding is
    // released.
    target.tvSubmit = null;
    target.tvAll = null;
    target.ll_bottom = null;
    target.rv_list = null;
    target.searchBar = null;
    target.smartRefresh = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvSite = null;
    target.tvDate = null;
    target.rl_select_tab = null;

    // Listeners are detached before the stored views are dropped; otherwise each view would keep
    // its anonymous listener, and through it the fragment.
    view2131297887.setOnClickListener(null);
    view2131297887 = null;
    view2131297705.setOnClickListener(null);
    view2131297705 = null;
    view2131297813.setOnClickListener(null);
    view2131297813 = null;
    view2131297864.setOnClickListener(null);
    view2131297864 = null;

    // The base binding is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}

/*
 * Connects the stock fragment to its inflated layout. It looks up each view it needs and stores it
 * in the fragment's fields, attaches click handlers that call back into the fragment, and resolves
 * two colors from the layout's context. The base class binds its own views first, inside super.
 * unbind() undoes everything in reverse: it nulls the fragment's fields, detaches the listeners
 * and then hands off to the base class. It can run only once per binding.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt.stock;

import android.content.Context;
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

public class FactoryReceiptStockFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind; a null value here is how a second unbind is detected.
   */
  private FactoryReceiptStockFragment target;

  /**
   * The four clickable views are kept separately so unbind can detach their listeners after the
   * fragment's own fields have been nulled.
   */
  private android.view.View tvSubmitView;
  private android.view.View tvLeftView;
  private android.view.View tvRightView;
  private android.view.View tvSiteView;

  public FactoryReceiptStockFragment_ViewBinding(final FactoryReceiptStockFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source. The description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", Button.class);
    tvSubmitView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while another debounced click
    // is still pending, so a quick double tap does not call onSubmit twice.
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
    // Both tab views route to the same onTabSelect and pass the clicked view, which lets the
    // fragment tell the left tab from the right one.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onTabSelect'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onTabSelect'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_site, "field 'tvSite' and method 'onSiteClick'");
    target.tvSite = Utils.castView(view, R.id.tv_site, "field 'tvSite'", TextView.class);
    tvSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSiteClick();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
    target.rl_select_tab = Utils.findRequiredViewAsType(source, R.id.rl_select_tab, "field 'rl_select_tab'", RelativeLayout.class);

    // The colors are resolved through ContextCompat from the layout's own context, so they follow
    // that context's resources and theme.
    Context context = source.getContext();
    target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    FactoryReceiptStockFragment target = this.target;
    // Calling unbind a second time fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed through the saved views because the fragment's matching fields are
    // already null at this point.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvSiteView.setOnClickListener(null);
    tvSiteView = null;

    // The base class clears its bindings last, after this level is fully released.
    super.unbind();
  }
}

/*
 * Binds a receipt-stock fragment's views, click handlers and two colour values from its inflated
 * layout, then undoes that binding. The constructor looks up each view by id, stores it in the
 * fragment's fields, and wires four clickable views to fragment methods. It keeps those four views
 * in private fields so unbind can detach their listeners later. unbind is meant to run once after
 * construction: it clears the fragment's view fields, removes the listeners, then lets the base
 * binding clear its own part, and a second call throws.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt.stock;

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

public class ReceiveReceiptStockFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set only between construction and unbind; a null value marks the binding as already cleared.
   */
  private ReceiveReceiptStockFragment target;

  /**
   * Kept so unbind can remove the listener even after the fragment's own field has been nulled.
   */
  private View tvSubmitClickView;
  private View tvLeftClickView;
  private View tvRightClickView;
  private View tvSiteClickView;

  public ReceiveReceiptStockFragment_ViewBinding(final ReceiveReceiptStockFragment target,
      View source) {
    // The base binding runs first, so its fields are bound before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a missing view fails at
    // bind time rather than later as a null field; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", Button.class);
    tvSubmitClickView = view;
    // The debouncing listener drops rapid repeated taps, so a quick burst of taps starts at most
    // one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    tvLeftClickView = view;
    // Both tab views share onTabSelect and pass the clicked view, so the fragment tells left from
    // right by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onTabSelect'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_site, "field 'tvSite' and method 'onSiteClick'");
    target.tvSite = Utils.castView(view, R.id.tv_site, "field 'tvSite'", TextView.class);
    tvSiteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSiteClick();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
    target.rl_select_tab = Utils.findRequiredViewAsType(source, R.id.rl_select_tab, "field 'rl_select_tab'", RelativeLayout.class);

    // Colours are resolved through ContextCompat against the layout's context, so the fragment
    // holds plain ARGB ints.
    Context context = source.getContext();
    target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    ReceiveReceiptStockFragment target = this.target;
    // Calling unbind a second time reaches this check with target already null and throws instead
    // of clearing twice.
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

    // Setting the listeners to null stops the views from referencing the anonymous callbacks,
    // which hold the fragment.
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    tvLeftClickView.setOnClickListener(null);
    tvLeftClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    tvSiteClickView.setOnClickListener(null);
    tvSiteClickView = null;

    // The base clears last, after this class's own fields and listeners.
    super.unbind();
  }
}

/*
 * Butter Knife binding for the receipt-record fragment. It assigns the site label, date tabs,
 * filter layout, list and refresh layout to the fragment's fields, and routes site-label clicks to
 * onSiteClick through a debouncing listener. unbind clears those fields and the listener, then
 * calls the base class's unbind.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt.record;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;

public class FactoryReceiptRecordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FactoryReceiptRecordFragment target;

  private View tvSiteView;

  @UiThread
  public FactoryReceiptRecordFragment_ViewBinding(final FactoryReceiptRecordFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The site label is both a field and a click target. It is found once and then cast, and the
    // raw view is kept so unbind can remove its listener.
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
    target.rlSignFilter = Utils.findRequiredViewAsType(source, R.id.rl_sign_filter, "field 'rlSignFilter'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FactoryReceiptRecordFragment target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSite = null;
    target.tvDate = null;
    target.rlSignFilter = null;
    target.rvList = null;
    target.smartRefresh = null;

    // The other bound views had no listener set here, so only the site label needs detaching.
    tvSiteView.setOnClickListener(null);
    tvSiteView = null;

    super.unbind();
  }
}

/*
 * Binds the record list fragment's views to its fields and sends clicks on tv_site to onSiteClick
 * through a debouncing listener. tv_site is the only view with a listener, so only it is kept in
 * tvSiteView for unbind. Any missing required view fails in the constructor, and a second unbind
 * throws IllegalStateException.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt.record;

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

public class ReceiveReceiptRecordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReceiveReceiptRecordFragment target;

  private View tvSiteView;

  public ReceiveReceiptRecordFragment_ViewBinding(final ReceiveReceiptRecordFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The same view serves as the tvSite field and the click target, so it is looked up once and
    // then cast.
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
    ReceiveReceiptRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listener is removed; both must happen before super.unbind.
    target.tvSite = null;
    target.tvDate = null;
    target.rlSignFilter = null;
    target.rvList = null;
    target.smartRefresh = null;

    tvSiteView.setOnClickListener(null);
    tvSiteView = null;

    super.unbind();
  }
}

/*
 * Connects ReturnReceiptRecordFragment to its layout by id: the site label, the date bar, the
 * filter container, the list and the refresh layout. Clicks on the site label go through a
 * debouncing listener to onSiteClick. unbind clears those fields and the listener, and it may run
 * only once.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.record;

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

public class ReturnReceiptRecordFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ReturnReceiptRecordFragment target;

    private View viewTvSite;

    public ReturnReceiptRecordFragment_ViewBinding(final ReturnReceiptRecordFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // The site label is looked up once, and that reference serves both the field cast and the
        // click listener, which viewTvSite keeps for unbind.
        view = Utils.findRequiredView(source, R.id.tv_site, "field 'tvSite' and method 'onSiteClick'");
        target.tvSite = Utils.castView(view, R.id.tv_site, "field 'tvSite'", TextView.class);
        viewTvSite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSiteClick();
            }
        });
        // rlSignFilter is the anchor the fragment passes to the site popup.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
        target.rlSignFilter = Utils.findRequiredViewAsType(source, R.id.rl_sign_filter, "field 'rlSignFilter'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ReturnReceiptRecordFragment target = this.target;
        // Because target is nulled on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSite = null;
        target.tvDate = null;
        target.rlSignFilter = null;
        target.rvList = null;
        target.smartRefresh = null;

        // Detaching the listener releases its captured reference to the fragment.
        viewTvSite.setOnClickListener(null);
        viewTvSite = null;

        super.unbind();
    }
}

/*
 * ButterKnife binding for OrderPopWindow. The constructor finds the four required views by id and
 * casts them, wires the search button to onSearchClick and loads the scan drawable into the
 * target. unbind nulls those view fields, detaches the click listener and then calls the base
 * unbind.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.order;

import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseDialogFragment_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchCustomerBar;

public class OrderPopWindow_ViewBinding extends BaseDialogFragment_ViewBinding {
    private OrderPopWindow target;

    private View tvSearch;

    @UiThread
    public OrderPopWindow_ViewBinding(final OrderPopWindow target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup throws if the id is missing from the layout or the view has another
        // type, so a layout change fails at binding time.
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchCustomerBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearchClick'");
        tvSearch = view;
        // The debouncing listener ignores a rapid repeat click, so a double tap does not send two
        // searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSearchClick();
            }
        });

        target.drawableScan = ContextCompat.getDrawable(source.getContext(), R.mipmap.btn_business_scan);
    }

    @Override
    public void unbind() {
        OrderPopWindow target = this.target;
        // Only one unbind is allowed; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefresh = null;
        target.tvDate = null;
        target.rvList = null;
        target.vSearch = null;

        // The button is kept in a field only so that its listener can be removed here.
        tvSearch.setOnClickListener(null);
        tvSearch = null;

        super.unbind();
    }
}

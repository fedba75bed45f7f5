/*
 * Binds SearchCollectingActivity's list, search bar, OK text and back image to its fields and sets
 * them to null on unbind. No listeners are attached here; the activity sets its own click
 * listeners in init.
 */
package com.renvanix.warehous.modules.program.modules.application.collecting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.SearchCustomerBar;

public class SearchCollectingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SearchCollectingActivity target;

    public SearchCollectingActivity_ViewBinding(SearchCollectingActivity target) {
        // With only the activity given, the window's decor view is the lookup source, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SearchCollectingActivity_ViewBinding(SearchCollectingActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is missing from the layout or has a different type.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.searchCustomerBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchCustomerBar'", SearchCustomerBar.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchCollectingActivity target = this.target;
        // A second unbind throws because target was set to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvList = null;
        target.searchCustomerBar = null;
        target.tvOk = null;
        target.ivBack = null;

        super.unbind();
    }

}

/*
 * Binds the activity's list, refresh layout and two header texts by id from a root view, after the
 * base class has bound its own views. unbind releases them again.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange.details;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

/**
 * 描    述：装车清单
 */
public class ArrangeTrainDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ArrangeTrainDetailsActivity target;

    @UiThread
    public ArrangeTrainDetailsActivity_ViewBinding(ArrangeTrainDetailsActivity target) {
        // Without an explicit root, the window's decor view is searched, so the content layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArrangeTrainDetailsActivity_ViewBinding(ArrangeTrainDetailsActivity target, View source) {
        // The base class binds its views first, so its fields are set before this class's.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails at bind time if an id is missing or has a different view
        // type, rather than leaving a null field.
        target.rvVehicleList = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_list, "field 'rvVehicleList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    }

    @Override
    public void unbind() {
        ArrangeTrainDetailsActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a second unbind fails at the check
        // above.
        this.target = null;

        target.rvVehicleList = null;
        target.swipeRefreshLayout = null;
        target.tvSize = null;
        target.tvTotal = null;

        super.unbind();
    }
}

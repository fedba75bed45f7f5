/*
 * Binds CheckPicActivity's RecyclerView from the layout and clears it again. The one-argument
 * constructor searches the window's decor view. The two-argument one lets the base class bind
 * first and then finds rv_vehicle_list in the source view. unbind nulls the field before
 * delegating to the base class.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.sign;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class CheckPicActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CheckPicActivity target;

    @UiThread
    public CheckPicActivity_ViewBinding(CheckPicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckPicActivity_ViewBinding(CheckPicActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no view with this id or the view is not a RecyclerView.
        target.rvVehicleList = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_list, "field 'rvVehicleList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CheckPicActivity target = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvVehicleList = null;

        super.unbind();
    }
}

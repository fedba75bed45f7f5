/*
 * Binds CollectingManageActivity's tab bar and pager to its fields and sends clicks on tv_right
 * and search to addWarehouseIn, then undoes this on unbind. The one-argument constructor uses the
 * window's decor view as the source, so it must run after the content view is set; otherwise the
 * required lookups throw.
 */
package com.renvanix.warehous.modules.program.modules.application.collecting;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class CollectingManageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CollectingManageActivity target;

    /**
     * These keep the two clickable views so unbind can remove their listeners.
     */
    private View view7f090447;
    private View view7f0900aa;

    public CollectingManageActivity_ViewBinding(CollectingManageActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public CollectingManageActivity_ViewBinding(final CollectingManageActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);

        View view;
        // Both listeners pass the clicked view to the same method, which switches on its id.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'addWarehouseIn'");
        view7f090447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addWarehouseIn(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.search, "method 'addWarehouseIn'");
        view7f0900aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addWarehouseIn(p0);
            }
        });

    }

    @Override
    public void unbind() {
        CollectingManageActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing views twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.viewpage = null;

        // Removing the listeners drops the anonymous objects that reference the activity.
        view7f090447.setOnClickListener(null);
        view7f090447 = null;

        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;

        super.unbind();
    }

}

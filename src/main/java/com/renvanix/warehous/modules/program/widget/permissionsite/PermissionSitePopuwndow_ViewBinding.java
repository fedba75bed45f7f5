/*
 * Binds the popup's views and click handlers by resource id and releases them on unbind. The
 * constructor looks up the list, the select-all and OK text views and the cancel view. It routes
 * select-all clicks to OnAllSelect and cancel clicks to OnCancel, and resolves the white and black
 * colors from the source view's context. tv_ok is only looked up here; its listener comes from
 * OnPushData.
 */
package com.renvanix.warehous.modules.program.widget.permissionsite;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.widget.BasePopupWindowWithMask_ViewBinding;

/**
 * description 网点权限筛选
 */
public class PermissionSitePopuwndow_ViewBinding extends BasePopupWindowWithMask_ViewBinding {
    private PermissionSitePopuwndow target;
    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View view2131297504;
    private View view2131297541;

    public PermissionSitePopuwndow_ViewBinding(final PermissionSitePopuwndow target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredView throws if an id is missing from the source view, so all four ids must
        // be present.
        target.rv_side_list = Utils.findRequiredViewAsType(source, R.id.rv_side_list, "field 'rv_side_list'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'OnAllSelect'");
        target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
        view2131297504 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnAllSelect();
            }
        });
        target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        view2131297541 = Utils.findRequiredView(source, R.id.tv_cancel, "method 'OnCancel'");
        view2131297541.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnCancel();
            }
        });
        Context context = source.getContext();
        target.white = ContextCompat.getColor(context, R.color.white);
        target.black = ContextCompat.getColor(context, R.color.black);
    }

    @Override
    public void unbind() {
        PermissionSitePopuwndow target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv_side_list = null;
        target.tv_all = null;
        target.tv_ok = null;
        view2131297504.setOnClickListener(null);
        view2131297504 = null;
        view2131297541.setOnClickListener(null);
        view2131297541 = null;
        super.unbind();
    }
}

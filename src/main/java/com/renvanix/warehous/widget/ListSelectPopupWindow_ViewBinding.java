/*
 * ButterKnife-style binder that fills a ListSelectPopupWindow from an inflated view. It finds the
 * list and its parent layout by id, then reads a pixel width and a shadow drawable from the view's
 * resources, so the target must be bound before it uses these fields.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class ListSelectPopupWindow_ViewBinding implements Unbinder{

    private ListSelectPopupWindow target;

    public ListSelectPopupWindow_ViewBinding(ListSelectPopupWindow target, View view) {
        this.target = target;

        target.rv_list = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.llParent= Utils.findRequiredViewAsType(view, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
        Context context = view.getContext();
        Resources res = context.getResources();
        target.popuWidth = res.getDimensionPixelSize(R.dimen.dp_90);
        target.shadow = ContextCompat.getDrawable(context, R.drawable.layer_shadow_popu);

    }

    @Override
    public void unbind() {
        ListSelectPopupWindow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes a second unbind throw instead of silently repeating.
        // Only the two views are nulled; the width and drawable stay set on the target.
        this.target = null;

        target.rv_list = null;
        target.llParent = null;
    }
}

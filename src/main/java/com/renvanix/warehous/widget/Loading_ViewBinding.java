/*
 * ButterKnife-style binder for Loading. It looks up the four state panels by id, each of which
 * must exist in the view or the lookup fails. It also converts dimension resources to pixels and
 * loads the background drawable, so every field the show methods read is set once construction
 * finishes.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class Loading_ViewBinding implements Unbinder {

    private Loading target;

    /**
     * Binding a custom view to itself uses the view as the search root for the ids.
     */
    public Loading_ViewBinding(Loading target) {
        this(target, target);
    }

    public Loading_ViewBinding(Loading target, View view) {
        this.target=target;

        target.ll_loading= Utils.findRequiredViewAsType(view, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
        target.ll_loadempty= Utils.findRequiredViewAsType(view, R.id.ll_loadempty, "field 'll_loadempty'", LinearLayout.class);
        target.ll_loaderror= Utils.findRequiredViewAsType(view, R.id.ll_loaderror, "field 'll_loaderror'", LinearLayout.class);
        target.tvWaitText= Utils.findRequiredViewAsType(view, R.id.tv_wait_text, "field 'tvWaitText'", TextView.class);

        Context context = view.getContext();
        Resources res = context.getResources();
        // Width and height both come from the same dimension, so the detailed loading panel is
        // square.
        target.width = res.getDimensionPixelSize(R.dimen.dp_90);
        target.height = res.getDimensionPixelSize(R.dimen.dp_90);
        target.load_bottom = res.getDimensionPixelSize(R.dimen.dp_20);
        target.drawable_load = ContextCompat.getDrawable(context, R.drawable.shape_radius_gray_three);
    }


    @Override
    public void unbind() {
        Loading target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target before clearing fields makes a repeat unbind throw
        // IllegalStateException.
        this.target = null;

        target.ll_loading = null;
        target.ll_loadempty = null;
        target.ll_loaderror = null;
        target.tvWaitText = null;
    }
}

/*
 * Wires a CustomInputView to the views of its inflated layout and to three resource values, and
 * undoes the view part on unbind. The two-argument constructor looks up each required view under
 * source. It fails with the quoted field name if an id is missing or has the wrong type, then
 * reads one color and two pixel sizes from the source's resources. unbind may run only once; it
 * clears the view fields but leaves the resource values in place.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class CustomInputView_ViewBinding implements Unbinder {
    private CustomInputView target;

    @UiThread
    public CustomInputView_ViewBinding(CustomInputView target) {
        // A CustomInputView is itself a View, so it serves as the search root for its own
        // children.
        this(target, target);
    }

    @UiThread
    public CustomInputView_ViewBinding(CustomInputView target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.ivCustom = Utils.findRequiredViewAsType(source, R.id.iv_custom, "field 'ivCustom'", ImageView.class);
        target.tvMeet = Utils.findRequiredViewAsType(source, R.id.tv_meet, "field 'tvMeet'", TextView.class);
        target.ll_input_view = Utils.findRequiredViewAsType(source, R.id.ll_input_view, "field 'll_input_view'", LinearLayout.class);
        target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
        target.tvRequired = Utils.findRequiredViewAsType(source, R.id.tv_required, "field 'tvRequired'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.dufColor =  ContextCompat.getColor(context, R.color.orange_dark);
        // getDimensionPixelSize rounds to whole pixels, so dufSize and circleHeightWidth are
        // already px values, not sp or dp.
        target.dufSize = res.getDimensionPixelSize(R.dimen.sp_14);
        target.circleHeightWidth = res.getDimensionPixelSize(R.dimen.dp_25);

    }

    @Override
    @CallSuper
    public void unbind() {
        CustomInputView target = this.target;
        // Clearing target first makes a second call throw here instead of writing the nulls again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etInput = null;
        target.ivCustom = null;
        target.tvMeet = null;
        target.ll_input_view = null;
        target.rlParent = null;
        target.tvRequired = null;
        target.llTitle = null;
    }
}

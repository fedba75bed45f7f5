/*
 * Wires QRShareActivity's views and resources once its layout exists. It finds the five image,
 * layout and scroll view fields by id, puts a debounced click listener on the right-hand title
 * view that calls onShareClick, and loads shareArray from resources. unbind reverses this,
 * clearing the fields and the listener, and may run only once per binding.
 */
package com.renvanix.warehous.modules.component.share;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class QRShareActivity_ViewBinding extends BaseActivity_ViewBinding {
    private QRShareActivity target;

    private View tvRight;

    public QRShareActivity_ViewBinding(QRShareActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public QRShareActivity_ViewBinding(final QRShareActivity target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the id is missing or the view has another type, naming the quoted field in the
        // message.
        target.ivKeppon = Utils.findRequiredViewAsType(source, R.id.iv_keppon, "field 'ivKeppon'", ImageView.class);
        target.llKepponParent = Utils.findRequiredViewAsType(source, R.id.ll_keppon_parent, "field 'llKepponParent'", LinearLayout.class);
        target.ivLogisticsPush = Utils.findRequiredViewAsType(source, R.id.iv_logisticsPush, "field 'ivLogisticsPush'", ImageView.class);
        target.ivLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.iv_logisticsCompany, "field 'ivLogisticsCompany'", ImageView.class);
        target.svLogistePushParent = Utils.findRequiredViewAsType(source, R.id.sv_logistePushParent, "field 'svLogistePushParent'", ScrollView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onShareClick'");
        tvRight = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so one tap opens
        // one share dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // shareArray is only set here, so the activity's comparisons with shareArray[0] depend on
        // this binding having been created.
        target.shareArray = res.getStringArray(R.array.share);
    }

    @Override
    public void unbind() {
        QRShareActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivKeppon = null;
        target.llKepponParent = null;
        target.ivLogisticsPush = null;
        target.ivLogisticsCompany = null;
        target.svLogistePushParent = null;

        // Removes the listener so the view no longer holds a reference through it to the activity.
        tvRight.setOnClickListener(null);
        tvRight = null;
        super.unbind();
    }
}

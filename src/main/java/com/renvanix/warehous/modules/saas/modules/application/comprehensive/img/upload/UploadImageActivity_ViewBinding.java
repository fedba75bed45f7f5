/*
 * Connects the activity's layout to its code: it fills rvList and routes the submit and back
 * buttons to onPushImage and onFinishTips. It keeps the button views so that unbind can later
 * remove their listeners and clear the references.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive.img.upload;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class UploadImageActivity_ViewBinding extends BaseActivity_ViewBinding{
    private UploadImageActivity target;

    private View btSubmitView;
    private View llBackView;


    @UiThread
    public UploadImageActivity_ViewBinding(UploadImageActivity target) {
        // Looks views up in the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadImageActivity_ViewBinding(final UploadImageActivity target, View source) {
        super(target, source);
        this.target = target;

        // Butter Knife's required lookup throws if the view is absent, naming "field 'rvList'" in
        // the message.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);

        View view_btSubmit = Utils.findRequiredView(source, R.id.bt_submit, "method 'onPushImage'");
        btSubmitView = view_btSubmit;
        // The debouncing listener drops repeat taps arriving in the same frame, which limits
        // duplicate confirmation dialogs.
        view_btSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPushImage();
            }
        });

        View view_backView = Utils.findRequiredView(source, R.id.ll_back, "method 'onFinishTips'");
        llBackView = view_backView;
        view_backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinishTips();
            }
        });
    }

    /**
     * Calling unbind a second time throws because target is already null; listeners are removed
     * before super.unbind releases the base bindings.
     */
    @Override
    public void unbind() {
        UploadImageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvList = null;

        btSubmitView.setOnClickListener(null);
        btSubmitView = null;

        llBackView.setOnClickListener(null);
        llBackView = null;

        super.unbind();

    }
}

/*
 * Binds ExceptionAddActivity to its layout by looking up eight input views and the OK button in
 * the source view. OK clicks go to onSubmit, and the photo folder name is read from string
 * resources into exception. unbind clears those fields and the button's listener, then lets the
 * base binding undo its own work, and it may run only once.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.add;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class ExceptionAddActivity_ViewBinding extends BaseUpLoadActivity_ViewBinding {

    private ExceptionAddActivity target;

    /**
     * Held apart from target.btOk so the listener can still be removed after that field is nulled.
     */
    private View btOkView;

    @UiThread
    public ExceptionAddActivity_ViewBinding(ExceptionAddActivity target) {
        // Searching from the decor view covers the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExceptionAddActivity_ViewBinding(final ExceptionAddActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // Each lookup throws with the given description if the id is absent or has another type,
        // so a missing view fails at bind time rather than later.
        target.civDate = Utils.findRequiredViewAsType(source, R.id.civ_date, "field 'civDate'", CustomInputView.class);
        target.civFeedbackSite = Utils.findRequiredViewAsType(source, R.id.civ_feedback_site, "field 'civFeedbackSite'", CustomInputView.class);
        target.civDutySite = Utils.findRequiredViewAsType(source, R.id.civ_duty_site, "field 'civDutySite'", CustomInputView.class);
        target.civExceptionType = Utils.findRequiredViewAsType(source, R.id.civ_exception_type, "field 'civExceptionType'", CustomInputView.class);
        target.civLoseMoney = Utils.findRequiredViewAsType(source, R.id.civ_lose_money, "field 'civLoseMoney'", CustomInputView.class);
        target.civExceptionQty = Utils.findRequiredViewAsType(source, R.id.civ_exception_qty, "field 'civExceptionQty'", CustomInputView.class);
        target.civDutyCar = Utils.findRequiredViewAsType(source, R.id.civ_duty_car, "field 'civDutyCar'", CustomInputView.class);
        target.civRemark = Utils.findRequiredViewAsType(source, R.id.civ_remark, "field 'civRemark'", CustomInputView.class);
        view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onSubmit'");
        target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
        btOkView = view;
        // DebouncingOnClickListener ignores further clicks until the next main-thread message
        // re-enables them, so a quick double tap calls onSubmit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSubmit();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // Read at bind time, so the value is already set when submitData passes it as the upload
        // folder.
        target.exception = res.getString(R.string.picture_exception);
    }

    @Override
    public void unbind() {
        ExceptionAddActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.civDate = null;
        target.civFeedbackSite = null;
        target.civDutySite = null;
        target.civExceptionType = null;
        target.civLoseMoney = null;
        target.civExceptionQty = null;
        target.civDutyCar = null;
        target.civRemark = null;
        target.btOk = null;

        btOkView.setOnClickListener(null);
        btOkView = null;

        // The base binding's fields are cleared last.
        super.unbind();
    }
}

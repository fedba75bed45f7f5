/*
 * Binds SignReceiptBatchActivity's views by id after the base class binds its own, wires the OK
 * button to submitData, and clears all of it again in unbind.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.edit.receiptsign;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.base.BaseUpLoadActivity_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class SignReceiptBatchActivity_ViewBinding extends BaseUpLoadActivity_ViewBinding {
    private SignReceiptBatchActivity target;

    private View btOkView;

    public SignReceiptBatchActivity_ViewBinding(SignReceiptBatchActivity target) {
        // Uses the window's decor view as the root, so every id is looked up in the whole layout.
        this(target, target.getWindow().getDecorView());
    }

    public SignReceiptBatchActivity_ViewBinding(final SignReceiptBatchActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.civName = Utils.findRequiredViewAsType(source, R.id.civ_name, "field 'civName'", CustomInputView.class);
        target.civType = Utils.findRequiredViewAsType(source, R.id.civ_type, "field 'civType'", CustomInputView.class);
        target.civRemake = Utils.findRequiredViewAsType(source, R.id.civ_remake, "field 'civRemake'", CustomInputView.class);
        // This is a required lookup: a missing view throws at bind time instead of leaving the
        // field null.
        view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'submitData'");
        target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
        btOkView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open two
        // confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitData();
            }
        });
    }

    @Override
    public void unbind() {
        SignReceiptBatchActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civName = null;
        target.civType = null;
        target.civRemake = null;
        target.btOk = null;

        // Removing the listener drops the button's reference to the activity through the click
        // handler.
        btOkView.setOnClickListener(null);
        btOkView = null;

        super.unbind();
    }
}

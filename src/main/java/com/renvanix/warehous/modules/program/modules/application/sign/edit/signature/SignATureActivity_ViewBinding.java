/*
 * Connects SignATureActivity to its layout. The two TextViews and the SignatureView are looked up
 * by id and type from a source view, and the clear and save buttons are wired to onClear and
 * onSave. Each lookup throws if its id is missing or holds another view type, naming the field or
 * method in the message. unbind undoes all of this so the activity no longer holds its views after
 * teardown.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signature;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnorel.smart.sdk.modules.signature.SignatureView;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class SignATureActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SignATureActivity target;

    private View view2131296376;

    private View view2131296423;

    public SignATureActivity_ViewBinding(SignATureActivity target) {
        // Uses the window's decor view as the source, so the content layout must already be set
        // when this is called.
        this(target, target.getWindow().getDecorView());
    }

    public SignATureActivity_ViewBinding(final SignATureActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tvFtid = Utils.findRequiredViewAsType(source, R.id.tv_ftid, "field 'tvFtid'", TextView.class);
        target.tvFname = Utils.findRequiredViewAsType(source, R.id.tv_fname, "field 'tvFname'", TextView.class);
        target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", SignatureView.class);
        view = Utils.findRequiredView(source, R.id.bt_clear, "method 'onClear'");
        view2131296376 = view;
        // The debouncing listener drops rapid repeat taps, so one tap on save starts one upload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClear();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_save, "method 'onSave'");
        view2131296423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave();
            }
        });
    }

    @Override
    public void unbind() {
        SignATureActivity target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFtid = null;
        target.tvFname = null;
        target.signaturePad = null;

        // Removing the listeners before dropping the button references stops a late tap from
        // reaching a torn-down activity.
        view2131296376.setOnClickListener(null);
        view2131296376 = null;
        view2131296423.setOnClickListener(null);
        view2131296423 = null;

        super.unbind();
    }
}

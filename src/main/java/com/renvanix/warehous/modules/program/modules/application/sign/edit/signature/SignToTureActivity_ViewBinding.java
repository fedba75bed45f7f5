/*
 * Connects SignToTureActivity to its layout. The two TextViews and the SignatureView are looked up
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

public class SignToTureActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SignToTureActivity target;

    private View view2131296376;

    private View view2131296423;

    public SignToTureActivity_ViewBinding(SignToTureActivity target) {
        // Takes the window's decor view as the source, so the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SignToTureActivity_ViewBinding(final SignToTureActivity target, View source) {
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
        SignToTureActivity target = this.target;
        // Calling unbind twice throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFtid = null;
        target.tvFname = null;
        target.signaturePad = null;

        // The listeners are removed before the button references are dropped, so a late tap cannot
        // reach an unbound activity.
        view2131296376.setOnClickListener(null);
        view2131296376 = null;
        view2131296423.setOnClickListener(null);
        view2131296423 = null;

        super.unbind();
    }
}

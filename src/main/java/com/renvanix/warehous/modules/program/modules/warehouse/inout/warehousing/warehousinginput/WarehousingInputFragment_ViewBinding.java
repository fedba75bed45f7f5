/*
 * Connects WarehousingInputFragment to its layout. The constructor finds the position, code, batch
 * and date inputs and the receive RecyclerView by ID and assigns each to the fragment. It also
 * adds a debounced listener on bt_submit that calls onSubmit. unbind clears those fields and the
 * listener and throws if it is called a second time.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing.warehousinginput;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class WarehousingInputFragment_ViewBinding extends BaseFragment_ViewBinding {
    private WarehousingInputFragment target;

    /**
     * Held only so that unbind can remove the submit button's listener.
     */
    private View view2131296433;

    @UiThread
    public WarehousingInputFragment_ViewBinding(final WarehousingInputFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the view is missing or has the wrong type, so the layout must
        // contain all five IDs.
        target.civPosition = Utils.findRequiredViewAsType(source, R.id.civ_position, "field 'civPosition'", CustomInputView.class);
        target.civCode = Utils.findRequiredViewAsType(source, R.id.civ_code, "field 'civCode'", CustomInputView.class);
        target.civBatch = Utils.findRequiredViewAsType(source, R.id.civ_batch, "field 'civBatch'", CustomInputView.class);
        target.civDate = Utils.findRequiredViewAsType(source, R.id.civ_date, "field 'civDate'", CustomInputView.class);
        target.receiveRecyclerView = Utils.findRequiredViewAsType(source, R.id.receive_recyclerView, "field 'receiveRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onSubmit'");
        view2131296433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        WarehousingInputFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civPosition = null;
        target.civCode = null;
        target.civBatch = null;
        target.civDate = null;
        target.receiveRecyclerView = null;

        // Removing the listener stops a late click from calling onSubmit on a fragment whose views
        // are already null.
        view2131296433.setOnClickListener(null);
        view2131296433 = null;

        super.unbind();
    }
}

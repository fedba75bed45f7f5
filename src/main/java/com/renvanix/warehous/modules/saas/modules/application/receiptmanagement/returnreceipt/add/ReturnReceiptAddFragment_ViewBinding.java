/*
 * Connects ReturnReceiptAddFragment to its layout: the time, name and remark input views are
 * looked up by id and stored in the fragment's fields. Clicks on the next button go through a
 * debouncing listener to onNext. unbind clears those fields and the listener, and it may run only
 * once.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.add;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class ReturnReceiptAddFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ReturnReceiptAddFragment target;

    private View viewBtNext;

    /**
     * Each findRequired lookup throws when the id is missing or the view has another type, naming
     * the field in the message.
     */
    public ReturnReceiptAddFragment_ViewBinding(final ReturnReceiptAddFragment target, View source) {
        super(target, source);
        this.target = target;

        target.civTime = Utils.findRequiredViewAsType(source, R.id.civ_time, "field 'civTime'", CustomInputView.class);
        target.civName = Utils.findRequiredViewAsType(source, R.id.civ_name, "field 'civName'", CustomInputView.class);
        target.civRemark = Utils.findRequiredViewAsType(source, R.id.civ_remark, "field 'civRemark'", CustomInputView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_next, "method 'onNext'");
        viewBtNext = view;
        // The debouncing listener suppresses repeated clicks that arrive in quick succession, so
        // onNext is not posted twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
    }

    @Override
    public void unbind() {
        ReturnReceiptAddFragment target = this.target;
        // Because target is nulled on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civTime = null;
        target.civName = null;
        target.civRemark = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        viewBtNext.setOnClickListener(null);
        viewBtNext = null;

        super.unbind();
    }
}

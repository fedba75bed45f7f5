/*
 * Connects WarehousingInfoFragment to its inflated layout. The constructor finds each required
 * CustomInputView by ID and assigns it to the fragment. It also puts a debounced click listener on
 * bt_next that calls onNext and sets popuHeight to dp_40 in pixels. unbind undoes all of this and
 * may run only once.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing.warehousinginfo;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class WarehousingInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
    private WarehousingInfoFragment target;

    /**
     * Kept so that unbind can detach the listener from the next button.
     */
    private View view2131296400;

    @UiThread
    public WarehousingInfoFragment_ViewBinding(final WarehousingInfoFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the ID is absent or the view is not a CustomInputView;
        // the quoted text names the field in that error.
        target.civPartner = Utils.findRequiredViewAsType(source, R.id.civ_partner, "field 'civPartner'", CustomInputView.class);
        target.civSupplier = Utils.findRequiredViewAsType(source, R.id.civ_supplier, "field 'civSupplier'", CustomInputView.class);
        target.civSourceNo = Utils.findRequiredViewAsType(source, R.id.civ_source_no, "field 'civSourceNo'", CustomInputView.class);
        target.civWarehousingMethod = Utils.findRequiredViewAsType(source, R.id.civ_warehousing_method, "field 'civWarehousingMethod'", CustomInputView.class);
        target.civSalesman = Utils.findRequiredViewAsType(source, R.id.civ_salesman, "field 'civSalesman'", CustomInputView.class);
        target.civRemark = Utils.findRequiredViewAsType(source, R.id.civ_remark, "field 'civRemark'", CustomInputView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_next, "method 'onNext'");
        view2131296400 = view;
        // DebouncingOnClickListener ignores clicks that arrive right after a handled one, so a
        // double tap calls onNext once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
        target.popuHeight = source.getContext().getResources().getDimensionPixelSize(R.dimen.dp_40);
    }

    @Override
    public void unbind() {
        WarehousingInfoFragment target = this.target;
        // A second unbind fails here with a clear message instead of a NullPointerException
        // further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civPartner = null;
        target.civSupplier = null;
        target.civSourceNo = null;
        target.civWarehousingMethod = null;
        target.civSalesman = null;
        target.civRemark = null;

        view2131296400.setOnClickListener(null);
        view2131296400 = null;

        super.unbind();
    }
}

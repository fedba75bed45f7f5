/*
 * Binds and releases the view fields of ComprehensiveTransferFragment in ButterKnife's
 * binding-class form. The constructor chains to the base binding, then looks up each TextView by
 * id in the given root view and assigns it straight to the fragment's package-visible field.
 * unbind reverses this, clearing the fragment's fields before handing off to the base unbind, and
 * it may run only once. The ids looked up here have to match the @BindView fields declared on the
 * fragment.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.transfer;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class ComprehensiveTransferFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Held only between construction and unbind; null means the bindings have been cleared.
     */
    private ComprehensiveTransferFragment target;

    public ComprehensiveTransferFragment_ViewBinding(ComprehensiveTransferFragment target, View source) {
        // The base binding runs first so the fields it owns are in place before this class fills
        // in its own.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not a
        // TextView, and the quoted field name is what that error message reports.
        target.tvTranname = Utils.findRequiredViewAsType(source, R.id.tv_tranname, "field 'tvTranname'", TextView.class);
        target.tvTrandate = Utils.findRequiredViewAsType(source, R.id.tv_trandate, "field 'tvTrandate'", TextView.class);
        target.tvTranno = Utils.findRequiredViewAsType(source, R.id.tv_tranno, "field 'tvTranno'", TextView.class);
        target.tvTranman = Utils.findRequiredViewAsType(source, R.id.tv_tranman, "field 'tvTranman'", TextView.class);
        target.tvLcaltel = Utils.findRequiredViewAsType(source, R.id.tv_Lcaltel, "field 'tvLcaltel'", TextView.class);
        target.tvArrivetel = Utils.findRequiredViewAsType(source, R.id.tv_arrivetel, "field 'tvArrivetel'", TextView.class);
        target.tvFtcash = Utils.findRequiredViewAsType(source, R.id.tv_ftcash, "field 'tvFtcash'", TextView.class);
        target.tvFtback = Utils.findRequiredViewAsType(source, R.id.tv_ftback, "field 'tvFtback'", TextView.class);
        target.tvFtmonth = Utils.findRequiredViewAsType(source, R.id.tv_ftmonth, "field 'tvFtmonth'", TextView.class);
        target.tvFtadvance = Utils.findRequiredViewAsType(source, R.id.tv_ftadvance, "field 'tvFtadvance'", TextView.class);
        target.tvFtland = Utils.findRequiredViewAsType(source, R.id.tv_ftland, "field 'tvFtland'", TextView.class);
        target.tvSdate = Utils.findRequiredViewAsType(source, R.id.tv_sdate, "field 'tvSdate'", TextView.class);
        target.tvStype = Utils.findRequiredViewAsType(source, R.id.tv_stype, "field 'tvStype'", TextView.class);
        target.tvSidno = Utils.findRequiredViewAsType(source, R.id.tv_sidno, "field 'tvSidno'", TextView.class);
        target.tvSphone = Utils.findRequiredViewAsType(source, R.id.tv_sphone, "field 'tvSphone'", TextView.class);
    }

    @Override
    public void unbind() {
        ComprehensiveTransferFragment target = this.target;
        // A second unbind fails here instead of clearing the fields again, and the target
        // reference is dropped before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be released while the fragment object itself lives on.
        target.tvTranname = null;
        target.tvTrandate = null;
        target.tvTranno = null;
        target.tvTranman = null;
        target.tvLcaltel = null;
        target.tvArrivetel = null;
        target.tvFtcash = null;
        target.tvFtback = null;
        target.tvFtmonth = null;
        target.tvFtadvance = null;
        target.tvFtland = null;
        target.tvSdate = null;
        target.tvStype = null;
        target.tvSidno = null;
        target.tvSphone = null;

        // Base fields are released last, the reverse of the constructor, where the base binds
        // first.
        super.unbind();
    }
}

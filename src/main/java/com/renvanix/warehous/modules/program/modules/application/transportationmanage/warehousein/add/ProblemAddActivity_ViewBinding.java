/*
 * Binds ProblemAddActivity's annotated fields to views in its layout, wires the submit and
 * add-goods clicks, and clears both again in unbind. The constructor looks up each view by id
 * under the source view and fails if a required view is missing or has the wrong type. It also
 * reads picture_other from resources. Clicks go through DebouncingOnClickListener, which ignores
 * further taps until the current one has been handled, so a quick double tap on submit calls
 * onSubmit once.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class ProblemAddActivity_ViewBinding extends BaseUpLoadActivity_ViewBinding {
    private ProblemAddActivity target;

    /**
     * Kept so unbind can remove their click listeners after the fields are cleared.
     */
    private View view2131296433;
    private View view2131296896;

    public ProblemAddActivity_ViewBinding(ProblemAddActivity target) {
        // The default root for lookups is the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ProblemAddActivity_ViewBinding(final ProblemAddActivity target, View source) {
        super(target, source);

        this.target = target;

        target.civExpressNumber = Utils.findRequiredViewAsType(source, R.id.civ_express_number, "field 'civExpressNumber'", CustomInputView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.civCustomerId = Utils.findRequiredViewAsType(source, R.id.civ_customer_id, "field 'civCustomerId'", CustomInputView.class);
        target.civLinkMan = Utils.findRequiredViewAsType(source, R.id.civ_link_man, "field 'civLinkMan'", CustomInputView.class);
        target.civPhone = Utils.findRequiredViewAsType(source, R.id.civ_phone, "field 'civPhone'", CustomInputView.class);
        target.civEnd = Utils.findRequiredViewAsType(source, R.id.civ_end, "field 'civEnd'", CustomInputView.class);
        target.civRemark = Utils.findRequiredViewAsType(source, R.id.civ_remark, "field 'civRemark'", CustomInputView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.civPosition = Utils.findRequiredViewAsType(source, R.id.civ_position, "field 'civPosition'", CustomInputView.class);
        // bt_submit is found once as a plain View for the click listener, then cast to Button for
        // the field.
        view2131296433 = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onSubmit'");
        target.btSubmit = Utils.castView(view2131296433, R.id.bt_submit, "field 'btSubmit'", Button.class);
        view2131296896 = Utils.findRequiredView(source, R.id.ll_add_goods, "method 'onAddEntry'");
        target.pictureOther=source.getContext().getResources().getString(R.string.picture_other);


        view2131296433.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
        view2131296896.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddEntry();
            }
        });


    }

    @Override
    public void unbind() {
        ProblemAddActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civExpressNumber = null;
        target.ll = null;
        target.civCustomerId = null;
        target.civLinkMan = null;
        target.civPhone = null;
        target.civEnd = null;
        target.civRemark = null;
        target.rvList = null;
        target.civPosition = null;
        target.btSubmit = null;

        view2131296433.setOnClickListener(null);
        view2131296433 = null;
        view2131296896.setOnClickListener(null);
        view2131296896 = null;


        // The base bindings are released after this class's own.
        super.unbind();
    }
}

/*
 * Connects ComprehensiveBillFragment to its layout. The constructor looks up each bound id in the
 * source view, checks its type and stores it in the matching fragment field. It also attaches
 * debounced click listeners that call onContactMore, onCostMore or onCallPhone. unbind reverses
 * this by clearing the fragment's view fields and removing the four listeners, then lets the base
 * binding release its own state. The constructor must run before the fragment touches any bound
 * field, and unbind may run only once per binding, since a second call throws.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive.bill;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class ComprehensiveBillFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * The bound fragment. It is set in the constructor and nulled by unbind, which uses null as
     * its already-unbound marker.
     */
    private ComprehensiveBillFragment target;

    /**
     * Views that received click listeners, kept so unbind can detach them. The two phone icons are
     * held only here, since the fragment has no fields for them.
     */
    private View tvMoreClick;
    private View tvCostMoreClick;
    private View ivCsigePhoneClick;
    private View ivShipperPhoneClick;

    @UiThread
    public ComprehensiveBillFragment_ViewBinding(final ComprehensiveBillFragment target, View source) {
        // The base binding runs first, before any view of this class is looked up.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing from source
        // or the view has another type. The quoted text names the field in that message, so a
        // broken layout fails here at bind time rather than later through a null field.
        target.tvFtid = Utils.findRequiredViewAsType(source, R.id.tv_ftid, "field 'tvFtid'", TextView.class);
        target.tvCargono = Utils.findRequiredViewAsType(source, R.id.tv_cargono, "field 'tvCargono'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // A view that is both a field and a click target is found once, cast into the field and
        // kept in tvMoreClick for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onContactMore'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        tvMoreClick = view;
        // DebouncingOnClickListener drops further clicks posted in the same frame, so a fast
        // double tap does not run onContactMore twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactMore();
            }
        });
        target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
        target.tvShipperPhone = Utils.findRequiredViewAsType(source, R.id.tv_shipper_phone, "field 'tvShipperPhone'", TextView.class);
        target.tvShipperTel = Utils.findRequiredViewAsType(source, R.id.tv_shipper_tel, "field 'tvShipperTel'", TextView.class);
        target.tvShipperAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipper_address, "field 'tvShipperAddress'", TextView.class);
        target.tvCsige = Utils.findRequiredViewAsType(source, R.id.tv_csige, "field 'tvCsige'", TextView.class);
        target.tvCsigePhone = Utils.findRequiredViewAsType(source, R.id.tv_csige_phone, "field 'tvCsigePhone'", TextView.class);
        target.tvCsigeTel = Utils.findRequiredViewAsType(source, R.id.tv_csige_tel, "field 'tvCsigeTel'", TextView.class);
        target.clContactMore = Utils.findRequiredViewAsType(source, R.id.cl_contact_more, "field 'clContactMore'", ConstraintLayout.class);
        // The same lookup, cast and listener pattern as tv_more, used for the fee section toggle.
        view = Utils.findRequiredView(source, R.id.tv_cost_more, "field 'tvCostMore' and method 'onCostMore'");
        target.tvCostMore = Utils.castView(view, R.id.tv_cost_more, "field 'tvCostMore'", TextView.class);
        tvCostMoreClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCostMore();
            }
        });
        target.tvFtotal = Utils.findRequiredViewAsType(source, R.id.tv_ftotal, "field 'tvFtotal'", TextView.class);
        target.tvFbasic = Utils.findRequiredViewAsType(source, R.id.tv_fbasic, "field 'tvFbasic'", TextView.class);
        target.tvFrebate = Utils.findRequiredViewAsType(source, R.id.tv_frebate, "field 'tvFrebate'", TextView.class);
        target.tvFcod = Utils.findRequiredViewAsType(source, R.id.tv_fcod, "field 'tvFcod'", TextView.class);
        target.tvFadvance = Utils.findRequiredViewAsType(source, R.id.tv_fadvance, "field 'tvFadvance'", TextView.class);
        target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
        target.tvPack = Utils.findRequiredViewAsType(source, R.id.tv_Pack, "field 'tvPack'", TextView.class);
        target.tvFgweighing = Utils.findRequiredViewAsType(source, R.id.tv_fgweighing, "field 'tvFgweighing'", TextView.class);
        target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
        target.clCostMore = Utils.findRequiredViewAsType(source, R.id.cl_cost_more, "field 'clCostMore'", ConstraintLayout.class);
        target.tvBacktype = Utils.findRequiredViewAsType(source, R.id.tv_backtype, "field 'tvBacktype'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvShipCompany = Utils.findRequiredViewAsType(source, R.id.tv_ship_company, "field 'tvShipCompany'", TextView.class);
        target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
        target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
        target.textView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
        target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
        target.textView24 = Utils.findRequiredViewAsType(source, R.id.textView24, "field 'textView24'", TextView.class);
        target.tvCsigeCompany = Utils.findRequiredViewAsType(source, R.id.tv_csige_company, "field 'tvCsigeCompany'", TextView.class);
        target.tvCsigeAddrees = Utils.findRequiredViewAsType(source, R.id.tv_csige_addrees, "field 'tvCsigeAddrees'", TextView.class);
        target.llShipperTel = Utils.findRequiredViewAsType(source, R.id.ll_shipper_tel, "field 'llShipperTel'", LinearLayout.class);
        target.llShipperAddress = Utils.findRequiredViewAsType(source, R.id.ll_shipper_address, "field 'llShipperAddress'", LinearLayout.class);
        target.llCsigeTel = Utils.findRequiredViewAsType(source, R.id.ll_csige_tel, "field 'llCsigeTel'", LinearLayout.class);
        target.llCsigeAddrees = Utils.findRequiredViewAsType(source, R.id.ll_csige_addrees, "field 'llCsigeAddrees'", LinearLayout.class);
        target.llReceiptRequest = Utils.findRequiredViewAsType(source, R.id.ll_receipt_request, "field 'llReceiptRequest'", LinearLayout.class);
        target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
        target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // The phone icons are looked up only for their listeners. The handler passes on the
        // clicked view, whose id onCallPhone switches on to choose the number.
        view = Utils.findRequiredView(source, R.id.iv_csige_phone, "method 'onCallPhone'");
        ivCsigePhoneClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallPhone(p0);
            }
        });
        // Shares onCallPhone with the other icon. Only the view id passed through tells the two
        // apart.
        view = Utils.findRequiredView(source, R.id.iv_shipper_phone, "method 'onCallPhone'");
        ivShipperPhoneClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallPhone(p0);
            }
        });
    }

    /**
     * Clears everything the constructor set, so the fragment stops holding views once it is
     * unbound.
     */
    @Override
    public void unbind() {
        ComprehensiveBillFragment target = this.target;
        // The target is nulled right after this check, so any repeat call hits the exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on every bound field in the fragment is null, so fragment code must not touch
        // these views after unbind.
        target.tvFtid = null;
        target.tvCargono = null;
        target.tvEnd = null;
        target.tvSite = null;
        target.tvStatus = null;
        target.tvMore = null;
        target.tvShipper = null;
        target.tvShipperPhone = null;
        target.tvShipperTel = null;
        target.tvShipperAddress = null;
        target.tvCsige = null;
        target.tvCsigePhone = null;
        target.tvCsigeTel = null;
        target.clContactMore = null;
        target.tvCostMore = null;
        target.tvFtotal = null;
        target.tvFbasic = null;
        target.tvFrebate = null;
        target.tvFcod = null;
        target.tvFadvance = null;
        target.tvTransfer = null;
        target.tvPack = null;
        target.tvFgweighing = null;
        target.tvField = null;
        target.clCostMore = null;
        target.tvBacktype = null;
        target.tvRemark = null;
        target.tvShipCompany = null;
        target.llCompany = null;
        target.textView21 = null;
        target.textView23 = null;
        target.textView20 = null;
        target.textView24 = null;
        target.tvCsigeCompany = null;
        target.tvCsigeAddrees = null;
        target.llShipperTel = null;
        target.llShipperAddress = null;
        target.llCsigeTel = null;
        target.llCsigeAddrees = null;
        target.llReceiptRequest = null;
        target.llRemark = null;
        target.llOther = null;
        target.rvList = null;

        // Each listener is removed before its reference is dropped, so the views no longer reach
        // the fragment through the anonymous listeners that capture target.
        tvMoreClick.setOnClickListener(null);
        tvMoreClick = null;
        tvCostMoreClick.setOnClickListener(null);
        tvCostMoreClick = null;
        ivCsigePhoneClick.setOnClickListener(null);
        ivCsigePhoneClick = null;
        ivShipperPhoneClick.setOnClickListener(null);
        ivShipperPhoneClick = null;

        // The base binding is released last, after the fields and listeners of this class.
        super.unbind();
    }
}

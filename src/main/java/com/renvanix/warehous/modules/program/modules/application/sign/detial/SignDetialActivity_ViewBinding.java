/*
 * Connects the sign-detail activity's fields to the views in its layout and sends clicks on seven
 * of those views to the activity's handlers, then undoes all of it on unbind. The one-argument
 * constructor searches the activity's window. The two-argument constructor does the work against
 * any root view, after the base binding has bound the inherited fields. Every lookup is required,
 * so a layout that lacks any listed id, or holds the wrong view type for it, fails while the
 * binding is being built. unbind clears the activity's fields, detaches the listeners it added,
 * then lets the base class clear its own bindings, and it may run only once.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.detial;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

/**
 * Holds the bound activity until unbind; a null target marks the binding as already cleared.
 */
public class SignDetialActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SignDetialActivity target;

    /**
     * Each of these seven fields keeps one view that received a click listener, so unbind can
     * detach it later. The two phone icons and the view wired to onPrinter are kept only here, not
     * on the activity.
     */
    private View view2131297571;
    private View view2131297813;
    private View view2131297699;
    private View view2131297730;
    private View view2131296816;
    private View view2131296858;
    private View view2131297758;

    public SignDetialActivity_ViewBinding(SignDetialActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public SignDetialActivity_ViewBinding(final SignDetialActivity target, View source) {
        // The base binding runs first, so fields declared by the parent activity are set before
        // these.
        super(target, source);

        this.target = target;

        // Reused for each clickable view: it holds the found view long enough to cast it, store it
        // in a listener field and attach the listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not of the given type; the quoted text names the field in that message.
        target.tvFtid = Utils.findRequiredViewAsType(source, R.id.tv_ftid, "field 'tvFtid'", TextView.class);
        target.tvCargono = Utils.findRequiredViewAsType(source, R.id.tv_cargono, "field 'tvCargono'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // Views that are both fields and click targets are found untyped first and then cast,
        // because the same View object also gets the listener below.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onContactMore'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        view2131297730 = view;
        // The listener captures target, so the activity stays reachable from this view until
        // unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onContactMore takes no argument, so the clicked view is not passed on.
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
        target.tvBankman = Utils.findRequiredViewAsType(source, R.id.tv_bankman, "field 'tvBankman'", TextView.class);
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
        target.tvBankcard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'tvBankcard'", TextView.class);
        // clContactMore is bound as a plain field with no listener; only tvMore calls
        // onContactMore.
        target.clContactMore = Utils.findRequiredViewAsType(source, R.id.cl_contact_more, "field 'clContactMore'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cost_more, "field 'tvCostMore' and method 'onCostMore'");
        target.tvCostMore = Utils.castView(view, R.id.tv_cost_more, "field 'tvCostMore'", TextView.class);
        view2131297571 = view;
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
        // clCostMore, like clContactMore, gets no listener of its own; tvCostMore above is the
        // view that calls onCostMore.
        target.clCostMore = Utils.findRequiredViewAsType(source, R.id.cl_cost_more, "field 'clCostMore'", ConstraintLayout.class);
        target.tvBacktype = Utils.findRequiredViewAsType(source, R.id.tv_backtype, "field 'tvBacktype'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvShipCompany = Utils.findRequiredViewAsType(source, R.id.tv_ship_company, "field 'tvShipCompany'", TextView.class);
        target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
        target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
        target.textView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
        target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
        target.textView24 = Utils.findRequiredViewAsType(source, R.id.textView24, "field 'textView24'", TextView.class);
        target.tvAddman = Utils.findRequiredViewAsType(source, R.id.tv_addman, "field 'tvAddman'", TextView.class);
        target.tvCsigeCompany = Utils.findRequiredViewAsType(source, R.id.tv_csige_company, "field 'tvCsigeCompany'", TextView.class);
        target.tvCsigeAddrees = Utils.findRequiredViewAsType(source, R.id.tv_csige_addrees, "field 'tvCsigeAddrees'", TextView.class);
        target.llShipperTel = Utils.findRequiredViewAsType(source, R.id.ll_shipper_tel, "field 'llShipperTel'", LinearLayout.class);
        target.llShipperAddress = Utils.findRequiredViewAsType(source, R.id.ll_shipper_address, "field 'llShipperAddress'", LinearLayout.class);
        target.llCsigeTel = Utils.findRequiredViewAsType(source, R.id.ll_csige_tel, "field 'llCsigeTel'", LinearLayout.class);
        target.llCsigeAddrees = Utils.findRequiredViewAsType(source, R.id.ll_csige_addrees, "field 'llCsigeAddrees'", LinearLayout.class);
        target.llReceiptRequest = Utils.findRequiredViewAsType(source, R.id.ll_receipt_request, "field 'llReceiptRequest'", LinearLayout.class);
        target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
        target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
        // This field keeps its underscore name as it stands. Its click goes to clickPayBill with
        // no argument.
        view = Utils.findRequiredView(source, R.id.tv_pay_click, "field 'tv_pay_click' and method 'clickPayBill'");
        target.tv_pay_click = Utils.castView(view, R.id.tv_pay_click, "field 'tv_pay_click'", TextView.class);
        view2131297758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPayBill();
            }
        });
        target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_payment_method = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tv_payment_method'", TextView.class);
        target.tvTransport = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'tvTransport'", TextView.class);
        // rvList is only looked up here; this binding sets no adapter or layout manager on it.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_info_more, "field 'tvInfoMore' and method 'onInfoMore'");
        target.tvInfoMore = Utils.castView(view, R.id.tv_info_more, "field 'tvInfoMore'", TextView.class);
        view2131297699 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onInfoMore receives the clicked view, unlike onContactMore and onCostMore.
                target.onInfoMore(p0);
            }
        });
        target.tvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'tvAgent'", TextView.class);
        target.tvFdelive = Utils.findRequiredViewAsType(source, R.id.tv_fdelive, "field 'tvFdelive'", TextView.class);
        target.signPeople = Utils.findRequiredViewAsType(source, R.id.sign_people, "field 'signPeople'", TextView.class);
        target.signTime = Utils.findRequiredViewAsType(source, R.id.sign_time, "field 'signTime'", TextView.class);
        target.signRemarks = Utils.findRequiredViewAsType(source, R.id.sign_remarks, "field 'signRemarks'", TextView.class);
        target.tvShftmoney = Utils.findRequiredViewAsType(source, R.id.tv_shftmoney, "field 'tvShftmoney'", TextView.class);
        // This binding and the next send two different icons to the same onCallPhone handler. The
        // handler gets the clicked view as p0, which is the only thing here that tells the two
        // apart. Neither icon is stored on the activity.
        view = Utils.findRequiredView(source, R.id.iv_csige_phone, "method 'onCallPhone'");
        view2131296816 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallPhone(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shipper_phone, "method 'onCallPhone'");
        view2131296858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallPhone(p0);
            }
        });
        // tv_right is looked up like the rest, so it too must exist under this root; its click
        // calls onPrinter with no argument.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onPrinter'");
        view2131297813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrinter();
            }
        });
    }

    /**
     * The target is copied to a local and the field nulled before anything else, so a second call
     * finds null and throws instead of clearing twice.
     */
    @Override public void unbind() {
        SignDetialActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field the constructor set, in the same order, so the activity holds no
        // views after unbind.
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
        target.tvBankman = null;
        target.tvBank = null;
        target.tvBankcard = null;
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
        target.tvAddman = null;
        target.tvCsigeCompany = null;
        target.tvCsigeAddrees = null;
        target.llShipperTel = null;
        target.llShipperAddress = null;
        target.llCsigeTel = null;
        target.llCsigeAddrees = null;
        target.llReceiptRequest = null;
        target.llRemark = null;
        target.llOther = null;
        target.tv_pay_click = null;
        target.tv_pay_status = null;
        target.tv_date = null;
        target.tv_payment_method = null;
        target.tvTransport = null;
        target.rvList = null;
        target.tvInfoMore = null;
        target.tvAgent = null;
        target.tvFdelive = null;
        target.signPeople = null;
        target.signTime = null;
        target.signRemarks = null;
        target.tvShftmoney = null;

        // Removes the listeners from the seven kept views so they no longer call into the
        // activity, nulling each kept field as it goes. Each field is dereferenced without a
        // check, so this relies on the constructor having finished.
        view2131297730.setOnClickListener(null);
        view2131297730 = null;
        view2131297571.setOnClickListener(null);
        view2131297571 = null;
        view2131297758.setOnClickListener(null);
        view2131297758 = null;
        view2131297699.setOnClickListener(null);
        view2131297699 = null;
        view2131296816.setOnClickListener(null);
        view2131296816 = null;
        view2131296858.setOnClickListener(null);
        view2131296858 = null;
        view2131297813.setOnClickListener(null);
        view2131297813 = null;

        // The base class clears its inherited bindings last, after this class's own fields are
        // gone.
        super.unbind();
    }
}

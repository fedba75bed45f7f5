/*
 * Connects the bill entry preview activity's layout to its fields and click handlers, then
 * releases them again. Construction looks up every required view under the given root and stores
 * it in the activity. It wires four clickable views to activity methods and loads the filter type
 * strings. The four clickable views are kept here so that unbind() can detach their listeners.
 * unbind() may run only once: it clears the activity's view fields, removes the listeners and then
 * lets the base binding release its own views.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.detial.entry;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

public class BillEntryPreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind(); a null value marks the bindings as already cleared.
     */
    private BillEntryPreviewActivity target;

    /**
     * The clickable views are kept only so unbind() can remove their listeners; the scan view has
     * no field in the activity and is tracked only here.
     */
    private View tvTypeView;
    private View btSearchView;
    private View btNextView;
    private View ivScanView;

    public BillEntryPreviewActivity_ViewBinding(BillEntryPreviewActivity target) {
        // Uses the window's decor view as the root, so every bound id must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public BillEntryPreviewActivity_ViewBinding(final BillEntryPreviewActivity target, View source) {
        // The base binding runs first and binds the fields it declares before this class binds its
        // own.
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException if the id is missing or the view has
        // the wrong type; the quoted text names the field in that message.
        target.tvFtid = Utils.findRequiredViewAsType(source, R.id.tv_ftid, "field 'tvFtid'", TextView.class);
        target.tvCargono = Utils.findRequiredViewAsType(source, R.id.tv_cargono, "field 'tvCargono'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvFname = Utils.findRequiredViewAsType(source, R.id.tv_fname, "field 'tvFname'", TextView.class);
        target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
        target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
        target.tvShipperPhone = Utils.findRequiredViewAsType(source, R.id.tv_shipper_phone, "field 'tvShipperPhone'", TextView.class);
        target.tvShipperTel = Utils.findRequiredViewAsType(source, R.id.tv_shipper_tel, "field 'tvShipperTel'", TextView.class);
        target.tvShipperAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipper_address, "field 'tvShipperAddress'", TextView.class);
        target.tvCsige = Utils.findRequiredViewAsType(source, R.id.tv_csige, "field 'tvCsige'", TextView.class);
        target.tvCsigePhone = Utils.findRequiredViewAsType(source, R.id.tv_csige_phone, "field 'tvCsigePhone'", TextView.class);
        target.tvCsigeTel = Utils.findRequiredViewAsType(source, R.id.tv_csige_tel, "field 'tvCsigeTel'", TextView.class);
        target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
        // One lookup serves both the field and the click handler: the view is cast for the field
        // and kept for the listener.
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onSelectType'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        tvTypeView = view;
        // Debounced listeners ignore a second tap that arrives before the first has finished being
        // handled, so the activity method is not called twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectType();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onSearchKey'");
        target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", Button.class);
        btSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchKey();
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.tvEst = Utils.findRequiredViewAsType(source, R.id.tv_est, "field 'tvEst'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'gotoNextUI'");
        target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", Button.class);
        btNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoNextUI();
            }
        });
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tvAddman = Utils.findRequiredViewAsType(source, R.id.tv_addman, "field 'tvAddman'", TextView.class);
        // The scan icon is bound only for its click handler, so there is no cast and no field
        // assignment.
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onScan'");
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScan();
            }
        });

        Context context = source.getContext();
        // typeArray comes from string resources rather than from the layout, so unbind() leaves it
        // in place.
        target.typeArray = context.getResources().getStringArray(R.array.bill_filter_type);
    }

    @Override
    public void unbind() {
        BillEntryPreviewActivity target = this.target;
        // Calling unbind() a second time fails here instead of silently clearing an activity that
        // may already be rebound.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so a repeated or re-entrant call hits the
        // check above.
        this.target = null;

        target.tvFtid = null;
        target.tvCargono = null;
        target.tvEnd = null;
        target.tvSite = null;
        target.tvStatus = null;
        target.tvFname = null;
        target.tvQty = null;
        target.tvWeight = null;
        target.tvVolume = null;
        target.tvShipper = null;
        target.tvShipperPhone = null;
        target.tvShipperTel = null;
        target.tvShipperAddress = null;
        target.tvCsige = null;
        target.tvCsigePhone = null;
        target.tvCsigeTel = null;
        target.vSearch = null;
        target.tvType = null;
        target.btSearch = null;
        target.scrollView = null;
        target.llSearch = null;
        target.llInfo = null;
        target.tvEst = null;
        target.bt_next = null;
        target.tv_date = null;
        target.tvAddman = null;

        // Removing the listeners drops the anonymous handlers that capture the activity, so the
        // views no longer keep it reachable.
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
        btSearchView.setOnClickListener(null);
        btSearchView = null;
        btNextView.setOnClickListener(null);
        btNextView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;

        // The base binding is released last, after this subclass has cleared everything it set.
        super.unbind();
    }
}

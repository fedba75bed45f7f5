/*
 * Connects WarehouseOutInfoFragment to its layout with ButterKnife helpers: each of the sixteen
 * CustomInputView fields is looked up by id and cast, debounced clicks on the next button go to
 * onNext, and popuHeight is read from resources. unbind nulls those sixteen fields and detaches
 * the button listener, and it may run only once.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.warehouseoutinfo;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class WarehouseOutInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
    private WarehouseOutInfoFragment target;

    private View btNextView;

    /**
     * source is the fragment's view; each field id must exist in it, or findRequiredViewAsType
     * throws with the named field in its message.
     */
    public WarehouseOutInfoFragment_ViewBinding(final WarehouseOutInfoFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.civPartner = Utils.findRequiredViewAsType(source, R.id.civ_partner, "field 'civPartner'", CustomInputView.class);
        target.civSourceNo = Utils.findRequiredViewAsType(source, R.id.civ_source_no, "field 'civSourceNo'", CustomInputView.class);
        target.civWarehousingMethod = Utils.findRequiredViewAsType(source, R.id.civ_warehousing_method, "field 'civWarehousingMethod'", CustomInputView.class);
        target.civCustomer = Utils.findRequiredViewAsType(source, R.id.civ_customer, "field 'civCustomer'", CustomInputView.class);
        target.civContacts = Utils.findRequiredViewAsType(source, R.id.civ_contacts, "field 'civContacts'", CustomInputView.class);
        target.civContactInformation = Utils.findRequiredViewAsType(source, R.id.civ_contact_information, "field 'civContactInformation'", CustomInputView.class);
        target.civProvince = Utils.findRequiredViewAsType(source, R.id.civ_province, "field 'civProvince'", CustomInputView.class);
        target.civCity = Utils.findRequiredViewAsType(source, R.id.civ_city, "field 'civCity'", CustomInputView.class);
        target.civCounty = Utils.findRequiredViewAsType(source, R.id.civ_county, "field 'civCounty'", CustomInputView.class);
        target.civDetailedAddress = Utils.findRequiredViewAsType(source, R.id.civ_detailed_address, "field 'civDetailedAddress'", CustomInputView.class);
        target.civSettlementMethod = Utils.findRequiredViewAsType(source, R.id.civ_settlement_method, "field 'civSettlementMethod'", CustomInputView.class);
        target.civDeliveryMode = Utils.findRequiredViewAsType(source, R.id.civ_delivery_mode, "field 'civDeliveryMode'", CustomInputView.class);
        target.civReceipt = Utils.findRequiredViewAsType(source, R.id.civ_receipt, "field 'civReceipt'", CustomInputView.class);
        target.civTransport = Utils.findRequiredViewAsType(source, R.id.civ_transport, "field 'civTransport'", CustomInputView.class);
        target.civSalesman = Utils.findRequiredViewAsType(source, R.id.civ_salesman, "field 'civSalesman'", CustomInputView.class);
        target.civRemark = Utils.findRequiredViewAsType(source, R.id.civ_remark, "field 'civRemark'", CustomInputView.class);
        // bt_next is not stored on the fragment, so this binding holds the only reference it needs
        // to remove the listener in unbind.
        view = Utils.findRequiredView(source, R.id.bt_next, "method 'onNext'");
        btNextView = view;
        // Debouncing drops clicks that arrive right after a handled one, so a quick double tap
        // runs onNext once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // getDimensionPixelSize converts the dimension to whole pixels for the screen density; for
        // example, a 40dp value on a screen with density 2.0 becomes 80.
        target.popuHeight = res.getDimensionPixelSize(R.dimen.dp_40);
    }

    @Override
    public void unbind() {
        WarehouseOutInfoFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Nulling these fields drops the fragment's references to the layout's views; methods that
        // touch them need a new binding after this.
        target.civPartner = null;
        target.civSourceNo = null;
        target.civWarehousingMethod = null;
        target.civCustomer = null;
        target.civContacts = null;
        target.civContactInformation = null;
        target.civProvince = null;
        target.civCity = null;
        target.civCounty = null;
        target.civDetailedAddress = null;
        target.civSettlementMethod = null;
        target.civDeliveryMode = null;
        target.civReceipt = null;
        target.civTransport = null;
        target.civSalesman = null;
        target.civRemark = null;

        btNextView.setOnClickListener(null);
        btNextView = null;

        // The base class releases its own bindings last, after this class has cleared its fields.
        super.unbind();
    }
}

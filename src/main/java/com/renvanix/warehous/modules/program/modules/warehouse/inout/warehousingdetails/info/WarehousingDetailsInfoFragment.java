/*
 * Fills six text views with header fields of a stock-in record taken from a sticky EventBus event.
 * It registers when its view is created and unregisters in onDestroyView, so it receives events
 * only while the bound views exist. Because the event is sticky, it is delivered again each time
 * the view is recreated.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousingdetails.info;

import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.WarehousingRecordEntity;
import com.renvanix.warehous.modules.program.local.constants.EventBusAction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WarehousingDetailsInfoFragment extends BaseFragment {
    /**
     * These six fields are filled by the companion binding class and nulled on unbind.
     */
    TextView tvStockoutin;
    TextView tvInMethod;
    TextView tvInType;
    TextView tvPartner;
    TextView tvSupplier;
    TextView tvSourceNo;

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_warehousing_details_info;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setData(EventBusEntity<WarehousingRecordEntity> dataEntity) {
        // Events of the same class that carry other actions are ignored.
        if (dataEntity.getEntityType() != EventBusAction.ACTION_WAREHOUSE_IN_DETAILS) {
            return;
        }
        if (dataEntity.getData() == null) {
            return;
        }
        // The views are written directly, with no null check; this relies on the handler running
        // only while registered, which is only while the view is bound.
        tvStockoutin.setText(dataEntity.getData().getStockInID());
        tvInMethod.setText(dataEntity.getData().getInTypeName());
        tvInType.setText(dataEntity.getData().getReceiveTypeName());
        tvPartner.setText(dataEntity.getData().getPartnerName());
        tvSupplier.setText(dataEntity.getData().getSupplierName());
        tvSourceNo.setText(dataEntity.getData().getSourceNo());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering together with the view keeps later events away from the text-view fields
        // after unbind has nulled them.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Reuses the dispatch record layout to list delivery vehicles. It fills delivery date, network,
 * delivery number, driver and licence plate, and hides the parts that belong to dispatch records.
 */
package com.renvanix.warehous.modules.saas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.DeliveryEntity;

import java.util.List;

public class DeliveryVehicleAdapter extends BaseQuickAdapter<DeliveryEntity, BaseViewHolder> {
    public DeliveryVehicleAdapter(List<DeliveryEntity> data) {
        super(R.layout.adapter_dispatch_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,DeliveryEntity item) {
        // tv_status holds the delivery date rather than a status. The middle text, bill info,
        // start site and OK button are hidden. The cancel view is relabelled "取消送货", and both it
        // and the row report taps to the host.
        helper.setText(R.id.tv_status, item.getDeliveryDate())
                .setText(R.id.tv_end_site, item.getNetwork())
                .setGone(R.id.tv_middle, false)
                .setText(R.id.tv_vid, item.getDeliveryNo())
                .setText(R.id.tv_driver_name, item.getDriverName())
                .setText(R.id.tv_carno, item.getLicenseNo())
                .setGone(R.id.ll_bill_info, false)
                .setGone(R.id.tv_begin_site, false)
                .addOnClickListener(R.id.ll_item)
                .setGone(R.id.tv_ok, false)
                .setText(R.id.tv_cancle,"取消送货")
                .addOnClickListener(R.id.tv_cancle);
    }

}

/*
 * Shows each arranged vehicle as a dispatch-record row with the add time in the status field, the
 * end site, vehicle id, driver and plate. The middle label, the bill info block and the begin site
 * of the shared layout are hidden.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ArrangeCarEntity;

import java.util.List;

/**
 * <p>
 * 安排-车辆适配器
 */

public class ArrangeCarAdapter extends BaseQuickAdapter<ArrangeCarEntity, BaseViewHolder> {

    public ArrangeCarAdapter(List<ArrangeCarEntity> list) {
        super(R.layout.adapter_arrange_dispatch_record_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrangeCarEntity item) {
        // Clicks on the whole row and on the cancel button go to the adapter's child-click
        // listener.
        helper.setText(R.id.tv_status, item.getAddTime())
                .setText(R.id.tv_end_site, item.getSHSite())
                .setGone(R.id.tv_middle, false)
                .setText(R.id.tv_vid, item.getSHID())
                .setText(R.id.tv_driver_name, item.getSHDriver())
                .setText(R.id.tv_carno, item.getSHCarNo())
                .setGone(R.id.ll_bill_info, false)
                .setGone(R.id.tv_begin_site, false)
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.tv_cancle);
    }
}

/*
 * Renders an arrangement record on a trip-card style layout, showing add time, site, record id,
 * driver and plate while hiding the middle text, bill info block and begin site. Check, sign and
 * delete buttons reach the host as child clicks.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ArrangeCarEntity;

import java.util.List;

public class EndArrangeRecordAdapter extends BaseQuickAdapter<ArrangeCarEntity, BaseViewHolder> {

    public EndArrangeRecordAdapter(List<ArrangeCarEntity> data) {
        super(R.layout.adapter_end_arrange_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrangeCarEntity entity) {

        // The status view carries the add time, not a status.
        helper.setText(R.id.tv_status, entity.getAddTime())
                .setText(R.id.tv_end_site, entity.getSHSite())
                .setGone(R.id.tv_middle, false)
                .setText(R.id.tv_vid, entity.getSHID())
                .setText(R.id.tv_driver_name, entity.getSHDriver())
                .setText(R.id.tv_carno, entity.getSHCarNo())
                .setGone(R.id.ll_bill_info,false)
                .setGone(R.id.tv_begin_site,false)
                .addOnClickListener(R.id.bt_check)
                .addOnClickListener(R.id.bt_sign)
                .addOnClickListener(R.id.bt_delete);

    }
}

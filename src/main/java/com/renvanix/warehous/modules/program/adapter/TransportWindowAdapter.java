/*
 * Binds less-than-truckload stowage rows from reservation entities. It uses the same goods summary
 * and shipper fields as the warehouse-in list, and makes the whole content area one child click
 * target instead of separate buttons.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ReservationEntity;

import java.util.List;

/**
 * 零担配载列表适配器
 */

public class TransportWindowAdapter extends BaseQuickAdapter<ReservationEntity, BaseViewHolder> {

    public TransportWindowAdapter(List<ReservationEntity> data) {
        super(R.layout.adapter_transport_window, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReservationEntity item) {
        StringBuilder goodsSb = new StringBuilder();
        // Zero quantity, weight or volume is skipped, so name Boxes with qty 3 and the rest 0
        // yields Boxes,3件.
        goodsSb.append(item.getOName())
                .append(item.getQty() == 0 ? "" : "," + item.getQty() + "件")
                .append(item.getWeight() == 0 ? "" : "," + item.getWeight() + "公斤")
                .append(item.getVolume() == 0 ? "" : "," + item.getVolume() + "立方");
        // The region and shipping company views are visible only when their text is non-empty, so
        // an empty value collapses its view instead of leaving a blank gap. The label view is
        // hidden on every row.
        helper.setText(R.id.tv_express_number, item.getOCustContract())
                .setText(R.id.tv_link_man, item.getShipper())
                .setText(R.id.tv_phone_number, item.getShipPhone())
                .setText(R.id.tv_goods_info, goodsSb.toString())
                .setText(R.id.tv_remark, item.getRemark())
                .setText(R.id.tv_date, item.getAddTime())
                .setGone(R.id.tv_position, !TextUtils.isEmpty(item.getEndRegion()))
                .setGone(R.id.tv_shipCompany, !TextUtils.isEmpty(item.getShipCompany()))
                .setText(R.id.tv_position, item.getEndRegion())
                .setText(R.id.tv_shipCompany, item.getShipCompany())
                .setGone(R.id.labe_view, false)
                .addOnClickListener(R.id.ll_content);
    }
}

/*
 * Binds rows for goods received into the warehouse from reservation entities. Each row shows a
 * goods summary that drops zero amounts, the shipper's contact, a remark and a date, with confirm
 * and delete as child click targets. The confirm button is shown or hidden per row from the order
 * status.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ReservationEntity;

import java.util.List;

/**
 * 接货入仓列表适配器
 */

public class TransportWarehouseInAdapter extends BaseQuickAdapter<ReservationEntity, BaseViewHolder> {

    public TransportWarehouseInAdapter(List<ReservationEntity> data) {
        super(R.layout.adapter_transport_warehouse_in, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReservationEntity item) {
        StringBuilder goodsSb = new StringBuilder();
        // With name Boxes and qty, weight and volume all 0 the summary is just Boxes.
        goodsSb.append(item.getOName())
                .append(item.getQty() == 0 ? "" : "," + item.getQty() + "件")
                .append(item.getWeight() == 0 ? "" : "," + item.getWeight() + "公斤")
                .append(item.getVolume() == 0 ? "" : "," + item.getVolume() + "立方");
        helper.setText(R.id.tv_express_number, item.getOCustContract())
                .setText(R.id.tv_link_man, item.getShipper())
                .setText(R.id.tv_phone_number, item.getShipPhone())
                .setText(R.id.tv_goods_info, goodsSb.toString())
                .setText(R.id.tv_remark, item.getRemark())
                .setText(R.id.tv_date, item.getAddTime())
                .addOnClickListener(R.id.bt_sure)
                .addOnClickListener(R.id.tv_delete);
        // In this library setGone(id, true) makes the view visible and false sets it GONE, so
        // confirm shows only for status "0". Both branches run on every bind, so a recycled row
        // never keeps the previous row's button state.
        if (item.getOStatus().equals("0")) {
            helper.setGone(R.id.bt_sure, true);
        } else {
            helper.setGone(R.id.bt_sure, false);
        }
    }
}

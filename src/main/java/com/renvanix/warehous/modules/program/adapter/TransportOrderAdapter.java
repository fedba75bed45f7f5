/*
 * Binds pickup order rows. convert picks a contact phone, builds a goods summary and fills the
 * row's text views. It registers the details, change and delete buttons as child click targets, so
 * the hosting screen handles those taps through the adapter's child click listener.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.OrderEntity;

import java.util.List;

/**
 * 取货订单列表适配器
 */

public class TransportOrderAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {

    public TransportOrderAdapter(List<OrderEntity> data) {
        super(R.layout.adapter_transport_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {
        // Uses the consignee's phone field, and falls back to the tel field only when the phone is
        // null or empty.
        String phone;
        if (TextUtils.isEmpty(item.getCsigPhone())) {
            phone = item.getCsigTel();
        } else {
            phone = item.getCsigPhone();
        }
        // Zero quantity, weight or volume is left out, so name Boxes with qty 3 and weight and
        // volume 0 gives Boxes,3件.
        StringBuilder goodsSb = new StringBuilder();
        goodsSb.append(item.getOName())
                .append(item.getQty() == 0 ? "" : "," + item.getQty() + "件")
                .append(item.getWeight() == 0 ? "" : "," + item.getWeight() + "公斤")
                .append(item.getVolume() == 0 ? "" : "," + item.getVolume() + "立方");
        helper.setText(R.id.tv_order_number, item.getOrderID())
                .setText(R.id.tv_link_man, item.getCsige())
                .setText(R.id.tv_phone_number, phone)
                .setText(R.id.tv_goods_info, goodsSb)
                .setText(R.id.tv_date, item.getAddTime())
                .addOnClickListener(R.id.bt_details)
                .addOnClickListener(R.id.tv_change)
                .addOnClickListener(R.id.tv_delete);
    }
}

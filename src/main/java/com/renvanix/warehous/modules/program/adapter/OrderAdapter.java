/*
 * Binds each OrderEntity to an order row with start and end sites, order id, goods summary,
 * shipper and consignee each with a phone number, the LType label and the add time; only taps on
 * ll_parent are registered.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.OrderEntity;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {

    public OrderAdapter(List<OrderEntity> data) {
        super(R.layout.adapter_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {
        // Here the piece count is dropped too when zero; e.g. name "Box" with qty, weight and
        // volume all 0 gives just "Box".
        StringBuilder builder = new StringBuilder(item.getOName())
                .append(item.getQty() != 0 ? "," + item.getQty() + "件" : "")
                .append(item.getWeight() != 0 ? "," + item.getWeight() + "公斤" : "")
                .append(item.getVolume() != 0 ? "," + item.getVolume() + "立方" : "");

        // For both shipper and consignee the phone field is used first, and the tel field only
        // when the phone is null or empty.
        String tel = TextUtils.isEmpty(item.getShipPhone()) ? item.getShipTel() : item.getShipPhone();
        String shipPersonTel = TextUtils.isEmpty(item.getCsigPhone()) ? item.getCsigTel() : item.getCsigPhone();

        helper.setText(R.id.tv_begin_site, item.getBst())
                .setText(R.id.tv_end_site, item.getEst())
                .setText(R.id.tv_order_id, item.getOrderID())
                .setText(R.id.tv_order_info, builder)
                .setText(R.id.tv_shipper, item.getShipper() + " " + tel)
                .setText(R.id.tv_csige, item.getCsige() + " " + shipPersonTel)
                .setText(R.id.tv_status, item.getLType())
                .setText(R.id.tv_date, item.getAddTime())
                .addOnClickListener(R.id.ll_parent);

    }
}

/*
 * Renders one delivery record per row: delivery number, shipment number, a quantity summary, the
 * charge with a ¥ sign and the creation time. Taps on the cancel view reach the host as item child
 * clicks.
 */
package com.renvanix.warehous.modules.saas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.DeliveryEntity;

import java.util.List;

public class ArrangeDeliveryDetailsAdapter extends BaseQuickAdapter<DeliveryEntity,BaseViewHolder> {
    public ArrangeDeliveryDetailsAdapter( List<DeliveryEntity> data) {
        super(R.layout.adapter_delivery_details_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryEntity item) {
        // The piece count is always shown, while weight and volume are appended with a comma only
        // when nonzero; for example, amount 3 with zero weight and zero volume gives just "3件".
        String info = item.getAmount()+"件"+(item.getWeight() == 0 ? "" : ","+item.getWeight() + "公斤") + (item.getVolume() == 0 ? "" : ","+item.getVolume() + "立方");
        helper.setText(R.id.tv_delivery_no,item.getDeliveryNo())
                .setText(R.id.tv_shipno,item.getShipNo())
                .setText(R.id.tv_info,info)
                .setText(R.id.tv_delivery_charge,"￥"+item.getDeliveryCharge())
                .setText(R.id.tv_create_time,item.getCreateTime())
                .addOnClickListener(R.id.tv_cancle);

    }
}

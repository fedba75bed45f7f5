/*
 * Fills one row of adapter_warehouse_out_order per outbound order with its order ID, partner,
 * customer, out type and date; it keeps no state beyond the list handed to BaseQuickAdapter and
 * registers no click handlers.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.WarehouseOutOrderEntity;

import java.util.List;

public class WarehouseOutOrderAdapter  extends BaseQuickAdapter<WarehouseOutOrderEntity, BaseViewHolder> {

    public WarehouseOutOrderAdapter(List<WarehouseOutOrderEntity> data) {
        super(R.layout.adapter_warehouse_out_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehouseOutOrderEntity item) {
        // The customer name is shown in the tv_supply view.
        helper.setText(R.id.tv_order_id,item.getOrderOutID())
                .setText(R.id.tv_partner,item.getPartnerName())
                .setText(R.id.tv_supply,item.getCustomerName())
                .setText(R.id.tv_outType,item.getOutTypeName())
                .setText(R.id.tv_date,item.getOutDate());
    }

}

/*
 * Fills one row of adapter_warehousing_order per inbound order with its order ID, partner,
 * supplier, in type and date; it has no click handling or state beyond the list given to
 * BaseQuickAdapter.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.WarehousingOrderEntity;

import java.util.List;

public class WarehousingOrderAdapter extends BaseQuickAdapter<WarehousingOrderEntity, BaseViewHolder> {

    public WarehousingOrderAdapter(List<WarehousingOrderEntity> data) {
        super(R.layout.adapter_warehousing_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehousingOrderEntity item) {
        // Getter results go to setText unchanged, with no fallback for empty values.
        helper.setText(R.id.tv_order_id,item.getOrderInID())
                .setText(R.id.tv_partner,item.getPartnerName())
                .setText(R.id.tv_supply,item.getSupplierName())
                .setText(R.id.tv_inType,item.getInTypeName())
                .setText(R.id.tv_date,item.getInDate());
    }

}

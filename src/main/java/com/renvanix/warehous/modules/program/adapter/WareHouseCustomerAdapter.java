/*
 * Lists warehouse customers for stock-in selection. Each row shows the name, customer id and
 * partner name, and taps on the row container go through the child click listener.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.WarehouseCustomerEntity;

import java.util.List;

/**
 * 从仓储入库的客户列表适配器
 */

public class WareHouseCustomerAdapter extends BaseQuickAdapter<WarehouseCustomerEntity, BaseViewHolder> {

    public WareHouseCustomerAdapter(List<WarehouseCustomerEntity> data) {
        super(R.layout.adapter_warehouse_customer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehouseCustomerEntity item) {
        // tv_no holds the customer id and tv_partner holds the partner name.
        // WareHouseSupplierAdapter binds the same ids in the same layout.
        helper.setText(R.id.tv_name, item.getCustomerName())
                .setText(R.id.tv_no, item.getCustomerID())
                .setText(R.id.tv_partner, item.getPartnerName())
                .addOnClickListener(R.id.ll_item);

    }
}

/*
 * Lists suppliers for stock-in selection by reusing the customer row layout. It puts the supplier
 * name, supplier id and partner name into the customer view ids, with the row container as the
 * child click target.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.WareHouseSupplierEntity;

import java.util.List;

/**
 * 从仓储入库的供应商列表适配器
 */

public class WareHouseSupplierAdapter extends BaseQuickAdapter<WareHouseSupplierEntity, BaseViewHolder> {

    public WareHouseSupplierAdapter(List<WareHouseSupplierEntity> data) {
        // Reusing adapter_warehouse_customer means any change to that layout also changes this
        // list.
        super(R.layout.adapter_warehouse_customer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WareHouseSupplierEntity item) {
        helper.setText(R.id.tv_name, item.getSupplierName())
                .setText(R.id.tv_no, item.getSupplierID())
                .setText(R.id.tv_partner, item.getPartnerName())
                .addOnClickListener(R.id.ll_item);

    }
}

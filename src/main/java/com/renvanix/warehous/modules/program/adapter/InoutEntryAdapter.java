/*
 * Shows WarehouseStockFlowEntity stock-flow records one per row: document type and id, in/out
 * status, goods, store, batch, quantities, frame, partner, supplier and date. It sets text only
 * and adds no click handling.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.WarehouseStockFlowEntity;

import java.util.List;

/**
 * 功能：出入库流水适配器
 */
public class InoutEntryAdapter extends BaseQuickAdapter<WarehouseStockFlowEntity,BaseViewHolder> {

    public InoutEntryAdapter(List<WarehouseStockFlowEntity> data) {
        super(R.layout.adapter_inout_entry, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehouseStockFlowEntity item) {
        helper.setText(R.id.tv_doc_type_id,item.getDocTypeName()+" "+item.getDocID())
                .setText(R.id.tv_in_out_type,item.getDocStatusName())
                .setText(R.id.tv_goods_name,item.getGoodsName())
                .setText(R.id.tv_store,item.getStoreName())
                .setText(R.id.tv_batch,item.getBatchID())
                .setText(R.id.tv_base_aux_qty,item.getBaseQty()+item.getBaseUnit()+"/"+item.getAuxQty()+item.getAuxUnit())
                .setText(R.id.tv_frame,item.getFrameName())
                .setText(R.id.tv_partner,item.getPartnerName())
                .setText(R.id.tv_supplier,item.getSupplierName())
                .setText(R.id.tv_date,item.getDocDate());
    }
}

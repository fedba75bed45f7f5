/*
 * Binds each goods entry of a warehouse document to one row of adapter_warehouse_details_entry,
 * showing name, store, a combined quantity and price line, a gift marker, production date and
 * batch.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.WarehouseGoodsEntryEntity;

import java.util.List;

public class WarehouseDetailsGoodsAdapter  extends BaseQuickAdapter<WarehouseGoodsEntryEntity, BaseViewHolder> {

    public WarehouseDetailsGoodsAdapter(List<WarehouseGoodsEntryEntity> data) {
        super(R.layout.adapter_warehouse_details_entry, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehouseGoodsEntryEntity item) {

        // Joins quantities, units and price with no separator before the price; e.g. base 10 box,
        // aux 2 pcs, price 5.5 gives "10(box),2(pcs)单价￥5.5", and any null part prints as "null".
        StringBuilder num=new StringBuilder(item.getBaseQty()+"("+item.getBaseUnit()+")")
                .append(","+item.getAuxQty()+"("+item.getAuxUnit()+")")
                .append("单价￥"+item.getBasePrice());

        helper.setText(R.id.tv_goods_name,item.getGoodsName())
                .setText(R.id.tv_position,item.getStoreName())
                .setText(R.id.tv_info,num)
                .setGone(R.id.tv_gift,item.isGift())
                .setText(R.id.tv_date,item.getProduceDate())
                .setText(R.id.tv_batch,item.getBatchID());

    }

}

/*
 * Shows one stock line per goods batch: name, optional spec, partner, store, batch, production
 * date, and the valid base and auxiliary balances with their units.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.WarehouseGoodsStockEntity;

import java.util.List;

public class WarehouseStockAdapter extends BaseQuickAdapter<WarehouseGoodsStockEntity, BaseViewHolder> {

    public WarehouseStockAdapter(List<WarehouseGoodsStockEntity> data) {
        super(R.layout.adapter_warehouse_stock, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehouseGoodsStockEntity item) {
        // An empty or null spec leaves tv_spec blank instead of showing the 规格 label alone;
        // quantities join their units with no space, e.g. 12 and kg give "基本账存 12kg".
        helper.setText(R.id.tv_goods_name,item.getGoodsName())
                .setText(R.id.tv_spec,TextUtils.isEmpty(item.getGoodsSpec())?"":("规格"+item.getGoodsSpec()))
        .setText(R.id.tv_partner,item.getPartnerName())
                .setText(R.id.tv_store,item.getStoreName())
        .setText(R.id.tv_batch,item.getBatchID())
        .setText(R.id.tv_date,item.getProduceDate())
         .setText(R.id.tv_stock_base,"基本账存 "+item.getValidBaseQty()+item.getBaseUnit())
                .setText(R.id.tv_valid_base,"辅助账存 "+item.getValidAuxQty()+item.getAuxUnit());



    }

}

/*
 * Lists warehouse goods for stock-in selection with name, specification, goods id and partner
 * name. Taps on the row container are reported through the child click listener.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.WareHouseGoodsEntity;

import java.util.List;

/**
 * 从仓储入库的货物列表适配器
 */

public class WareHouseGoodsAdapter extends BaseQuickAdapter<WareHouseGoodsEntity, BaseViewHolder> {

    public WareHouseGoodsAdapter(List<WareHouseGoodsEntity> data) {
        super(R.layout.adapter_warehouse_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WareHouseGoodsEntity item) {
        helper.setText(R.id.tv_gooods_name, item.getGoodsName())
                .setText(R.id.tv_comprehensive, "规格 " + item.getGoodsSpec())
                .setText(R.id.tv_no, item.getGoodsID())
                .setText(R.id.tv_partner, item.getPartnerName())
                .addOnClickListener(R.id.ll_item);

    }
}

/*
 * Shows each GoodsEntity as a row in the adapter_material_goods layout with its goods id and goods
 * name, with no click listeners registered.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.GoodsEntity;

import java.util.List;

public class MaterialGoodsAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {

    public MaterialGoodsAdapter(List<GoodsEntity> data) {
        super(R.layout.adapter_material_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsEntity item) {
        helper.setText(R.id.tv_goods_id,item.getGoodsID())
                .setText(R.id.tv_goods_name,item.getGoodsName());
    }
}

/*
 * Fills a fuzzy-match list with one GoodsEntity goods name per row.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.GoodsEntity;

import java.util.List;

/**
 * 功能：模糊匹配适配器
 */
public class FuzzyAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {

    public FuzzyAdapter(List<GoodsEntity> data) {
        // This layout supplies android.R.id.text1, the only view convert writes to.
        super(R.layout.support_simple_spinner_dropdown_item,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsEntity goodsEntity) {
        baseViewHolder.setText(android.R.id.text1,goodsEntity.getGoodsName());
    }
}

/*
 * Adapter for city options. Each item's title goes into cb_side, which gets the selected
 * background and white text when isSelect is true, and the plain background with black text
 * otherwise.
 */
package com.renvanix.warehous.modules.component.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CityBottomEntity;

public class CityBottomAdapter extends BaseQuickAdapter<CityBottomEntity, BaseViewHolder> {

    /**
     * Only the layout is given here, so the adapter starts with no data.
     */
    public CityBottomAdapter() {
        super(R.layout.popu_side_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, CityBottomEntity item) {
        helper.setText(R.id.cb_side,item.getTitle());
        helper.setBackgroundRes(R.id.cb_side,item.isSelect()?R.drawable.shape_side_item_select_bg:R.drawable.shape_side_item_bg)
                .setTextColor(R.id.cb_side,item.isSelect()?mContext.getResources().getColor(R.color.white)
                        :mContext.getResources().getColor(R.color.black));
    }
}

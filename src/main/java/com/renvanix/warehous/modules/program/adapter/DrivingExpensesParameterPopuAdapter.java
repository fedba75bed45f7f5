/*
 * Lists driving expense parameters as toggle-style side items for a popup, styling each by its
 * isIsShow flag. Taps on an item are forwarded as child clicks, and the adapter keeps no state
 * beyond the list.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.DrivingExpensesParameterEntity;

import java.util.List;

public class DrivingExpensesParameterPopuAdapter extends BaseQuickAdapter<DrivingExpensesParameterEntity, BaseViewHolder> {

    Context context;

    public DrivingExpensesParameterPopuAdapter(List<DrivingExpensesParameterEntity> data, Context context) {
        super(R.layout.popu_side_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, DrivingExpensesParameterEntity entity) {
        // A shown parameter gets the selected background with white text; a hidden one gets the
        // plain background with black text.
        helper.setText(R.id.cb_side, entity.getParameterName())
                .addOnClickListener(R.id.cb_side)
                .setBackgroundRes(R.id.cb_side, entity.isIsShow() ? R.drawable.shape_side_item_select_bg : R.drawable.shape_side_item_bg)
                .setTextColor(R.id.cb_side, entity.isIsShow() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.black));
    }
}

/*
 * Adapter for selectable options that uses a layout chosen by the caller. Each item's title goes
 * into cb_side, and that view switches between the selected and plain styles according to
 * isSelect.
 */
package com.renvanix.warehous.modules.component.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;

import java.util.List;

public class CustomBottomAdapter extends BaseQuickAdapter<CustomBottomEntity, BaseViewHolder> {
    Context context;
    public CustomBottomAdapter(int layoutResId, @Nullable List<CustomBottomEntity> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomBottomEntity item) {
        // cb_side is registered for child clicks, so taps reach the adapter's child click
        // listener. The colors come from the base class's mContext, not from the stored context
        // field.
        helper.setText(R.id.cb_side,item.getTitle()).addOnClickListener(R.id.cb_side);
        helper.setBackgroundRes(R.id.cb_side,item.isSelect()?R.drawable.shape_side_item_select_bg:R.drawable.shape_side_item_bg)
                .setTextColor(R.id.cb_side,item.isSelect()?mContext.getResources().getColor(R.color.white)
                        :mContext.getResources().getColor(R.color.black));
    }
}

/*
 * Shows CustomBottomEntity titles as selectable items in a layout the caller supplies, which must
 * contain cb_side; each item's tap goes to the item-child click listener.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;

import java.util.List;

public class FollowViewAdapter extends BaseQuickAdapter<CustomBottomEntity, BaseViewHolder> {

    public FollowViewAdapter(int layoutResId, List<CustomBottomEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomBottomEntity item) {
        helper.setText(R.id.cb_side, item.getTitle()).addOnClickListener(R.id.cb_side);
        // isSelect picks the selected drawable with white text, otherwise the plain drawable with
        // black text.
        helper.setBackgroundRes(R.id.cb_side, item.isSelect()
                ? R.drawable.shape_side_item_select_bg : R.drawable.shape_side_item_bg)
                .setTextColor(R.id.cb_side, item.isSelect() ? mContext.getResources().getColor(R.color.white)
                        : mContext.getResources().getColor(R.color.black));
        TextView textView = helper.getView(R.id.cb_side);
        // The view is marked selected on every bind whatever isSelect says; isSelect drives only
        // the drawable and color above.
        textView.setSelected(true);
    }
}

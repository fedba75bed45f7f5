/*
 * Binds each SideEntity into a selectable side list item. The text, background and text color
 * follow the item's select flag: selected items get the select background with white text, and
 * others get the plain background with black text. Clicks on the item view are reported as child
 * clicks, and the layout id is supplied by the caller.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.SideEntity;

import java.util.List;

public class SideListAdapter extends BaseQuickAdapter<SideEntity, BaseViewHolder> {


    public SideListAdapter(int layoutResId, List<SideEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SideEntity item) {
        helper.setText(R.id.cb_side, item.getSpName())
                .addOnClickListener(R.id.cb_side)
                .setBackgroundRes(R.id.cb_side, item.getSelect() ? R.drawable.shape_side_item_select_bg : R.drawable.shape_side_item_bg)
                .setTextColor(R.id.cb_side, item.getSelect() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.black));
        TextView tv = helper.getView(R.id.cb_side);
        // Marks the view selected on every bind, whatever the item's select flag is, which a
        // TextView needs in order to run a marquee when its layout uses one.
        tv.setSelected(true);
    }


}

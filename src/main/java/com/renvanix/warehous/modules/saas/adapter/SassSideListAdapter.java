/*
 * Binds side-list group entries into a RecyclerView through BaseQuickAdapter, with the row layout
 * chosen by the caller. Each bound row shows the group name in cb_side, registers cb_side as a
 * child-click target and restyles it by the entity's select flag.
 */
package com.renvanix.warehous.modules.saas.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.SassSideEntity;

import java.util.List;

public class SassSideListAdapter extends BaseQuickAdapter<SassSideEntity, BaseViewHolder> {
    public SassSideListAdapter(int layoutResId, List<SassSideEntity> sassSideEntities) {
        super(layoutResId, sassSideEntities);
    }

    @Override
    protected void convert(BaseViewHolder helper, SassSideEntity item) {
        helper.setText(R.id.cb_side, item.getGroupName()).addOnClickListener(R.id.cb_side);
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // previous item's selected look.
        helper.setBackgroundRes(R.id.cb_side, item.isSelect() ? R.drawable.shape_side_item_select_bg : R.drawable.shape_side_item_bg)
                .setTextColor(R.id.cb_side, item.isSelect() ? mContext.getResources().getColor(R.color.white) :mContext.getResources().getColor(R.color.black));

        TextView tvSide = helper.getView(R.id.cb_side);
        ViewGroup.LayoutParams layoutParams = tvSide.getLayoutParams();
        layoutParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.dp_112);
    }


}

/*
 * Fills board tiles laid out in three columns and fakes grid dividers by hiding views. The right
 * divider is hidden for the third column, and the bottom divider is hidden for every item in the
 * last row. calculatLinePosition converts a 1-based count into a 1-based row number.
 */
package com.renvanix.warehous.modules.saas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.LookBoardEntity;

import java.util.List;

public class LookBoardAdapter extends BaseQuickAdapter<LookBoardEntity, BaseViewHolder> {
    public LookBoardAdapter(List<LookBoardEntity> data) {
        super(R.layout.adapter_lookboard, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookBoardEntity item) {

        helper.setText(R.id.tv_title, item.getTitle()).
                setText(R.id.tv_value, item.getValue()).
                setText(R.id.tv_unit, item.getUnit());

        // Counts from 1 so that the row formula gives the same kind of result for this item and
        // for getItemCount.
        int position = helper.getLayoutPosition() + 1;

        //实现GridLayoutManager分隔线
        int spancount = helper.getLayoutPosition() % 3;

        // The layout position mod 3 gives the column 0 to 2. Column 2 is the right edge, so it
        // gets no right divider.
        if (spancount == 2) {
            helper.setGone(R.id.v_right, false);
        } else {
            helper.setGone(R.id.v_right, true);
        }

        // Compares this item's row with the last row. With 7 items, the item at position 6 is row
        // 3 of 3 and loses its bottom divider, while the item at position 4 is row 2 and keeps it.
        int line = this.calculatLinePosition(position);
        int sumLine = this.calculatLinePosition(getItemCount());
        if (line != sumLine) {
            helper.setGone(R.id.v_bottom, true);
        } else {
            helper.setGone(R.id.v_bottom, false);
        }
    }

    /**
     * 计算行
     */
    int calculatLinePosition(int position) {
        // Rounds up position/3: 7 gives 2+1 = 3, 6 gives 2+0 = 2, and 0 gives 0.
        return position / 3 + (position % 3 == 0 ? 0 : 1);
    }
}

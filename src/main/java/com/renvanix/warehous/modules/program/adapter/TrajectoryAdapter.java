/*
 * Binds each TrackEntity of a tracking history to a timeline row, highlighting the first row with
 * darker text and an orange dot while every later row is grey.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.TrackEntity;

import java.util.List;

public class TrajectoryAdapter extends BaseQuickAdapter<TrackEntity, BaseViewHolder> {
    List<TrackEntity> data;
    /**
     * Holds the 1-based layout position of the row most recently bound, overwritten on each
     * convert call.
     */
    int position;

    public TrajectoryAdapter(List<TrackEntity> data) {
        super(R.layout.adapter_trajectory, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrackEntity item) {
        // Adding 1 makes the top row position 1, the only value that gets the highlight.
        position = helper.getLayoutPosition() + 1;
        helper.setText(R.id.tv_msg,item.getMsg())
                .setText(R.id.tv_accept_time,item.getProTime())
                .setTextColor(R.id.tv_msg,position==1?mContext.getResources().getColor(R.color.black_level_one):mContext.getResources().getColor(R.color.text_gray1))
                .setTextColor(R.id.tv_accept_time,position==1?mContext.getResources().getColor(R.color.black_level_one):mContext.getResources().getColor(R.color.text_gray1))
                .setBackgroundRes(R.id.v_time_circular,position==1?R.drawable.shape_circular_orange:R.drawable.shape_circular_gray);
    }
}

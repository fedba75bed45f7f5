/*
 * Shows LookBoardEntity figures as a three-column grid of tiles with title, value and unit,
 * drawing divider lines only between tiles. Rows come from the inherited data list. Each tile tap
 * calls the inherited listener's onItemParamClick with that tile's position.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseRecyclerViewAdapter;
import com.renvanix.warehous.modules.base.BaseViewHolder;
import com.renvanix.warehous.modules.program.entity.LookBoardEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;

public class LookBoardAdapter extends BaseRecyclerViewAdapter<LookBoardEntity, LookBoardAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach false gives the tile its layout params from the RecyclerView
        // without adding it early.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lookboard, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(data.get(position), position);
    }

    /**
     * Returns the 1-based grid row that holds a 1-based item number, the ceiling of the number
     * divided by 3; 7 gives 2 + 1 = 3 and 6 gives 2.
     */
    int calculatLinePosition(int position) {
        return position / 3 + (position % 3 == 0 ? 0 : 1);
    }

    public class ViewHolder extends BaseViewHolder<LookBoardEntity> {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_value)
        TextView tv_value;
        @BindView(R.id.tv_unit)
        TextView tv_unit;
        @BindView(R.id.v_bottom)
        View v_bottom;
        @BindView(R.id.v_right)
        View v_right;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(final LookBoardEntity entity, final int position) {
            super.bind(entity, position);
            tv_title.setText(entity.getTitle());
            // The two freight titles format their value through BillAuxiliary.isShowAllTo; every
            // other title goes through getShowFreightNo, which also receives the title.
            if (entity.getTitle().equals("基本运费") || entity.getTitle().equals("总运费")) {
                tv_value.setText(BillAuxiliary.isShowAllTo(itemView.getContext(), entity.getValue()));
            } else {
                tv_value.setText(BillAuxiliary.getShowFreightNo(itemView.getContext(), entity.getTitle(), entity.getValue()));
            }
            tv_unit.setText(entity.getUnit());
            // The right divider is hidden in the third column, at positions 2, 5, 8 and so on.
            v_right.setVisibility(position % 3 == 2 ? View.GONE : View.VISIBLE);
            // The bottom divider is hidden on the last grid row: with 7 items, position 5 gives
            // rows 2 and 3 so its line shows, while position 6 gives rows 3 and 3 so it is hidden.
            v_bottom.setVisibility(calculatLinePosition(position + 1) != calculatLinePosition(getItemCount()) ? View.VISIBLE : View.GONE);
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this tile was bound.
                    listener.onItemParamClick(position);
                }
            });
        }
    }

}

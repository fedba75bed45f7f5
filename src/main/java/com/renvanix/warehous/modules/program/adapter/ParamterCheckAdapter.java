/*
 * Lists ParamterCheckEntity items as single-line text rows that act as toggle buttons. Each bind
 * paints a row from the entity's check flag: selected background with white text, or plain
 * background with black text. A tap flips that flag on the entity itself and redraws the whole
 * list so the new state shows.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseRecyclerViewAdapter;
import com.renvanix.warehous.modules.base.BaseViewHolder;
import com.renvanix.warehous.modules.program.entity.ParamterCheckEntity;

public class ParamterCheckAdapter extends BaseRecyclerViewAdapter<ParamterCheckEntity, ParamterCheckAdapter.ViewHolder> {

    Context mContext;

    public ParamterCheckAdapter(Context context) {
        this.mContext = context;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_paramter_table, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(data.get(position), position);
    }

    public class ViewHolder extends BaseViewHolder<ParamterCheckEntity> {
        TextView tv_text;


        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final ParamterCheckEntity data, int position) {
            super.bind(data, position);
            tv_text.setText(data.getName());
            //超出的部分...滑动
            tv_text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv_text.setSingleLine(true);
            tv_text.setSelected(true);
            // Background and text colour are both set in each branch, so a recycled row never
            // keeps the look of the entity it showed before.
            tv_text.setBackgroundResource(data.isCheck() ? R.drawable.shape_side_item_select_bg : R.drawable.shape_side_item_bg);
            tv_text.setTextColor(data.isCheck() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.black));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The change is written into the entity object, so anyone holding the same
                    // list can see which names are checked; notifyDataSetChanged then rebinds
                    // every row, not only this one.
                    data.setCheck(!data.isCheck());
                    notifyDataSetChanged();

                }
            });
        }


    }


}

/*
 * Single-type RecyclerView adapter that lists FtbqlistEntity rows. Each row shows the entry's BQNo
 * and BQPrintCount, and a tap on its set view goes to the inherited listener along with the row
 * position.
 */
package com.selnorel.smart.printer.modules.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.entity.FtbqlistEntity;

public class PrinterLableAdapter extends IBaseRecyclerViewAdapter<FtbqlistEntity, RecyclerView.ViewHolder>{



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same layout, so viewType is ignored.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_lable,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder)holder).bind(data.get(position),position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    class ItemViewHolder extends IBaseViewHolder<FtbqlistEntity> {

        TextView tvContent;
        TextView tvSet;
        TextView tvNum;

        public ItemViewHolder(View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_content);
            tvSet = view.findViewById(R.id.tv_set);
            tvNum = view.findViewById(R.id.tv_num);
        }

        @Override
        public void bind(FtbqlistEntity entity, final int position) {
            // Prepending an empty string turns the value into text, so a null shows as "null" and
            // a number never reaches the resource-id overload of setText.
            tvContent.setText(""+entity.getBQNo());
            tvNum.setText(""+entity.getBQPrintCount());
            tvSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is captured at bind time; the listener tells rows apart only by
                    // this index and the tapped view.
                    listener.onItemChildClick(view,position);
                }
            });
        }
    }
}

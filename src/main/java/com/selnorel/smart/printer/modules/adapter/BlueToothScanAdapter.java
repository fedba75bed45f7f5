/*
 * RecyclerView adapter for a mixed list of MultipleBaseItem rows, where each item's own type picks
 * either a title row or a device row. Title rows show the item's payload as a String. Device rows
 * cast the payload to BlueToothEntity, show its device name and forward taps to the inherited
 * listener with the row position. The data list and the listener come from the parent adapter
 * class.
 */
package com.selnorel.smart.printer.modules.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.entity.BlueToothEntity;
import com.selnorel.smart.printer.entity.MultipleBaseItem;

public class BlueToothScanAdapter extends IBaseRecyclerViewAdapter<MultipleBaseItem, RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 is a title header and 2 is a device entry, so these numbers must match what
        // getItemType returns for each item.
        switch (viewType){
            case 1:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bluetooth_scan_title,parent,false));

            case 2:
                return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bluetooth_scan_content,parent,false));

            default:
                return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(0,parent,false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read from each item and drives the switch in onCreateViewHolder.
        return ((MultipleBaseItem) getData().get(position)).getItemType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the view type, selects the binding, and both kinds bind the data
        // entry at this position.
        if(holder instanceof ItemViewHolder){
            ((ItemViewHolder)holder).bind(data.get(position),position);
        }else if(holder instanceof TitleViewHolder){
            ((TitleViewHolder)holder).bind(data.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }



    class ItemViewHolder extends IBaseViewHolder<MultipleBaseItem>{

        TextView tv_content;

        public ItemViewHolder(View view) {
            super(view);
            tv_content = view.findViewById(R.id.tv_content);
        }

        @Override
        public void bind(MultipleBaseItem baseItem, final int position) {
            // Device rows require the payload to be a BlueToothEntity; any other object fails the
            // cast.
            BlueToothEntity blueToothEntity = (BlueToothEntity) baseItem.getObj();
            if(tv_content != null){
                tv_content.setText(blueToothEntity.getDeviceName());
            }

            tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is captured at bind time, so the listener gets the index from
                    // the row's last bind.
                    listener.onItemChildClick(view,position);
                }
            });
        }
    }

    class TitleViewHolder extends IBaseViewHolder<MultipleBaseItem>{

        TextView tv_title;

        public TitleViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
        }

        @Override
        public void bind(MultipleBaseItem baseItem, int position) {
            if(tv_title != null){
                tv_title.setText((String) baseItem.getObj());
            }
        }
    }
}

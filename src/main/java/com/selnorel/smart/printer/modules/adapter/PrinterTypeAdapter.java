/*
 * RecyclerView adapter for SetTypeEntity rows, each showing the type name, device name, device
 * mode and template name. Two action views, set and delete, both report taps through the inherited
 * listener's onItemChildClick with the row position. The listener therefore tells the two actions
 * apart by the clicked view.
 */
package com.selnorel.smart.printer.modules.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.entity.SetTypeEntity;

public class PrinterTypeAdapter extends IBaseRecyclerViewAdapter<SetTypeEntity,RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row, and viewType is not consulted.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_printertype,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder)holder).bind(data.get(position),position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    class ItemViewHolder extends IBaseViewHolder<SetTypeEntity>{

        TextView tv_type;
        TextView tv_device_name;
        TextView tv_device_mode;
        TextView tv_template;
        TextView tv_set;
        TextView tv_delete;

        public ItemViewHolder(View view) {
            super(view);
            tv_type = view.findViewById(R.id.tv_type);
            tv_device_name = view.findViewById(R.id.tv_device_name);
            tv_device_mode = view.findViewById(R.id.tv_device_mode);
            tv_template = view.findViewById(R.id.tv_template);
            tv_set = view.findViewById(R.id.tv_set);
            tv_delete = view.findViewById(R.id.tv_delete);
        }

        @Override
        public void bind(SetTypeEntity entity, final int position) {
            tv_type.setText(entity.getTypeName());
            tv_device_name.setText(entity.getDeviceName());
            tv_device_mode.setText(entity.getDeviceMode());
            tv_template.setText(entity.getTemplateName());
            // Set and delete share one callback, so the receiver has to check the view's id to
            // know which action was tapped.
            tv_set.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The final position is captured at bind time and is the index handed to the
                    // listener.
                    listener.onItemChildClick(view,position);
                }
            });
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delete passes the same position; after a removal, the remaining rows keep
                    // their captured indexes until they are bound again.
                    listener.onItemChildClick(view,position);
                }
            });
        }
    }
}

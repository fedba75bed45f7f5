/*
 * Multi-choice grid adapter over GridEntity items. Like GridAdapter, it shows names in styled text
 * views, but a tap flips only that item's check flag, so any number of items can be checked. After
 * the flip it redraws and tells the listener.
 */
package com.renvanix.warehous.modules.component.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.GridEntity;

import java.util.List;

public class GridMultAdapter extends ArrayAdapter<GridEntity> {
    Context context;
    OnGridListener listener;

    public GridMultAdapter(Context context, List<GridEntity> datas) {
        super(context, 0, datas);
        this.context = context;

    }

    public OnGridListener getListener() {
        return listener;
    }

    public void setListener(OnGridListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GridEntity bean = getItem(position);
        ViewHolder holder = null;
        // Reuses the holder stored in a recycled row's tag instead of inflating the row and
        // looking up tv_name again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.adapter_entry_goods, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The style is applied on every call, since a recycled row may carry another item's style.
        if(bean.isCheck()){
            holder.tv_name.setTextColor(ContextCompat.getColor(context,R.color.white));
            holder.tv_name.setBackgroundResource(R.drawable.shape_side_item_select_bg);
        }else{
            holder.tv_name.setTextColor(ContextCompat.getColor(context,R.color.black_level_one));
            holder.tv_name.setBackgroundResource(R.drawable.shape_side_item_bg);
        }
        holder.tv_name.setText(bean.getName());
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean is captured when the row is bound, so the toggle changes the item this row
                // shows. For example, tapping a checked item unchecks it, and the redraw then
                // shows the plain style.
                bean.setCheck(!bean.isCheck());
                notifyDataSetChanged();
                if (listener != null)
                    listener.onClick(position);
            }
        });
        holder.tv_name.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null)
                    listener.onLongClick(position);
                // Not consuming the long press lets the view still treat the release as a click.
                return false;
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView tv_name;

    }

    public interface OnGridListener {
        void onClick(int position);

        void onLongClick(int positon);
    }
}

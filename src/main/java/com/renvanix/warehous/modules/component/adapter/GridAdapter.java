/*
 * Single-choice grid adapter over GridEntity items. getView shows each name in a styled text view.
 * A tap makes that item the only checked one, redraws the grid and then tells the listener, while
 * a long press is only reported. The check flags live in the entities, so the caller's list sees
 * every change.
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

public class GridAdapter extends ArrayAdapter<GridEntity> {
    Context context;
    OnGridListener listener;

    public GridAdapter(Context context, List<GridEntity> datas) {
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
        // A new row is inflated only when no recycled view is offered, and its holder is kept in
        // the tag for reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.adapter_entry_goods, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The style is set on every call, because a recycled row may still show the previous
        // item's state.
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
                // onCheck runs before notifyDataSetChanged so the redraw shows the new selection,
                // and the listener is told last. position is the value captured when this row was
                // bound.
                onCheck(position);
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
                // Returning false leaves the long press unconsumed, so a normal click may still
                // follow on release.
                return false;
            }
        });
        return convertView;
    }

    /**
     * Walks every item and sets check to true only at the given position, so at most one item
     * stays checked. For example, onCheck(2) over four items leaves only item 2 checked. A
     * position outside 0 to count minus 1 unchecks them all.
     */
    public void onCheck(int position) {
        for (int i = 0; i < getCount(); i++) {
            GridEntity bean = getItem(i);
            if (position == i) {
                bean.setCheck(true);
            } else {
                bean.setCheck(false);
            }
        }
    }

    class ViewHolder {
        private TextView tv_name;

    }

    public interface OnGridListener {
        void onClick(int position);

        void onLongClick(int positon);
    }
}

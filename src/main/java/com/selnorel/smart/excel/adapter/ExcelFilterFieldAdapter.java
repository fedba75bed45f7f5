package com.selnorel.smart.excel.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnorel.smart.excel.R;
import com.selnorel.smart.excel.entity.ColumnEntity;

import java.util.List;

/**
 * Adapter for the filter column grid; it supports drag reordering by blanking the slot of the
 * dragged item.
 */
public class ExcelFilterFieldAdapter extends BaseAdapter {
    private Context context;
    private List<ColumnEntity> listData;
    /**
     * -1 means no item is hidden.
     */
    private int hidePosition = -1;

    public ExcelFilterFieldAdapter(Context context, List<ColumnEntity> listData) {
        this.context = context;
        this.listData = listData;
    }


    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public ColumnEntity getItem(int i) {
        return listData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ColumnEntity col = listData.get(i);
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.sdk_excel_item_filter, null);
            holder.tv_name = view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (i == hidePosition) {
            // The hidden slot keeps its cell but shows no text, which leaves a gap where the
            // dragged item will land.
            holder.tv_name.setText("");
        } else {
            holder.tv_name.setText(col.getColumn());
        }
        // checkStatus 1 uses the selected style; any other value uses the normal style.
        if (col.getCheckStatus()==1) {
            holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.sdk_excel_white));
            holder.tv_name.setBackgroundResource(R.drawable.excel_shape_side_item_select_bg);
        } else {
            holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.sdk_excel_black_level_one));
            holder.tv_name.setBackgroundResource(R.drawable.excel_shape_side_item_bg);

        }
        // The view id is set to the item's position.
        view.setId(i);
        return view;
    }

    // 隐藏指定位置item
    public void hideItem(int position) {
        hidePosition = position;
        notifyDataSetChanged();
    }

    // 显示该item
    public void showItem() {
        hidePosition = -1;
        notifyDataSetChanged();
    }

    // 删除指定位置item
    public void removeView(int position) {
        // listData is the caller's list, so removals and moves also change it.
        listData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 更新拖动时的gridView
     */
    public void refreshItem(int start, int end) {
        if (start < end) {
            listData.add(end + 1, getItem(start));
            listData.remove(start);
        } else if (start > end) {
            listData.add(end, getItem(start));
            listData.remove(start + 1);
        }
        // The blank slot follows the moved item to its new position.
        hidePosition = end;
        notifyDataSetChanged();
    }

    class ViewHolder {
        private TextView tv_name;
    }
}

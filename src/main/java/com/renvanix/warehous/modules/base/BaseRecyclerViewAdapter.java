/*
 * Base adapter that holds the list and one click listener for subclasses to use directly; a null
 * list counts as zero items.
 */
package com.renvanix.warehous.modules.base;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * 持有列表数据和点击回调的 RecyclerView 适配器基类。
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> data;
    protected BaseAdapterListener listener;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        // Stores the caller's list by reference, then redraws the whole view.
        this.data = data;
        notifyDataSetChanged();
    }

    public void clear() {
        if (data != null) {
            // This empties the stored list itself, which is the same list the caller passed to
            // setData.
            data.clear();
            notifyDataSetChanged();
        }
    }

    public void setListener(BaseAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}

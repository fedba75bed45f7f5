/*
 * Keeps the item list that drives getItemCount, plus one child-click listener that subclasses fire
 * from their view holders.
 */
package com.selnorel.smart.printer.modules.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据和子 view 点击回调；子类只负责创建和绑定 ViewHolder
 */
public abstract class IBaseRecyclerViewAdapter<D, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public List<D> data = new ArrayList<>();
    /**
     * Null until it is set, so subclasses must check it before calling it.
     */
    public OnItemChildClickListener listener;

    public List<D> getData() {
        return data;
    }

    /**
     * 保存传入的列表本身，调用方改动列表后 notify 即可刷新
     */
    public void setData(List<D> data) {
        // Passing a null list is allowed; getItemCount then reports 0.
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }
}

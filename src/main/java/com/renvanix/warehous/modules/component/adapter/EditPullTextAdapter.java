/*
 * Suggestion list for an input box: DataFilter walks getSourceData(), keeps items that isMatch
 * accepts, and publishResults swaps them into the adapter's own list. Subclasses supply the
 * display text through getText and may change the source, the matching rule or the click argument.
 * Clicking a row passes getClickParam(item) to listener.
 */
package com.renvanix.warehous.modules.component.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import com.renvanix.warehous.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入联想的单行文本列表: 按关键字过滤 sourceData, 点击条目回调 listener
 */
public abstract class EditPullTextAdapter<T> extends EditPullBaseAdapter<T> {
    protected Context context;
    protected List<T> sourceData;

    public EditPullTextAdapter(Context context, List<T> sourceData) {
        // The adapter starts with its own empty list, separate from sourceData, which is never
        // shown directly; resource 0 works because getView inflates its own layout.
        super(context, 0, new ArrayList<T>());
        this.context = context;
        this.sourceData = sourceData;
        setFilter(new DataFilter());
    }

    /**
     * 条目显示的文本
     */
    protected abstract String getText(T item);

    /**
     * 关键字为空时全部匹配
     */
    protected boolean isMatch(T item, String keyword) {
        // This is a case-sensitive substring test on the display text.
        return keyword.isEmpty() || getText(item).contains(keyword);
    }

    protected List<T> getSourceData() {
        return sourceData;
    }

    /**
     * 点击回调的参数
     */
    protected Object getClickParam(T item) {
        return item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only new rows are inflated; recycled rows reuse convertView.
            convertView = View.inflate(context, R.layout.adapter_memory_text, null);
        }
        final T item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(getText(item));
        convertView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemParamClick(getClickParam(item));
            }
        });
        return convertView;
    }

    private class DataFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint counts as empty, so the default isMatch keeps every item.
            String keyword = constraint == null ? "" : constraint.toString();
            List<T> list = new ArrayList<>();
            // The source must be non-null here; subclasses that pass null to the constructor
            // replace this filter.
            for (T item : getSourceData()) {
                if (isMatch(item, keyword)) {
                    list.add(item);
                }
            }
            FilterResults results = new FilterResults();
            results.values = list;
            results.count = list.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Android runs this on the UI thread, and clearing before addAll replaces the shown
            // rows rather than appending to them.
            clear();
            addAll((List<T>) results.values);
            notifyDataSetChanged();
        }
    }
}

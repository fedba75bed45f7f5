/*
 * Shows destination cities two per row in a filterable list, where each item is an array of two
 * entities. The filter reads the flat sourceData, keeps the cities whose name contains the typed
 * text, and pairs them up. It then replaces the adapter contents, leaving a null right slot for an
 * odd last city. getView binds each pair, and a tap on a filled cell is reported through the
 * inherited listener with generateModel(position, column). isMatching lets one filter pass be
 * skipped: when false, the next run sets it back to true and leaves the list unchanged.
 */
package com.renvanix.warehous.modules.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.component.adapter.EditPullBaseAdapter;
import com.renvanix.warehous.modules.saas.entity.SMemoryDestEntity;

import java.util.ArrayList;
import java.util.List;

public class SMemoryDestAdapter extends EditPullBaseAdapter<SMemoryDestEntity[]> {

    List<SMemoryDestEntity[]> listData;
    DataFilter filter;
    /**
     * The flat list every filter pass reads; the displayed pairs are rebuilt from it, so changes
     * to it show only after the next filter run.
     */
    List<SMemoryDestEntity> sourceData;

    /**
     * One-shot switch: set to false, it makes exactly the next performFiltering call return null
     * and restore it to true.
     */
    boolean isMatching = true;

    Context context;

    public SMemoryDestAdapter(Context context, List<SMemoryDestEntity[]> data,
                              List<SMemoryDestEntity> sourceData) {
        // Resource 0 is passed because getView inflates its own layout. The pairs list is handed
        // to the base adapter, whose getItem, clear and addAll this class uses.
        super(context, 0, data);
        this.context = context;
        this.sourceData = sourceData;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to reuse. Its holder is stored as the
        // tag so recycled rows skip the view lookup.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_memory_est, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();


        onDistributionValue(position, holder);

        return convertView;
    }

    private void onDistributionValue(final int position, ViewHolder holder) {

        // Each item is a two-slot array; a slot may be null only when the filter had an odd number
        // of cities to pair.
        final SMemoryDestEntity[] value = (SMemoryDestEntity[]) getItem(position);

        // An empty slot gets blank text and a transparent background, so a recycled cell does not
        // keep the previous city or its orange border.
        if (value[0] == null) {
            holder.tv_left.setText("");

            holder.tv_left.setBackgroundResource(R.color.transparence);


        } else {
            holder.tv_left.setText(value[0].getDestCity());

            holder.tv_left.setBackgroundResource(R.drawable.shape_stroke_orange_px);
        }

        if (value[1] == null) {
            holder.tv_right.setText("");

            holder.tv_right.setBackgroundResource(R.color.transparence);
        } else {
            holder.tv_right.setText(value[1].getDestCity());

            holder.tv_right.setBackgroundResource(R.drawable.shape_stroke_orange_px);
        }


        // The marquee scrolls only with single-line text and a selected view, so all three
        // settings are applied to both cells.
        holder.tv_left.setEllipsize(TextUtils.TruncateAt.MARQUEE); // 内容过长时以跑马灯方式滚动
        holder.tv_left.setSingleLine(true);
        holder.tv_left.setSelected(true); //选中后跑马灯才会滚动
        holder.tv_right.setEllipsize(TextUtils.TruncateAt.MARQUEE); // 内容过长时以跑马灯方式滚动
        holder.tv_right.setSingleLine(true);
        holder.tv_right.setSelected(true); //选中后跑马灯才会滚动


        // The listener captures this bind's position and array. A tap on an empty cell is ignored,
        // and nothing is sent when no listener is set.
        holder.tv_left
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (value[0] == null) {
                            return;
                        }

                        if (listener != null) {
                            // Column 0 means the left city and column 1 the right one; both go to
                            // generateModel along with the row position.
                            listener.onItemParamClick(generateModel(position, 0));
                        }
                    }
                });

        holder.tv_right
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (value[1] == null) {
                            return;
                        }

                        if (listener != null) {
                            listener.onItemParamClick(generateModel(position, 1));
                        }
                    }
                });

    }

    /**
     * ButterKnife.bind fills both fields through the generated binding class, so the ids here must
     * exist in the row layout.
     */
    class ViewHolder {

        @BindView(R.id.tv_left)
        TextView tv_left;

        @BindView(R.id.tv_right)
        TextView tv_right;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public Filter getFilter() {
        // Created on first request and then reused, so every call returns the same filter
        // instance.
        if (filter == null) {
            filter = new DataFilter();
        }
        return filter;
    }

    public boolean isMatching() {
        return isMatching;
    }

    public void setMatching(boolean matching) {
        this.isMatching = matching;
    }

    /**
     * 数据过滤器
     */
    private class DataFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // A skipped pass resets the flag first and returns null, which publishResults treats
            // as no change.
            if (!isMatching) {
                isMatching = true;
                return null;
            }

            // constraint must be non-null here, since toString is called on it directly.
            String condition = constraint.toString();

            Filter.FilterResults results = new Filter.FilterResults();

            List<SMemoryDestEntity[]> values = onFilterData(condition);

            results.values = values;
            results.count = values.size();
            return results;
        }

        /**
         * 过滤个性化数据
         */
        private List<SMemoryDestEntity[]> onFilterData(String condition) {
            //条件过滤
            List<SMemoryDestEntity> categoryList = new ArrayList<>();
            // Empty text keeps every source city.
            if (TextUtils.isEmpty(condition)) {
                categoryList.addAll(sourceData);
            } else {
                for (SMemoryDestEntity category : sourceData) {
                    // This is a case-sensitive substring test, so getDestCity must not return null
                    // for any entity in sourceData.
                    if (category.getDestCity().contains(condition)) {
                        categoryList.add(category);
                    }
                }
            }

            List<SMemoryDestEntity[]> libraryList = new ArrayList<>();
            SMemoryDestEntity[] itemcontent;

            // Rounds up the city count divided by 2. For example, 5 cities give 3 rows with the
            // last one as [city5, null], and 0 cities give an empty list.
            int pageCount = categoryList.size() % 2 == 0 ? categoryList.size() / 2 :
                    (categoryList.size() / 2) + 1;


            for (int i = 0; i < pageCount; i++) {
                itemcontent = new SMemoryDestEntity[2];

                // For every i below the row count the left slot check holds; only the right slot
                // of an odd last row stays null.
                if (i * 2 < categoryList.size()) {
                    itemcontent[0] = categoryList.get(i * 2);
                }


                if (i * 2 + 1 < categoryList.size()) {
                    itemcontent[1] = categoryList.get(i * 2 + 1);
                }
                libraryList.add(itemcontent);
            }

            return libraryList;
        }


        /**
         * 发布过滤数据
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // null arrives only from a pass skipped by isMatching, and it leaves the current rows
            // as they are.
            if (results == null) {
                return;
            }
            List<SMemoryDestEntity[]> rows = (List<SMemoryDestEntity[]>) results.values;
            // The shown pairs are replaced by the filtered ones, followed by one refresh of the
            // list.
            clear();
            addAll(rows);
            notifyDataSetChanged();
        }
    }
}

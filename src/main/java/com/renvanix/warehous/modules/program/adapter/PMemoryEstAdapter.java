/*
 * Shows PMemoryEstEntity values two per row in a filterable list. Each cell scrolls long text and
 * reports clicks on filled cells to the inherited listener. The filter reads the flat list
 * sourceData, keeps entries whose est contains the typed text, regroups the hits into pairs and
 * replaces the adapter's rows with them. The isMatching flag lets a caller skip exactly one filter
 * pass: performFiltering sets the flag back to true and returns null, and publishResults then
 * leaves the shown rows unchanged.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.component.adapter.EditPullBaseAdapter;
import com.renvanix.warehous.modules.program.entity.PMemoryEstEntity;

import java.util.ArrayList;
import java.util.List;

public class PMemoryEstAdapter extends EditPullBaseAdapter<PMemoryEstEntity[]> {
    boolean isMatching = true;
    Context context;
    DataFilter filter;

    List<PMemoryEstEntity[]> listData;
    /**
     * Flat, unpaired entries that every filter pass searches; the rows shown afterwards are pair
     * arrays built from this list.
     */
    List<PMemoryEstEntity> sourceData;


    public PMemoryEstAdapter(Context context, List<PMemoryEstEntity[]> data, List<PMemoryEstEntity> allData) {
        super(context, 0, data);
        this.context = context;
        this.sourceData = allData;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Inflates and binds a row only when no recycled view is offered; a recycled view brings
        // its holder back through the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_memory_est, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        onDistributionValue(position, viewHolder);
        return convertView;
    }

    private void onDistributionValue(final int position, final ViewHolder holder) {
        final PMemoryEstEntity[] value = getItem(position);
        // A null slot, such as the right half of the last row when the filter found an odd number
        // of hits, gets no text and a transparent background, so no orange frame shows.
        if(value[0]==null){
            holder.tv_left.setText("");
            holder.tv_left.setBackgroundResource(R.color.transparence);
        }else {
            holder.tv_left.setText(value[0].getEst());
            holder.tv_left.setBackgroundResource(R.drawable.shape_stroke_orange_px);
        }
        if(value[1]==null){
            holder.tv_right.setText("");
            holder.tv_right.setBackgroundResource(R.color.transparence);
        }else {
            holder.tv_right.setText(value[1].getEst());
            holder.tv_right.setBackgroundResource(R.drawable.shape_stroke_orange_px);
        }
        //超出的部分...滑动
        holder.tv_left.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.tv_left.setSingleLine(true);
        // Marquee scrolling runs only while the view is selected, so each bind selects both cells
        // along with single-line mode.
        holder.tv_left.setSelected(true);
        holder.tv_right.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.tv_right.setSingleLine(true);
        holder.tv_right.setSelected(true);

        // Listeners are set again on every bind so the captured value and position match the row
        // now shown, not the one the view was recycled from; clicks on empty cells are ignored.
        holder.tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(value[0]!=null && listener!=null){
                    listener.onItemParamClick(generateModel(position,0));
                }
            }
        });

        holder.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(value[1]!=null && listener!=null){
                    listener.onItemParamClick(generateModel(position,1));
                }
            }
        });
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new DataFilter();
        }
        return filter;
    }


    class ViewHolder {
        TextView tv_left;
        TextView tv_right;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private class DataFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (!isMatching) {
                isMatching = true;
                return null;
            }
            String prefix = constraint.toString();
            FilterResults results = new FilterResults();
            List<PMemoryEstEntity[]> list = onFilterData(prefix);
            results.values = list;
            results.count = list.size();
            return results;
        }

        private List<PMemoryEstEntity[]> onFilterData(String filterStr) {
            List<PMemoryEstEntity> filterList = new ArrayList<>();
            // An empty query keeps every entry, so clearing the text brings back the full list in
            // pairs.
            if (TextUtils.isEmpty(filterStr)) {
                filterList.addAll(sourceData);
            } else {
                for (PMemoryEstEntity entity : sourceData) {
                    if (entity.getEst().contains(filterStr)) {
                        filterList.add(entity);
                    }
                }
            }
            List<PMemoryEstEntity[]> listData = new ArrayList<>();
            // Rows needed is the hit count divided by two, rounded up. For 5 hits, 5 % 2 is 1, so
            // size is 5 / 2 + 1 = 3, and the third row gets hit 4 on the left and null on the
            // right, because index 5 is not below 5.
            int size = filterList.size() % 2 == 0 ? filterList.size() / 2 : filterList.size() / 2 + 1;
            int index = 0;
            for (int i = 0; i < size; i++) {
                PMemoryEstEntity[] array = new PMemoryEstEntity[2];
                index = i * 2;
                if(index<filterList.size()){
                    array[0] = filterList.get(index);
                }
                index=index+1;
                if(index<filterList.size()){
                    array[1] = filterList.get(index);
                }
                listData.add(array);
            }
            return listData;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (results == null) return;
            List<PMemoryEstEntity[]> valueList = (List<PMemoryEstEntity[]>) results.values;
            clear();
            addAll(valueList);
            notifyDataSetChanged();
        }
    }

    public boolean isMatching() {
        return isMatching;
    }

    public void setMatching(boolean matching) {
        isMatching = matching;
    }
}

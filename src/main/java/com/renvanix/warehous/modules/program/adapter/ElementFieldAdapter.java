/*
 * Fills an ArrayAdapter's rows with each element's title in a single text view, reusing rows
 * through a holder kept in the view's tag.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.ElementEntity;

public class ElementFieldAdapter extends ArrayAdapter<ElementEntity> {

    Context mContext;
    public ElementFieldAdapter(Context context) {
        // Resource 0 is passed because getView inflates its own layout rather than the base
        // resource.
        super(context, 0);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ElementEntity item = getItem(position);
        ViewHolder holder;
        // Only a fresh row is inflated and looked up; a recycled one reuses the holder from its
        // tag and just has its title overwritten below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.adapter_elementfield, null);
            holder.tv_title = convertView.findViewById(R.id.tv_title);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_title.setText(item.getTitle());


        return convertView;
    }

    class ViewHolder {

        private TextView tv_title;

    }


}

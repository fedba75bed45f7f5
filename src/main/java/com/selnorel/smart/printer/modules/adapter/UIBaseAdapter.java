/*
 * ArrayAdapter of strings that renders each item into a recycled row layout. It caches the row's
 * text views in a holder stored as the view's tag.
 */
package com.selnorel.smart.printer.modules.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selnorel.smart.printer.R;

public class UIBaseAdapter extends ArrayAdapter<String> {


    Context context;

    public UIBaseAdapter( Context context) {
        // Passing 0 as the resource works because getView is overridden and inflates its own
        // layout.
        super(context,0);
        this.context = context;
    }

    @Override
    public View getView( final int position,  View convertView,  ViewGroup parent) {
        String item =  getItem(position);

        ViewHolder holder;
        // A new row is inflated only when no view is offered for reuse; otherwise the holder saved
        // in the tag avoids repeated findViewById lookups.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.adapter_item_bluetoothscan,null);
            holder.name = convertView.findViewById(R.id.tv_name);
            holder.classification = convertView.findViewById(R.id.tv_classification);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(item);

        return convertView;

    }

    class ViewHolder{
        private TextView name;
        private TextView classification;

    }
}

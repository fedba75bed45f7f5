/*
 * Shows a list of strings in a RecyclerView with one TextView per row, using a row layout chosen
 * once at construction by style. onCreateViewHolder inflates the table or list layout.
 * onBindViewHolder passes the string at that position in data to ViewHolder.bind, and a tap on a
 * row is reported through listener.onItemParamClick with the row's position.
 */
package com.renvanix.warehous.modules.component.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseRecyclerViewAdapter;
import com.renvanix.warehous.modules.base.BaseViewHolder;

import butterknife.BindView;

public class ParamterAdapter extends BaseRecyclerViewAdapter<String,ParamterAdapter.ViewHolder> {


    public static final int STYLE_TABLE=0;
    public static final int STYLE_LIST=1;
    int style;

    public ParamterAdapter(int style){
        this.style=style;
    }


    @Override
    public ParamterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only STYLE_TABLE picks the table layout; STYLE_LIST or any other int gets the list
        // layout.
        View v = LayoutInflater.from(parent.getContext()).inflate(style== STYLE_TABLE ? R.layout.adapter_paramter_table: R.layout.adapter_paramter_list, parent,false);
        return new ViewHolder(v);
    }



    @Override
    public void onBindViewHolder(ParamterAdapter.ViewHolder holder, int position) {
        holder.bind(data.get(position),position);
    }

    public class ViewHolder extends BaseViewHolder<String> {

        @BindView(R.id.tv_text)
        TextView tv_text;


        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(String item, final int position) {
            super.bind(item, position);
            tv_text.setText(item);
            // A marquee only scrolls on a single-line TextView that is selected, which is why the
            // next two calls follow.
            tv_text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv_text.setSingleLine(true);
            tv_text.setSelected(true);

            // Each bind replaces the click listener, so a recycled row reports the position from
            // its latest bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemParamClick(position);
                }
            });
        }
    }


}

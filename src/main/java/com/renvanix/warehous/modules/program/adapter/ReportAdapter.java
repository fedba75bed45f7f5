/*
 * Shows ReportEntity items as icon-and-title cells using the view-holder pattern. A row view is
 * inflated only when no recycled view is offered. Its child views are cached in a ViewHolder
 * stored as the view's tag, and recycled views reuse that holder. Each item's icon name is
 * resolved to a mipmap resource id at bind time.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.ReportEntity;
import com.renvanix.warehous.utils.AppUtils;

public class ReportAdapter extends ArrayAdapter<ReportEntity> {

    private Context context;

    public ReportAdapter(Context context) {
        // Resource id 0 is passed because getView inflates its own layout and never relies on
        // ArrayAdapter's default view creation.
        super(context, 0);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        ReportEntity item = getItem(position);
        if (convertView == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.adapter_report, null);
            holder.text = (TextView) view.findViewById(R.id.text);
            holder.img = (ImageView) view.findViewById(R.id.img);
            holder.rigth_line = view.findViewById(R.id.rigth_line);
            holder.parent = (RelativeLayout) view.findViewById(R.id.parent);
            view.setTag(holder);
        } else {
            view = convertView;
            // A recycled view always carries a holder, since every view this adapter inflates gets
            // its tag set above.
            holder = (ViewHolder) view.getTag();
        }
        // Looks up the item's icon string by name among mipmap resources.
        int resourceId = AppUtils.getResourceId(context, item.getIcon(), "mipmap");
        holder.img.setImageResource(resourceId);
        holder.text.setText(item.getTitle());

        return view;
    }

    /**
     * Caches child view lookups so that findViewById runs only once for each inflated row.
     */
    class ViewHolder {
        private TextView text;
        private ImageView img;
        private ImageView select;
        private RelativeLayout parent;
        private View rigth_line;
    }
}

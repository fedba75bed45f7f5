/*
 * Shows warehouse modules as one list where classification title rows and module rows share the
 * binding path. Both kinds get tv_title filled, while module rows also get an icon and a click
 * that reports type 0 with the module title as obj.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseAdapterModel;
import com.renvanix.warehous.modules.base.BaseRecyclerViewAdapter;
import com.renvanix.warehous.modules.base.BaseViewHolder;
import com.renvanix.warehous.modules.program.entity.WareHouseModeEntity;
import com.renvanix.warehous.utils.AppUtils;

/**
 * 仓库模块: 分类标题行与模块项, 点击模块项回调 type 0, obj 为模块标题
 */
public class WarehouseAdapter extends BaseRecyclerViewAdapter<WareHouseModeEntity, BaseViewHolder> {
    final int TYPE_TITLE = 1;
    Context context;

    public WarehouseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every entry that is not a classification title gets view type 0.
        return data.get(position).isClassificationTitle() ? TYPE_TITLE : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts must contain tv_title, since binding fills it for every row.
        View view = LayoutInflater.from(context).inflate(viewType == TYPE_TITLE ? R.layout.adapter_warehouse_title : R.layout.adapter_warehouse, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final WareHouseModeEntity entity = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(entity.getTitle());
        if (entity.isClassificationTitle()) {
            // Title rows skip the icon and the click, and title holders are only reused for
            // titles, so they never get a listener.
            return;
        }
        ((ImageView) holder.itemView.findViewById(R.id.iv_img)).setImageResource(AppUtils.getResourceId(context, entity.getIcon(), "mipmap"));
        // The listener is set anew on each bind, so a recycled holder reports the entity it now
        // shows.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                BaseAdapterModel model = new BaseAdapterModel();
                model.setType(0);
                model.setObj(entity.getTitle());
                listener.onItemParamClick(model);
            }
        });
    }
}

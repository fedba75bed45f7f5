/*
 * Shows unload sites as chips: a selected site is filled orange with white text, an unselected one
 * is outlined orange with orange text. Taps on the chip reach the host as child clicks; the host
 * must flip isSelect and refresh, since this adapter never changes it.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.UnloadSiteEntity;

import java.util.List;

public class DriverOrderUnloadSiteAdapter extends BaseQuickAdapter<UnloadSiteEntity, BaseViewHolder> {


    public DriverOrderUnloadSiteAdapter(List<UnloadSiteEntity> data) {
        super(R.layout.adapter_driver_order_unload_site, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnloadSiteEntity entity) {
        helper.setText(R.id.tv_site, entity.getTitle())
                .setBackgroundRes(R.id.tv_site, entity.isSelect() ? R.drawable.shape_radius_orange : R.drawable.shape_stroke_orange)
                .setTextColor(R.id.tv_site, entity.isSelect() ?  mContext.getResources().getColor(R.color.white) :  mContext.getResources().getColor(R.color.orange_dark) )
                .addOnClickListener(R.id.tv_site);
    }
}

/*
 * Binds each ShortArrivateEntity into a short-haul arrival row with sites, trip id, driver, send
 * time and plate number. The confirm and check buttons report to the hosting screen as child
 * clicks.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ShortArrivateEntity;

import java.util.List;

/***
 * 短线-到货列表
 */

public class ShortArrivateAdapter extends BaseQuickAdapter<ShortArrivateEntity, BaseViewHolder> {

    public ShortArrivateAdapter(List<ShortArrivateEntity> data) {
        super(R.layout.adapter_t_short_reach, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortArrivateEntity item) {
        // Driver name and phone are joined with no separator. The phone icon is shown only when
        // the driver phone is non-empty, with TextUtils.isEmpty treating null as empty.
        helper.setText(R.id.tv_site, item.getSBst())
                .setText(R.id.tv_end_site, item.getSEst())
                .setText(R.id.tv_vid, item.getSID())
                .setText(R.id.tv_driver_name, item.getDriver() + item.getDrPhone())
                .setGone(R.id.iv_phone, !TextUtils.isEmpty(item.getDrPhone()))
                .setText(R.id.tv_arrive_time, item.getSendTime())
                .setText(R.id.tv_carno, item.getCarNo())
                .addOnClickListener(R.id.bt_ok)
                .addOnClickListener(R.id.bt_check)

        ;
    }
}

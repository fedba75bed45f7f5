/*
 * Binds each ArrivateEntity to a row with start and end sites, start time, VID, driver with phone
 * and vehicle number, and registers taps on bt_ok, bt_check and the phone icon.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ArrivateEntity;

import java.util.List;

public class OnOrderAdapter extends BaseQuickAdapter<ArrivateEntity, BaseViewHolder> {

    public OnOrderAdapter( List<ArrivateEntity> data) {
        super(R.layout.adapter_t_onorder_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrivateEntity item) {
        // tv_end_site is set twice and ends up showing getVEst(), since the later setText replaces
        // the earlier value; setVisible hides the phone icon as INVISIBLE, keeping its space, when
        // no driver phone exists.
        helper.setText(R.id.tv_end_site, item.getVBst())
                .setText(R.id.tv_vid, item.getVID())
                .setText(R.id.tv_driver_name, item.getDriver() + " " + item.getDriTel())
                .setText(R.id.tv_carno, item.getVechileno())
                .addOnClickListener(R.id.bt_ok)
                .addOnClickListener(R.id.bt_check)
                .setText(R.id.tv_site, item.getVBst())
                .setText(R.id.tv_start_time, item.getVDate())
                .setText(R.id.tv_end_site, item.getVEst())
                .addOnClickListener(R.id.iv_phone)
        .setVisible(R.id.iv_phone,!TextUtils.isEmpty(item.getDriTel()));

    }
}

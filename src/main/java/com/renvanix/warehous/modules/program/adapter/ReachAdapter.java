/*
 * Shows ArrivateEntity vehicle runs in a layout chosen by the caller, with VID, driver name and
 * phone, plate, start and end sites, and start and arrival times. The ok button always reads 取消到达.
 * Taps on it, on the check button and on the phone icon go to the child-click listener, and the
 * phone icon is visible only when a driver phone number is present.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ArrivateEntity;

import java.util.List;

/**
 * @功能描述: 到达
 */

public class ReachAdapter extends BaseQuickAdapter<ArrivateEntity,BaseViewHolder> {

    public ReachAdapter(int layoutResId, List<ArrivateEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrivateEntity item) {
        helper.setText(R.id.tv_vid,item.getVID())
                .setText(R.id.tv_driver_name,item.getDriver()+" "+item.getDriTel())
                .setText(R.id.tv_carno,item.getVechileno())
                .addOnClickListener(R.id.bt_ok)
                .addOnClickListener(R.id.bt_check)
                .setText(R.id.bt_ok,"取消到达")
                .setText(R.id.tv_site,item.getVBst())
                .setText(R.id.tv_end_site,item.getVEst())
                .setText(R.id.tv_start_time,item.getVDate())
                .setText(R.id.tv_arrive_time,item.getAArriveDate())
                .addOnClickListener(R.id.iv_phone)
                .setVisible(R.id.iv_phone,!TextUtils.isEmpty(item.getDriTel()));

    }
}

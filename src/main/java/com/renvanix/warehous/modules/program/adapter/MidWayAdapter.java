/*
 * Binds each ArrivateEntity to a row with start and end sites, its VID, driver name and phone, and
 * vehicle number, and labels the row's two action buttons "中途装货" and "卸货到达".
 */
package com.renvanix.warehous.modules.program.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ArrivateEntity;

import java.util.List;

public class MidWayAdapter extends BaseQuickAdapter<ArrivateEntity, BaseViewHolder> {

    /**
     * The layout id comes from the caller, so that layout must contain every view id set in
     * convert.
     */
    public MidWayAdapter(int layoutResId, List<ArrivateEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrivateEntity item) {

        // The details button gets a label and a listener but is hidden by setGone(false); the
        // phone icon is shown only when the driver phone is non-empty.
        helper.setText(R.id.tv_site, item.getVBst())
                .setText(R.id.tv_end_site, item.getVEst())
                .setText(R.id.tv_vid, item.getVID())
                .setText(R.id.tv_driver_name, item.getDriver() + " " + item.getDriTel())
                .setText(R.id.tv_carno, item.getVechileno())
                .addOnClickListener(R.id.bt_ok)
                .addOnClickListener(R.id.bt_check)
                .setText(R.id.bt_ok,"中途装货")
                .setText(R.id.bt_check,"卸货到达")
                .setText(R.id.bt_dateils,"查看详情")
                .setGone(R.id.bt_dateils,false)
                .addOnClickListener(R.id.bt_dateils)
                .addOnClickListener(R.id.iv_phone)
                .setGone(R.id.iv_phone, !TextUtils.isEmpty(item.getDriTel()));


    }
}

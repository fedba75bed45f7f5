/*
 * Binds each VehicleDetailsEntity into one arrival list row showing a goods summary, the route,
 * consignee contact, date, payment, total and a status badge. The status label is written to the
 * view first and then read back to pick the badge background. The row, delete and change views
 * report clicks to the hosting screen. Swiping is switched off on every row.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;

import java.util.List;

/**
 * 到货
 */

public class ReachOrderAdapter extends BaseQuickAdapter<VehicleDetailsEntity, BaseViewHolder> {


    public ReachOrderAdapter(int layoutResId, List<VehicleDetailsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleDetailsEntity item) {
        // The piece count is always appended, even when it is zero, while weight and volume are
        // left out when they are exactly 0.0. For example, qty 3, weight 12.5 and volume 0 give
        // name,3件,12.5公斤.
        StringBuilder sb = new StringBuilder(item.getFName());
        sb.append("," + item.getQty() + "件")
                .append((item.getWeight() == 0.0) ? "" : ("," + item.getWeight() + "公斤"))
                .append((item.getVolume() == 0.0) ? "" : ("," + item.getVolume() + "立方"));

        // The mobile number is preferred, and the landline is used only when the mobile is null or
        // empty.
        String phone = TextUtils.isEmpty(item.getCsigPhone()) ? item.getCsigTel() : item.getCsigPhone();
        // A null or empty label from toStatusValue is shown as 在库存, which then selects the green
        // badge below.
        helper.setText(R.id.tv_info, sb)
                .setText(R.id.tv_site, item.getBst())
                .setText(R.id.tv_end_site, item.getLEndSite() + "丨" + item.getEst())
                .setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_status, TextUtils.isEmpty(VehicleDetailsEntity.toStatusValue(item.getStatus()))?"在库存" :VehicleDetailsEntity.toStatusValue(item.getStatus()))
                .setText(R.id.tv_man, item.getCsige() + " " + phone)
                .setText(R.id.tv_date, item.getFTDate())
                .setText(R.id.tv_payment, item.getPayment())
                .setText(R.id.tv_total, "￥" + item.getFTotal())
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_change);
        SwipeMenuLayout cm = helper.getView(R.id.swipe_menu);
        // With swiping disabled, the row cannot be swiped open to reach its menu views.
        cm.setSwipeEnable(false);
        // Because the badge color is read from the text just displayed, it always matches the
        // label: 在库存 is green, 在途中 is orange, and anything else is gray.
        String dataStr = ((TextView) helper.getView(R.id.tv_status)).getText().toString();
        if (dataStr.equals("在库存")) {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_green);
        } else if (dataStr.equals("在途中")) {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_orange);
        } else {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_gray);
        }


    }
}

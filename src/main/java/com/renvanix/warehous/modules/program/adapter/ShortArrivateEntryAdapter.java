/*
 * Binds each VehicleIDEntryEntity into a short-haul arrival registration detail row with goods
 * summary, route, consignee contact, date, payment, total and a status badge. The status label is
 * written to the view and then read back to pick the badge color. The row, delete and change views
 * report child clicks, and swiping is disabled.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.VehicleIDEntryEntity;

import java.util.List;

/**
 * 短线到货登记详情
 */

public class ShortArrivateEntryAdapter extends BaseQuickAdapter<VehicleIDEntryEntity, BaseViewHolder> {

    public ShortArrivateEntryAdapter(List<VehicleIDEntryEntity> data) {
        super(R.layout.adapter_bill_details_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleIDEntryEntity item) {
        // The piece count is always included, even when zero, while weight and volume are left out
        // at exactly 0.0. For example, qty 4 and volume 1.5 give name,4件,1.5立方.
        StringBuilder sb = new StringBuilder(item.getFName());
        sb.append("," + item.getQty() + "件")
                .append((item.getWeight() == 0.0) ? "" : ("," + item.getWeight() + "公斤"))
                .append((item.getVolume() == 0.0) ? "" : ("," + item.getVolume() + "立方"));

        // The mobile number is preferred, and the landline is used only when the mobile is null or
        // empty.
        String phone = TextUtils.isEmpty(item.getCsigPhone()) ? item.getCsigTel() : item.getCsigPhone();
        // The status text comes straight from BillEntity.toStatusValue with no default label, so
        // an empty result falls through to the gray badge below.
        helper.setText(R.id.tv_info, sb)
                .setText(R.id.tv_site, item.getBst())
                .setText(R.id.tv_end_site, item.getLEndSite() + "丨" + item.getEst())
                .setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_status, BillEntity.toStatusValue(item.getStatus()))
                .setText(R.id.tv_man, item.getCsige() + " " + phone)
                .setText(R.id.tv_date, item.getFTDate())
                .setText(R.id.tv_payment, item.getPayment())
                .setText(R.id.tv_total, "￥" + item.getFTotal())
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_change);
        SwipeMenuLayout cm = helper.getView(R.id.swipe_menu);
        // With swiping disabled, the row cannot be swiped open to reach its delete and change
        // views.
        cm.setSwipeEnable(false);
        // Because the badge color is read from the text just displayed, it matches the label: 在库存
        // is green, 在途中 is orange, and anything else is gray.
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

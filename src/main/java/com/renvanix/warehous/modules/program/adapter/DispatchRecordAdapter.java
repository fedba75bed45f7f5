/*
 * Binds vehicle dispatch records: a load summary, the sites, the driver with phone, the vehicle
 * number, the insurance state and the date. VStatus picks the status badge, whether the row can be
 * swiped, and how the action buttons read. The ok, cancel, row, insure and phone views all send
 * clicks to the child-click listener.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.VehicleEntity;

import java.util.List;

public class DispatchRecordAdapter extends BaseQuickAdapter<VehicleEntity, BaseViewHolder> {

    public DispatchRecordAdapter(List<VehicleEntity> data) {
        super(R.layout.adapter_dispatch_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleEntity item) {

        StringBuilder stringBuilder = new StringBuilder();
        // Zero weight or volume is omitted, so quantity 5, real weight 200 and volume 0 give
        // "5件,200公斤".
        stringBuilder.append(item.getVQty() + "件")
                .append(item.getRealWt() == 0 ? "" : "," + item.getRealWt() + "公斤")
                .append(item.getVolume() == 0 ? "" : "," + item.getVolume() + "立方");

        helper.setText(R.id.tv_end_site, item.getVEst())
                .setText(R.id.tv_begin_site, item.getVBst())
                .setText(R.id.tv_vid, item.getVID())
                .setText(R.id.tv_driver_name, item.getDriver() + " " + item.getDriTel())
                .setText(R.id.tv_carno, item.getVechileno())
                .setText(R.id.tv_info, stringBuilder)
                .addOnClickListener(R.id.tv_ok).addOnClickListener(R.id.tv_cancle).addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.tv_insure)
                .setGone(R.id.tv_insure, !item.getTBStatus().equals("1"))
                .setText(R.id.tv_insure_status, item.getTBStatus().equals("1") ? "已投保" : "未投保")
                .setGone(R.id.tv_insure_status, item.getTBStatus().equals("1"))
                .setGone(R.id.iv_phone, !TextUtils.isEmpty(item.getDriTel())).addOnClickListener(R.id.iv_phone)
                .setText(R.id.tv_date, item.getVDate());

        // Status 0 means "待发车" (awaiting departure): the badge is green, swiping is on, and the
        // buttons read "立即发车" (depart now) and "取消整车" (cancel whole vehicle).
        if (item.getVStatus() == 0) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.white))
                    .setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_green).setText(R.id.tv_status, "待发车");
            ((SwipeMenuLayout) helper.getView(R.id.sl_menu)).setSwipeEnable(true);
            // The green background is set on every status-0 bind so that a recycled row shows
            // green here rather than a colour left from an earlier bind.
            helper.setBackgroundColor(R.id.tv_ok, mContext.getResources().getColor(R.color.green))
                    .setText(R.id.tv_ok, "立即发车").setText(R.id.tv_cancle, "取消整车");
        } else if (item.getVStatus() == 1) {
            // Status 1 means "已发车" (departed): the badge is orange and swiping stays on. The
            // depart button is turned gray with white text, and the cancel button now reads "取消发车"
            // (cancel departure).
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.white))
                    .setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_orange).setText(R.id.tv_status, "已发车");
            ((SwipeMenuLayout) helper.getView(R.id.sl_menu)).setSwipeEnable(true);

            helper.setBackgroundColor(R.id.tv_ok, mContext.getResources().getColor(R.color.gray_level_four))
                    .setTextColor(R.id.tv_ok, mContext.getResources().getColor(R.color.white))
                    .setText(R.id.tv_ok, "立即发车").setText(R.id.tv_cancle, "取消发车");
        } else {
            // Any other VStatus, including negative values, shows "已到达" (arrived) on gray and
            // turns swiping off, so the action buttons cannot be revealed.
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.white))
                    .setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_gray).setText(R.id.tv_status, "已到达");
            ((SwipeMenuLayout) helper.getView(R.id.sl_menu)).setSwipeEnable(false);
        }
    }
}

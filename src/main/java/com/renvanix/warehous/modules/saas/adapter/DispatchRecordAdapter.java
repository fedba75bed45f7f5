/*
 * Turns each transport order into one row of the dispatch-record list. convert first builds a
 * quantity summary, then fills the route, vehicle, driver and insurance fields. It registers the
 * two action buttons and the whole row as child-click targets, and finally picks status text,
 * colours and button visibility from the numeric status. The click targets are only registered
 * here, so the adapter's child-click listener decides what a tap does. Rows are recycled, so each
 * status branch sets the visibility of both buttons again rather than trusting what the reused
 * view showed.
 */
package com.renvanix.warehous.modules.saas.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;

import java.util.List;

/**
 * 发车记录
 */
public class DispatchRecordAdapter extends BaseQuickAdapter<TransportOrderEntity, BaseViewHolder> {
    /**
     * Binds the given list to the dispatch-record row layout. The list becomes the adapter's data,
     * so later changes to it show up only after a notify call.
     */
    public DispatchRecordAdapter(List<TransportOrderEntity> data) {
        super(R.layout.adapter_sass_dispatch_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransportOrderEntity item) {

        StringBuilder sb = new StringBuilder();
        // The placeholder "暂无" is used only when amount, weight and volume are all zero; any
        // single non-zero value switches to listing the parts.
        if (item.getAmount() == 0 && item.getWeight() == 0 && item.getVolume() == 0) {
            sb.append("暂无");

        } else {
            // Each part is appended only when it is non-zero. Weight and volume carry a leading
            // comma and amount does not, so amount 5 with weight and volume both 0 gives "5件".
            sb.append(item.getAmount() != 0 ? item.getAmount() + "件" : "");
            sb.append(item.getWeight() != 0 ? "," + item.getWeight() + "公斤" : "");
            sb.append(item.getVolume() != 0 ? "," + item.getVolume() + "立方" : "");
        }

        // setGone here takes a visibility flag, where true shows the view and false makes it GONE.
        // The insurance label is therefore shown only when getHasInsure returns non-empty text.
        helper
                .setText(R.id.tv_end_site,item.getDestNetwork())
                .setText(R.id.tv_begin_site, item.getStartNetwork())
                .setText(R.id.tv_vid, item.getTransportNo())
                .setText(R.id.tv_driver_name, item.getDriverName() + " " + item.getDriverMobile())
                .setText(R.id.tv_carno, item.getLicenseNo())
                .setText(R.id.tv_info, sb)
                .addOnClickListener(R.id.tv_ok)
                .addOnClickListener(R.id.tv_cancle)
                .addOnClickListener(R.id.ll_item)
                .setText(R.id.tv_insure_status, item.getHasInsure())
                .setGone(R.id.tv_insure_status, !TextUtils.isEmpty(item.getHasInsure()))

        ;
        // Status 1 and status 2 get fixed labels and show both buttons; any other value shows
        // getStatusStr in gray and hides both buttons.
        switch (item.getStatus()){
            case 1: //待发车
                helper
                        .setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.green))
                        .setText(R.id.tv_status, "待发车");
                // Status 1 shows both actions: "立即发车" on green and "取消整车" on red.
                helper
                        .setBackgroundColor(R.id.tv_ok, mContext.getResources().getColor(R.color.green))
                        .setBackgroundColor(R.id.tv_cancle, mContext.getResources().getColor(R.color.red))
                        .setText(R.id.tv_ok, "立即发车")
                        .setGone(R.id.tv_ok, true)
                        .setGone(R.id.tv_cancle, true)
                        .setText(R.id.tv_cancle, "取消整车");
                break;
            case 2:
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.orange_dark))
                        .setText(R.id.tv_status, "已发车");
                // Status 2 relabels the cancel button to "取消发车" on red. The ok button stays
                // visible with the same label but a gray background, and both buttons get white
                // text.
                helper
                        .setBackgroundColor(R.id.tv_cancle, mContext.getResources().getColor(R.color.red))
                        .setTextColor(R.id.tv_cancle, mContext.getResources().getColor(R.color.white))
                        .setText(R.id.tv_cancle, "取消发车")
                        .setGone(R.id.tv_cancle, true)
                        .setGone(R.id.tv_ok, true)
                        .setBackgroundColor(R.id.tv_ok, mContext.getResources().getColor(R.color.gray_level_four))
                        .setTextColor(R.id.tv_ok, mContext.getResources().getColor(R.color.white))
                        .setText(R.id.tv_ok, "立即发车");
                break;
            default:
                // The text for other statuses comes from the entity itself, so no mapping from
                // number to label is needed here.
                helper
                        .setText(R.id.tv_status, item.getStatusStr())
                        .setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.gray_level_four))
                        .setGone(R.id.tv_cancle, false)
                        .setGone(R.id.tv_ok, false);
                break;
        }


    }
}

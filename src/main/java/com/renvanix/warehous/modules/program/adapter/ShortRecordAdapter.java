/*
 * Binds each ShortRecordEntity into a dispatch record row using the dispatch record layout with
 * its bill info section hidden. The check status is shown as a white-text badge: gray when the
 * text contains 到达 and green otherwise. The row and the phone icon report child clicks. The icon
 * appears only when a driver phone is present, and swiping is disabled.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ShortRecordEntity;

import java.util.List;

/**
 * 短线-派车记录列表
 */

public class ShortRecordAdapter extends BaseQuickAdapter<ShortRecordEntity, BaseViewHolder> {

    public ShortRecordAdapter(List<ShortRecordEntity> data) {
        super(R.layout.adapter_dispatch_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortRecordEntity item) {
        // The check status must be non-null, because contains is called on it to choose the badge;
        // a status such as 已到达 picks gray.
        helper.setText(R.id.tv_begin_site, item.getSBst())
                .setText(R.id.tv_end_site, item.getSEst())
                .setText(R.id.tv_vid, item.getSID())
                .setText(R.id.tv_driver_name, item.getDriver() + item.getDrPhone())
                .setText(R.id.tv_carno, item.getCarNo())
                .setGone(R.id.ll_bill_info, false)
                .setText(R.id.tv_status, item.getChkStatus())
                .setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.white))   //状态文字颜色
                .setBackgroundRes(R.id.tv_status, item.getChkStatus().contains("到达") ? R.drawable.shape_radius_gray : R.drawable.shape_radius_green)
                .addOnClickListener(R.id.ll_item)
                .setText(R.id.tv_date, item.getSendTime())
                .addOnClickListener(R.id.iv_phone)
                .setGone(R.id.iv_phone, !TextUtils.isEmpty(item.getDrPhone()));

        // With the swipe menu disabled, these rows cannot be swiped open.
        SwipeMenuLayout cm = helper.getView(R.id.sl_menu);
        cm.setSwipeEnable(false);

    }
}

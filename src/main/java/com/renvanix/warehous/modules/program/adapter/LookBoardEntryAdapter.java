/*
 * Binds each BillEntity to a list row showing a goods summary, sites, waybill id, consignee with
 * phone, date, payment, freight and a coloured status badge. Taps on the row and on tv_delete and
 * tv_change are registered for the adapter's owner to handle, and the row's swipe menu is enabled
 * only for bills whose status is "0".
 */
package com.renvanix.warehous.modules.program.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;

import java.util.List;

public class LookBoardEntryAdapter extends BaseQuickAdapter<BillEntity, BaseViewHolder> {


    public LookBoardEntryAdapter(List<BillEntity> data) {
        super(R.layout.adapter_bill_details_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity item) {
        // The summary always has name and piece count, and adds weight in kg and volume only when
        // they are non-zero; e.g. name "Box", qty 3, weight 0, volume 0 gives "Box,3件".
        StringBuilder builder = new StringBuilder(item.getFName()).append("," + item.getQty() + "件")
                .append(item.getWeight()!=0?"," + item.getWeight() + "公斤":"")
                .append(item.getVolume()==0?"":"," + item.getVolume() + "立方");

        // Uses the consignee's phone and falls back to the tel field only when the phone is null
        // or empty.
        String tel = TextUtils.isEmpty(item.getCsigPhone())? item.getCsigTel():item.getCsigPhone();

        // A status that maps to no label shows "在库存"; setGone keeps tv_pay visible only when
        // BillAuxiliary.getPayStatus returns true and removes it otherwise.
        helper.setText(R.id.tv_info, builder)
                .setText(R.id.tv_site, item.getBst())
                .setText(R.id.tv_end_site, item.getLEndSite() + "丨" + item.getEst())
                .setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_status, TextUtils.isEmpty(BillEntity.toStatusValue(item.getStatus())) ? "在库存" : BillEntity.toStatusValue(item.getStatus()))
                .setText(R.id.tv_man, item.getCsige()+" "+tel)
                .setText(R.id.tv_date,item.getFTDate())
                .setText(R.id.tv_payment,item.getPayment())
                .setText(R.id.tv_total,BillAuxiliary.getShowFreight(mContext,item.getPayment(),item.getFTotal()+""))

                .setGone(R.id.tv_pay,BillAuxiliary.getPayStatus(item))
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_change);
        TextView tvSite = helper.getView(R.id.tv_site);
        tvSite.setSelected(true);

        TextView tv = helper.getView(R.id.tv_status);
        // Reads back the label just set, so the badge colour follows the same fallback: green for
        // "在库存", orange for "在途中", gray for anything else.
        String data = tv.getText().toString();
        if (data.equals("在库存")) {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_green);
        } else if (data.equals("在途中")) {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_orange);
        } else {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_gray);
        }
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_menu);
        // Swiping is allowed only when the status string is exactly "0".
        swipeMenuLayout.setSwipeEnable(item.getStatus().equals("0"));
    }
}

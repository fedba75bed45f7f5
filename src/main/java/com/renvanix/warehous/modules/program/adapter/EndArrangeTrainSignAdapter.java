/*
 * Binds each SignEntity into one list row showing the waybill id, start and end sites, a goods
 * summary, consignee contact, payment and two money amounts with their collection states. convert
 * rewrites every field on each bind, so recycled rows take on the new item's values. Taps on the
 * row, its checkbox, the edit button, both money panels and both picture buttons go to the
 * item-child click listener the host sets on the adapter.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.SignEntity;

import java.util.List;

public class EndArrangeTrainSignAdapter extends BaseQuickAdapter<SignEntity, BaseViewHolder> {

    public EndArrangeTrainSignAdapter(List<SignEntity> data) {
        super(R.layout.adapter_end_arrange_train_sign, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignEntity item) {
        StringBuilder stringBuilder = new StringBuilder();
        // Name and quantity always appear, while weight and volume are appended only when nonzero;
        // for example name "Tea", quantity 3, weight 0 and volume 1.5 give "Tea,3件,1.5立方".
        stringBuilder.append(item.getFName()).
                append("," + item.getQty() + "件").
                append((item.getWeight() != 0) ? "," + item.getWeight() + "公斤" : "").
                append((item.getVolume() != 0) ? "," + item.getVolume() + "立方" : "");
        helper.setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_site, item.getBst())
                .setText(R.id.tv_end_site, item.getLEndSite() + "|" + item.getEst())
                .setText(R.id.tv_info, stringBuilder)
                .setText(R.id.tv_csige_info, item.getCsige() + " " + item.getCsigPhone())
                .setText(R.id.tv_payment, item.getPayment())
                .setText(R.id.tv_fcarray, "￥" + item.getFCarry())
                .setText(R.id.tv_fcod, "￥" + item.getFCod())
                .setTextColor(R.id.tv_sk_fcarry, ContextCompat.getColor(mContext, item.getSkStatus() == 0 ? R.color.black_level_three : R.color.orange_dark))
                .setChecked(R.id.cb_fcarry_selector, item.getSkStatus() == 1)
                .setTextColor(R.id.tv_sk_fcod, ContextCompat.getColor(mContext, item.getHkhsStatus() == 0 ? R.color.black_level_three : R.color.orange_dark))
                .setChecked(R.id.cb_fcod_selector, item.getHkhsStatus() == 1)
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.cb_selector)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.ll_sk_fcarry)
                .addOnClickListener(R.id.ll_sk_fcod)
                .addOnClickListener(R.id.bt_pic)
                .addOnClickListener(R.id.bt_checkpic);
        // The checked state is written only while the selector is visible, so a hidden selector
        // keeps whatever state it already had.
        if (helper.getView(R.id.cb_selector).getVisibility() == View.VISIBLE) {
            helper.setChecked(R.id.cb_selector, item.isSelectStatus());
        }
        // Selection also tints the row background, which shows even when the checkbox is hidden.
        if (item.isSelectStatus()) {
            helper.setBackgroundColor(R.id.ll_item, mContext.getResources().getColor(R.color.select));
        } else {
            helper.setBackgroundColor(R.id.ll_item, mContext.getResources().getColor(R.color.white));
        }
    }
}

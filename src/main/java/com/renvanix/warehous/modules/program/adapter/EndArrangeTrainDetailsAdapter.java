/*
 * Renders a waybill with collection controls: summary, sites, consignee, payment mode, carriage
 * and collect-on-delivery amounts, and two collection toggles whose color and checked state follow
 * SkStatus and HkhsStatus. The row, its checkbox, edit link, both collection areas and the check
 * and delete buttons all reach the host as child clicks. The row tint mirrors the selection flag.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.SignEntity;

import java.util.List;

public class EndArrangeTrainDetailsAdapter extends BaseQuickAdapter<SignEntity, BaseViewHolder> {

    public EndArrangeTrainDetailsAdapter(List<SignEntity> data) {
        super(R.layout.adapter_end_arrange_train_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignEntity entity) {
        StringBuilder stringBuilder = new StringBuilder(entity.getFName())
                .append("," + entity.getQty() + "件")
                .append(entity.getWeight() != 0 ? "," + entity.getWeight() + "公斤" : "")
                .append(entity.getVolume() != 0 ? "," + entity.getVolume() + "立方" : "");
        // A status of 0 gives the muted color and 1 checks the box; any other value, say 2, gives
        // the orange color with the box unchecked.
        helper.setText(R.id.tv_ftid, entity.getFTID())
                .setText(R.id.tv_site, entity.getBst())
                .setText(R.id.tv_end_site, entity.getLEndSite() + "|" + entity.getEst())
                .setText(R.id.tv_info, stringBuilder)
                .setText(R.id.tv_csige_info, entity.getCsige() + " " + entity.getCsigPhone())
                .setText(R.id.tv_payment, entity.getPayment())
                .setText(R.id.tv_fcarray, "￥" + entity.getFCarry())
                .setText(R.id.tv_fcod, "￥" + entity.getFCod())
                .setText(R.id.tv_status, entity.getStatus())
                .setTextColor(R.id.tv_sk_fcarry, ContextCompat.getColor(mContext, (entity.getSkStatus() ==0 ? R.color.black_level_three : R.color.orange_dark)))
                .setChecked(R.id.cb_fcarry_selector,(entity.getSkStatus() ==1))
                .setTextColor(R.id.tv_sk_fcod, ContextCompat.getColor(mContext, (entity.getHkhsStatus() ==0 ? R.color.black_level_three : R.color.orange_dark)))
                .setChecked(R.id.cb_fcod_selector,(entity.getHkhsStatus() ==1))
                .addOnClickListener(R.id.bt_check)
                .addOnClickListener(R.id.bt_delete)
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.cb_selector)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.ll_sk_fcarry)
                .addOnClickListener(R.id.ll_sk_fcod);
        // The selection checkbox is only synced while visible; a hidden one keeps whatever checked
        // state the recycled view last had.
        if (helper.getView(R.id.cb_selector).getVisibility() == View.VISIBLE) {
            helper.setChecked(R.id.cb_selector, entity.isSelectStatus());
        }
        // Both branches set the tint, so a recycled row never keeps the previous item's highlight.
        if (entity.isSelectStatus()) {
            helper.setBackgroundColor(R.id.ll_item, mContext.getResources().getColor(R.color.select));
        } else {
            helper.setBackgroundColor(R.id.ll_item, mContext.getResources().getColor(R.color.white));
        }
    }
}

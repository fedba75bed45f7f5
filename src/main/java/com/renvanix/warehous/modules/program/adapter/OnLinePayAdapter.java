/*
 * Binds each OnLinePayEntity to a selectable payment row with waybill id, sites, goods summary,
 * consignee, payment and date. Payment type 1 shows the FCash amount under a "现付" title; any other
 * type shows FCarry under "提付" and also reveals the FCod amount and its container. Selection is
 * stored in the entity and drives both the checkbox and the row background; the checkbox is shown
 * only when isShowButton() is true.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.OnLinePayEntity;

import java.util.List;

public class OnLinePayAdapter extends BaseQuickAdapter<OnLinePayEntity, BaseViewHolder> {

    public OnLinePayAdapter( List<OnLinePayEntity> data) {
        super(R.layout.adapter_on_line_pay_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnLinePayEntity item) {
        // Weight and volume are appended only when non-zero, so a row with neither reads like
        // "Box,3件".
        StringBuilder builder = new StringBuilder(item.getFName()).append("," + item.getQty() + "件")
                .append(item.getWeight()!=0?"," + item.getWeight() + "公斤":"")
                .append(item.getVolume()!=0?"," + item.getVolume() + "立方":"");

        helper.setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_site, item.getBst())
                .setText(R.id.tv_end_site, item.getLEndSite() + "|" + item.getEst())
                .setText(R.id.tv_info, builder)
                .setText(R.id.tv_csige_info,item.getCsige()+" "+item.getCsigPhone())
                .setText(R.id.tv_payment,item.getPayment())
                .setText(R.id.tv_fcarray,"￥"+(item.getPaymentType()==1?item.getFCash():item.getFCarry()))
                .setText(R.id.tv_fcod,"￥"+item.getFCod())
                .setChecked(R.id.cb_selector,item.isSelectStatus())
                .setGone(R.id.ll_fcod,item.getPaymentType()!=1)
                .setGone(R.id.tv_fcod,item.getPaymentType()!=1)

                .setText(R.id.tv_pay_title,(item.getPaymentType()==1?"现付":"提付")+"运费")

                .setGone(R.id.cb_selector,item.isShowButton())
                .setText(R.id.tv_date,item.getFTDate())
                .addOnClickListener(R.id.cb_selector)
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.details)
                   ;
        // Both branches set a colour because a recycled row would otherwise keep the background of
        // the item it showed before.
        if (item.isSelectStatus()) {
            helper.setBackgroundColor(R.id.ll_item, mContext.getResources().getColor(R.color.select));
        } else {
            helper.setBackgroundColor(R.id.ll_item, mContext.getResources().getColor(R.color.white));
        }


    }
}

/*
 * Binds each SignEntity to a row of the receipt sign-off list, using the same single or batch
 * modes as the goods sign list but with the sign button fixed to read 回单签收. convert fills the
 * waybill, route, goods summary and charge texts, registers child clicks for the host to handle,
 * and then marks selection.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.SignEntity;

import java.util.List;

public class SignReceiptAdapter extends BaseQuickAdapter<SignEntity, BaseViewHolder>
{
    private Context context;

    public SignReceiptAdapter(Context context, List<SignEntity> data) {
        super(R.layout.adapter_sign_receipt, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignEntity item) {
        // Quantity always shows, and weight and volume are appended only when non-zero.
        StringBuilder stringBuilder = new StringBuilder(item.getFName())
                .append("," + item.getQty() + "件")
                .append(item.getWeight() != 0 ? "," + item.getWeight() + "公斤" : "")
                .append(item.getVolume() != 0 ? "," + item.getVolume() + "立方" : "");
        // Only the mobile number follows the consignee name here. showButton=true shows the
        // single-row bar and hides rl_batch_bottom, and false does the reverse.
        helper.setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_site, item.getBst())
                .setText(R.id.tv_end_site, item.getLEndSite() + "|" + item.getEst())
                .setText(R.id.tv_info, stringBuilder)
                .setText(R.id.tv_csige_info, item.getCsige() + " " + item.getCsigPhone())
                .setText(R.id.tv_payment, item.getPayment())
                .setText(R.id.tv_fcarray, "￥" + item.getFCarry())
                .setText(R.id.tv_fcod, "￥" + item.getFCod())
                .setText(R.id.bt_sign, "回单签收")
                .addOnClickListener(R.id.bt_check)
                .addOnClickListener(R.id.bt_sign)
                .setGone(R.id.ll_single_bottom, item.isShowButton())
                .setGone(R.id.rl_batch_bottom, !(item.isShowButton()))
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.cb_selector)
                .addOnClickListener(R.id.tv_edit);


        // The checkbox is synced with isSelectStatus only when the batch bar is visible, which
        // after the setGone call above means showButton is false.
        if (helper.getView(R.id.rl_batch_bottom).getVisibility() == View.VISIBLE) {
            helper.setChecked(R.id.cb_selector, item.isSelectStatus());
        }

        // Both branches set a colour so recycled rows do not carry an old highlight.
        if (item.isSelectStatus()) {
            helper.setBackgroundColor(R.id.ll_item, context.getResources().getColor(R.color.select));
        } else {
            helper.setBackgroundColor(R.id.ll_item, context.getResources().getColor(R.color.white));
        }
    }
}

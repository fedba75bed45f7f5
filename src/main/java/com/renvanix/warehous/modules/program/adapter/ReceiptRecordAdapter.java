/*
 * Binds each ReceiptRecordEntity into a receipt return record row showing the waybill id, return
 * type, goods summary, date, route and return status. The type view appears only when a type is
 * present. The status label is chosen from the RStatus code instead of being copied from the
 * entity.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ReceiptRecordEntity;

import java.util.List;

/**
 * 回单记录
 */

public class ReceiptRecordAdapter extends BaseQuickAdapter<ReceiptRecordEntity, BaseViewHolder> {


    public ReceiptRecordAdapter(List<ReceiptRecordEntity> data) {
        super(R.layout.adapter_retrun_receipt_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiptRecordEntity item) {
        StringBuilder sb = new StringBuilder(item.getFName());
        // Quantity, weight and volume are each left out when zero; qty 2 with no weight or volume
        // gives name,2件.
        sb.append((item.getQty() == 0) ? "" : ("," + item.getQty() + "件"))
                .append((item.getWeight() == 0.0) ? "" : ("," + item.getWeight() + "公斤"))
                .append((item.getVolume() == 0.0) ? "" : ("," + item.getVolume() + "立方"));

        helper.setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_type, item.getBackType())
                .setGone(R.id.tv_type, !TextUtils.isEmpty(item.getBackType()))
                .setText(R.id.tv_info, sb)
                .setText(R.id.tv_addtime, item.getFTDate())
                .setText(R.id.tv_site, item.getBst())
                .setText(R.id.tv_end_site, item.getLEndSite() + "|" + item.getEst());

        TextView tvInfo = helper.getView(R.id.tv_info);
        // Marks the summary view selected, which a TextView needs in order to run a marquee when
        // its layout uses one.
        tvInfo.setSelected(true);
        TextView textview = helper.getView(R.id.tv_status);
        // RStatus codes "2", "3" and "4" map to fixed labels, and null or empty shows "未签收". Any
        // other code clears the text.
        if ("2".equals(item.getRStatus())) {
            textview.setText("寄回");
        } else if ("3".equals(item.getRStatus())) {
            textview.setText("接收");
        } else if ("4".equals(item.getRStatus())) {
            textview.setText("返厂");
        } else if (TextUtils.isEmpty(item.getRStatus())) {
            textview.setText("未签收");
        } else {
            // Clearing the text here stops a recycled row from keeping the label of an earlier
            // item.
            textview.setText("");
        }
    }


}

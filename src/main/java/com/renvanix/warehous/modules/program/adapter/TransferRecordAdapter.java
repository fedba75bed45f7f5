/*
 * Binds each TransferRecordEntity to a row of the transfer record list, showing goods, route,
 * transfer carrier and date. The signed state and the transfer type each choose a text and
 * background. Clicks on tv_transfer_sign and tv_details are registered for the host.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.TransferRecordEntity;

import java.util.List;

/**
 * 分拣派送Adapter
 */
public class TransferRecordAdapter extends BaseQuickAdapter<TransferRecordEntity, BaseViewHolder> {
    public TransferRecordAdapter(List<TransferRecordEntity> data) {
        super(R.layout.adapter_transfer_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferRecordEntity item) {
        // Weight and volume are strings, so only the exact text "0" is dropped; "0.0" would still
        // be appended as ",0.0公斤".
        StringBuilder stringBuilder=new StringBuilder(item.getFName())
                .append("," + item.getQty() + "件")
                .append(!(item.getWeight().equals("0"))?"," + item.getWeight() + "公斤":"")
                .append(!(item.getVolume().equals("0"))?"," + item.getVolume() + "立方":"");

        // Any status containing 签收 counts as signed, so the badge reads 已签收 on gray and the sign
        // button turns gray; any other status gives 未签收 on green. Type 终端外发 gets orange text and
        // stroke, and any other type gets green.
        helper.setText(R.id.tv_info, stringBuilder)
                .setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_tranname, item.getTranName())
                .setText(R.id.tv_date, item.getTranDate())
                .setText(R.id.tv_site, item.getBst())
                .setText(R.id.tv_end_site, item.getEst())
                .setText(R.id.tv_status, (item.getStatus().contains("签收")) ? "已签收" : "未签收")
                .setBackgroundRes(R.id.tv_status, (item.getStatus().contains("签收")) ? R.drawable.shape_radius_gray : R.drawable.shape_radius_green)
                .setText(R.id.tv_transfer_type, item.getTranType())
                .setTextColor(R.id.tv_transfer_type, item.getTranType().equals("终端外发") ? mContext.getResources().getColor(R.color.orange_dark) : mContext.getResources().getColor(R.color.green))
                .setBackgroundRes(R.id.tv_transfer_type, item.getTranType().equals("终端外发") ? R.drawable.shape_stroke_orange_radius_max : R.drawable.shape_stroke_green_radius_max)
                .setBackgroundRes(R.id.tv_transfer_sign, (item.getStatus().contains("签收")) ? R.drawable.shape_radius_gray : R.drawable.shape_radius_side_two)
                .addOnClickListener(R.id.tv_transfer_sign)
                .addOnClickListener(R.id.tv_details);
        TextView textView = helper.getView(R.id.tv_info);
        textView.setSelected(true);    //选中状态，使文字滚动
    }
}

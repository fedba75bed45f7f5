/*
 * Binds each receipt record to a display-only row: shipment number, start and destination
 * networks, receipt type, creation time as given, status text, and a goods summary that lists only
 * the non-zero amount, weight and volume after the name. No click targets are registered, and the
 * status gets no colour or background changes.
 */
package com.renvanix.warehous.modules.saas.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.ReceiptRecordEntity;

import java.util.List;

public class ReceiptRecordAdapter extends BaseQuickAdapter<ReceiptRecordEntity, BaseViewHolder> {
    public ReceiptRecordAdapter(List<ReceiptRecordEntity> data) {
        super(R.layout.adapter_saas_return_receipt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiptRecordEntity item) {
        StringBuilder sb = new StringBuilder(item.getGoodsName());
        sb.append(item.getAmount() != 0 ? "," + item.getAmount() + "件" : "")
                .append(item.getWeight() != 0 ? "," + item.getWeight() + "公斤" : "")
                .append(item.getVolume() != 0 ? "," + item.getVolume() + "立方" : "");
        helper.setText(R.id.tv_ftid, item.getShipNo())
                .setText(R.id.tv_start_site, item.getStartNetwork())
                .setText(R.id.tv_end_site, item.getDestNetwork())
                .setText(R.id.tv_type, item.getReceiptTypeStr())
                .setText(R.id.tv_info, sb)
                .setText(R.id.tv_addtime, item.getCreateTime());
        // The status view is fetched through getView and its text set directly, which amounts to
        // what helper.setText does for the other fields.
        TextView status = helper.getView(R.id.tv_status);
        status.setText(item.getStatusStr());



    }
}

/*
 * Shows ComprehensiveBillEntity rows in the dispatch-stock layout with the row checkbox hidden and
 * the date row shown, listing waybill id, start-to-end route, goods summary and bill date.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ComprehensiveBillEntity;

import java.util.List;

public class ExceptionPopuAdapter extends BaseQuickAdapter<ComprehensiveBillEntity, BaseViewHolder> {

    public ExceptionPopuAdapter(List<ComprehensiveBillEntity> data) {
        super(R.layout.adapter_dispatch_stock, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComprehensiveBillEntity item) {
        StringBuilder stringBuilder = new StringBuilder();
        // The quantity part is skipped when QTY is an empty string, so name "Box" with QTY "4"
        // gives "Box,4件" and with QTY "" gives just "Box".
        stringBuilder.append(item.getFNAME()).
                append(item.getQTY().isEmpty() ? "" : ("," + item.getQTY() + "件"));
        helper.setGone(R.id.cb_selector, false)
                .setText(R.id.tv_ftid, item.getFTID()).
                setText(R.id.tv_logiste, item.getBST() + "->" + item.getEST())
                .setText(R.id.tv_info, stringBuilder)
                .setText(R.id.tv_bill_date, item.getFTDATE())
                .setGone(R.id.rl_date, true);
    }
}

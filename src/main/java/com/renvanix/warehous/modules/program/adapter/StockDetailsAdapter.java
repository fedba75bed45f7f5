/*
 * Binds each DispatchEntryEntity to a row of the pick-up list reached from the in-stock details.
 * The piece count comes from getRQty rather than the quantity the other lists use. Both basic
 * freight and total are formatted by BillAuxiliary.getShowFreight according to the payment type.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.DispatchEntryEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;

import java.util.List;

/**
 * 在库明细 提货清单Adapter
 */
public class StockDetailsAdapter extends BaseQuickAdapter<DispatchEntryEntity, BaseViewHolder> {
    public StockDetailsAdapter(List<DispatchEntryEntity> data) {
        super(R.layout.adapter_record_entry, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DispatchEntryEntity item) {
        // Weight and volume are skipped when zero, e.g. RQty 2, weight 0, volume 1.5 gives
        // "name,2件,1.5立方".
        StringBuilder stringBuilder = new StringBuilder(item.getFName())
                .append("," + item.getRQty() + "件")
                .append(item.getWeight() != 0 ? "," + item.getWeight() + "公斤" : "")
                .append(item.getVolume() != 0 ? "," + item.getVolume() + "立方" : "");
        // Row and tv_cancle clicks are only registered here; the host's child-click listener
        // handles them.
        helper.setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_site, item.getBst())
                .setText(R.id.tv_end_site, item.getLEndSite() + "|" + item.getEst())
                .setText(R.id.tv_info, stringBuilder)
                .setText(R.id.tv_csige_info, item.getCsige() + " " + item.getCsigPhone())
                .setText(R.id.tv_payment, item.getPayment())
                .setText(R.id.tv_basic, BillAuxiliary.getShowFreight(mContext, item.getPayment(), item.getFBasic() + ""))
                .setText(R.id.tv_total, BillAuxiliary.getShowFreight(mContext, item.getPayment(), item.getFTotal() + ""))
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.tv_cancle);
    }
}

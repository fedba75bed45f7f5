/*
 * Shows one card per PaymentRecoveryRecordEntity, with its start and end sites, FTID, payment,
 * goods summary, status text, date and four money amounts. Each amount is turned into a string and
 * passed to BillAuxiliary.getShowFreight together with the item's payment value, and whatever text
 * that returns is what the card shows.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.PaymentRecoveryRecordEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;

import java.util.List;

public class PaymentForGoodsSummaryAdapter extends BaseQuickAdapter<PaymentRecoveryRecordEntity, BaseViewHolder> {

    public PaymentForGoodsSummaryAdapter(List<PaymentRecoveryRecordEntity> data) {
        super(R.layout.adapter_payment_for_goods_summary, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentRecoveryRecordEntity item) {
        // Builds the goods line from name and quantity, adding weight and volume only when they
        // are nonzero; name Box, qty 3, weight 0 and volume 1.5 give Box,3件,1.5立方.
        StringBuilder info = new StringBuilder(item.getFName())
                .append("," + item.getQty() + "件")
                .append(item.getWeight() == 0 ? "" : ("," + item.getWeight() + "公斤"))
                .append(item.getVolume() == 0 ? "" : ("," + item.getVolume() + "立方"));

        helper.setText(R.id.tv_site, item.getBst())
                .setText(R.id.tv_end_site, item.getLEndSite() + "|" + item.getEst())
                .setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_payment, item.getPayment())
                .setText(R.id.tv_info, info.toString())
                .setText(R.id.tv_status, PaymentRecoveryRecordEntity.getStatusStr(item.getHKStatus()))
                .setText(R.id.tv_payment_goods, BillAuxiliary.getShowFreight(mContext, item.getPayment(), item.getFCod() + ""))
                .setText(R.id.tv_payment_advance, BillAuxiliary.getShowFreight(mContext, item.getPayment(), item.getFDDHK() + ""))
                .setText(R.id.tv_ssmoney, BillAuxiliary.getShowFreight(mContext, item.getPayment(), item.getSSMoney() + ""))
                .setText(R.id.tv_sfmoney, BillAuxiliary.getShowFreight(mContext, item.getPayment(), item.getSFMoney() + ""))
                .setText(R.id.tv_date, item.getFTDate());
    }
}

/*
 * Fills payment-record cards with sites, FTID, payment, a goods line, status and amounts formatted
 * by BillAuxiliary.getShowFreight. Which amount the closing sum field shows, and under which
 * title, is chosen per bind from the hkType given at construction. Zero weight or volume is left
 * out of the goods line.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.PaymentRecoveryRecordEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;

import java.util.List;

/**
 * 货款回收记录 收回 / 已发
 */
public class PaymentRecoveryRecordAdapter extends BaseQuickAdapter<PaymentRecoveryRecordEntity, BaseViewHolder> {

    /**
     * Compared with the app_payment_goods string resource on every bind; it selects the amount and
     * the title of the sum field.
     */
    String hkType;

    public PaymentRecoveryRecordAdapter(List<PaymentRecoveryRecordEntity> data, String hkType) {
        super(R.layout.adapter_payment_recovery_record, data);
        this.hkType = hkType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentRecoveryRecordEntity item) {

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
                .setText(R.id.tv_sum_money, BillAuxiliary.getShowFreight(mContext, item.getPayment(), hkType.equals(mContext.getString(R.string.app_payment_goods)) ? item.getSFMoney() + "" : item.getSSMoney() + ""))
                .setText(R.id.tv_sum_title, hkType.equals(mContext.getString(R.string.app_payment_goods)) ? "实发金额" : "实收金额")
                .setText(R.id.tv_date, item.getFTDate());
    }
}

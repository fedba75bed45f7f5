/*
 * Binds PaymentRecoveryStockEntity rows in one of two layouts, keyed by item type 1 or 0. The row
 * type comes from the entity through the multi-item base adapter, and convert switches on the
 * holder's view type to fill the fields that only that layout has. Both layouts send clicks on the
 * row, its checkbox and an edit view to the adapter's child-click listener, and the row's
 * background follows the entity's select status.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.PaymentRecoveryStockEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;

import java.util.List;

/**
 * @功能描述: 编辑货款回收 / 收回 / 已发
 */
public class PaymentRecoveryStockAdapter extends BaseMultiItemQuickAdapter<PaymentRecoveryStockEntity, BaseViewHolder> {

    private String hkType;

    public PaymentRecoveryStockAdapter(List<PaymentRecoveryStockEntity> data, String hkType) {
        super(data);
        this.hkType = hkType;
        // Type 1 uses the recovery stock layout and type 0 the grant stock layout; these are the
        // only two types handled in convert.
        addItemType(1, R.layout.adapter_payment_recovery_stock);
        addItemType(0, R.layout.adapter_payment_recovery_grant_stock);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentRecoveryStockEntity item) {
        // Goods line shared by both layouts; zero weight or volume is left out, so qty 2 with
        // weight 10 and volume 0 gives name,2件,10公斤.
        StringBuilder info = new StringBuilder(item.getFName());
        info.append("," + item.getQty() + "件");
        info.append(item.getWeight() == 0 ? "" : ("," + item.getWeight() + "公斤"));
        info.append(item.getVolume() == 0 ? "" : ("," + item.getVolume() + "立方"));

        switch (helper.getItemViewType()) {
            // Type 0 passes FCoddel through getShowFreight, and shows SFMoney and SxfMoney as
            // plain text after a ￥ sign.
            case 0:
                helper.setText(R.id.tv_site, item.getBst())
                        .setText(R.id.tv_end_site, item.getLEndSite() + "|" + item.getEst())
                        .setText(R.id.tv_ftid, item.getFTID())
                        .setText(R.id.tv_payment, item.getPayment())
                        .setText(R.id.tv_info, info.toString())
                        .setChecked(R.id.cb_selector, item.isSelectStatus())
                        .setText(R.id.tv_payment_goods, BillAuxiliary.getShowFreight(mContext, item.getPayment(), item.getFCod() + ""))
                        .setText(R.id.tv_payment_advance, BillAuxiliary.getShowFreight(mContext, item.getPayment(), item.getFDDHK() + ""))
                        .setText(R.id.tv_payment_deduction, BillAuxiliary.getShowFreight(mContext, item.getPayment(), item.getFCoddel() + ""))
                        .setText(R.id.tv_issued_money, "￥" + item.getSFMoney())
                        .setText(R.id.tv_service_charge, "￥" + item.getSxfMoney())
                        .setText(R.id.tv_date, item.getFTDate())
                        .addOnClickListener(R.id.ll_item)
                        .addOnClickListener(R.id.cb_selector)
                        .addOnClickListener(R.id.tv_edit);
                break;
            // Type 1 shows EditMoney and the SSMoney sum instead; its edit view is shown only when
            // hkType equals the app_payment_recovery string, and is gone otherwise.
            case 1:
                helper.setText(R.id.tv_site, item.getBst())
                        .setText(R.id.tv_end_site, item.getLEndSite() + "|" + item.getEst())
                        .setText(R.id.tv_ftid, item.getFTID())
                        .setText(R.id.tv_payment, item.getPayment())
                        .setText(R.id.tv_info, info.toString())
                        .setChecked(R.id.cb_selector, item.isSelectStatus())
                        .setText(R.id.tv_payment_goods, BillAuxiliary.getShowFreight(mContext, item.getPayment(), item.getFCod() + ""))
                        .setText(R.id.tv_payment_advance, BillAuxiliary.getShowFreight(mContext, item.getPayment(), item.getFDDHK() + ""))
                        .setText(R.id.tv_change_money, "￥" + item.getEditMoney())
                        .setText(R.id.tv_sum_money, BillAuxiliary.getShowFreight(mContext, item.getPayment(), item.getSSMoney() + ""))
                        .setText(R.id.tv_date, item.getFTDate())
                        .setGone(R.id.tv_edit, hkType.equals(mContext.getString(R.string.app_payment_recovery)))
                        .addOnClickListener(R.id.ll_item)
                        .addOnClickListener(R.id.cb_selector)
                        .addOnClickListener(R.id.tv_edit);
                break;
        }

        // Set in both branches because rows are recycled: a row reused for an unselected item must
        // lose the select colour.
        if (item.isSelectStatus()) {
            helper.setBackgroundColor(R.id.ll_item, mContext.getResources().getColor(R.color.select));
        } else {
            helper.setBackgroundColor(R.id.ll_item, mContext.getResources().getColor(R.color.white));
        }
    }
}

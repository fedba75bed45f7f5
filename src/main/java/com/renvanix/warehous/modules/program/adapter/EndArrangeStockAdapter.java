/*
 * Renders a stocked waybill available for arrangement: load summary, sites, consignee and contact,
 * date, payment mode, a currency-prefixed total and a pay marker whose visibility BillAuxiliary
 * decides. Check and delete buttons reach the host as child clicks.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ShortEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;

import java.util.List;

public class EndArrangeStockAdapter extends BaseQuickAdapter<ShortEntity, BaseViewHolder> {

    public EndArrangeStockAdapter(List<ShortEntity> data) {
        super(R.layout.adapter_end_arrange_stock, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortEntity entity) {
        // Quantity always appears while zero weight or volume is skipped; qty 2 with zero weight
        // and volume gives the name then ,2件.
        StringBuilder stringBuilder = new StringBuilder(entity.getFName())
                .append("," + entity.getQty() + "件")
                .append(entity.getWeight() != 0 ? "," + entity.getWeight() + "公斤" : "")
                .append(entity.getVolume() != 0 ? "," + entity.getVolume() + "立方" : "");
        // An empty mobile number falls back to the other contact number.
        String phone = TextUtils.isEmpty(entity.getCsigPhone()) ? entity.getCsigTel() : entity.getCsigPhone();
        helper.setText(R.id.tv_info, stringBuilder)
                .setText(R.id.tv_end_site, entity.getLEndSite() + "/" + entity.getEst())
                .setText(R.id.tv_ftid, entity.getFTID())
                .setText(R.id.tv_man, entity.getCsige() + " " + phone)
                .setText(R.id.tv_date, entity.getFTDate())
                .setText(R.id.tv_payment, entity.getPayment())
                .setText(R.id.tv_total, "￥" + entity.getFTotal())
                .setGone(R.id.tv_pay, BillAuxiliary.getPayStatus(entity))
                .addOnClickListener(R.id.bt_check)
                .addOnClickListener(R.id.bt_delete);
    }
}

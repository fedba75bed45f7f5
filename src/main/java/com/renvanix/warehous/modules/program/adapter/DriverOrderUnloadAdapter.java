/*
 * Renders a waybill on the unload screen with the same summary, sites, consignee, payment and
 * freight fields as the details list, plus change and sign buttons. Whether the waybill already
 * counts as signed, decided by isSign from its status text, grays the sign button and skips
 * registering it as a child click.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;

import java.util.List;

public class DriverOrderUnloadAdapter extends BaseQuickAdapter<VehicleDetailsEntity, BaseViewHolder> {


    public DriverOrderUnloadAdapter(List<VehicleDetailsEntity> data) {
        super(R.layout.adapter_driver_order_unload, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleDetailsEntity entity) {
        StringBuilder stringBuilder = new StringBuilder(entity.getFName())
                .append("," + entity.getQty() + "件")
                .append(entity.getWeight() != 0 ? "," + entity.getWeight() + "公斤" : "")
                .append(entity.getVolume() != 0 ? "," + entity.getVolume() + "立方" : "");
        String phone = TextUtils.isEmpty(entity.getCsigPhone()) ? entity.getCsigTel() : entity.getCsigPhone();
        // The second registration targets bt_sign only for unsigned rows; for a signed row it just
        // registers bt_change again, so bt_sign is not added on that bind.
        helper.setText(R.id.tv_info, stringBuilder)
                .setText(R.id.tv_site, entity.getBst())
                .setText(R.id.tv_end_site, entity.getLEndSite() + "丨" + entity.getEst())
                .setText(R.id.tv_ftid, entity.getFTID())
                .setText(R.id.tv_status, entity.getStatus())
                .setText(R.id.tv_man, entity.getCsige() + " " + phone)
                .setText(R.id.tv_date, entity.getFTDate())
                .setText(R.id.tv_payment, entity.getPayment())
                .setText(R.id.tv_total, BillAuxiliary.getShowFreight(mContext, entity.getPayment(), entity.getFTotal() + ""))
                .setGone(R.id.tv_pay, BillAuxiliary.getPayStatus(entity))
                .addOnClickListener(R.id.bt_change)
                .addOnClickListener(!isSign(entity.getStatus()) ? R.id.bt_sign : R.id.bt_change)
                .setBackgroundRes(R.id.bt_sign, isSign(entity.getStatus()) ? R.color.gray : R.color.orange_dark);

        ((TextView) helper.getView(R.id.tv_site)).setSelected(true);
        // Badge color is read back from the status text: 在库存 green, 在途中 orange, everything else
        // gray.
        String tv_status = ((TextView) helper.getView(R.id.tv_status)).getText().toString();
        if (tv_status.equals("在库存")) {
            helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_radius_green);
        }else if (tv_status.equals("在途中")) {
            helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_radius_orange);
        }else{
            helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_radius_gray);
        }
    }

    /**
     * Matches exactly one of three signed status strings; the literal is the receiver of equals,
     * so a null status returns false. A status of 在途中, for example, is unsigned and gives an
     * orange sign button.
     */
    public boolean isSign(String status) {
        return "自提签收".equals(status) ||"送货签收".equals(status) ||"直送签收".equals(status) ;
    }
}

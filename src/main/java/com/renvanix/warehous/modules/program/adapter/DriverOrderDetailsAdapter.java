/*
 * Renders one waybill of a vehicle's load: a summary that always includes quantity, sites,
 * consignee with a contact number, date, payment mode, freight text from BillAuxiliary, shipping
 * company and remark with placeholders when empty, and an audit label. The selection checkbox is
 * shown only when the screen serves message reminders or auditing, and its checked state mirrors
 * the entity's selection flag. The status badge background is chosen after the status text is set,
 * by reading that text back.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;

import java.util.List;

public class DriverOrderDetailsAdapter extends BaseQuickAdapter<VehicleDetailsEntity, BaseViewHolder> {
    private boolean isCheckSendMsg;
    private boolean isCheckExamine;

    /**
     * Either flag being true is enough to show the selection checkbox.
     */
    public DriverOrderDetailsAdapter(List<VehicleDetailsEntity> data,boolean isCheckSendMsg,boolean isCheckExamine) {
        super(R.layout.adapter_driver_order_details, data);
        this.isCheckSendMsg = isCheckSendMsg;
        this.isCheckExamine = isCheckExamine;
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleDetailsEntity entity) {
        StringBuilder stringBuilder = new StringBuilder(entity.getFName())
                .append("," + entity.getQty() + "件")
                .append(entity.getWeight() != 0 ? "," + entity.getWeight() + "公斤" : "")
                .append(entity.getVolume() != 0 ? "," + entity.getVolume() + "立方" : "");
        // The mobile number wins; an empty or null one falls back to the other number.
        String phone = TextUtils.isEmpty(entity.getCsigPhone()) ? entity.getCsigTel() : entity.getCsigPhone();
        // getCheckStatus must be non-null, since equals is called on it; only the exact string 1
        // counts as audited, so 0 or an empty string shows the unaudited label in green.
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
                .setText(R.id.tv_ship_company, TextUtils.isEmpty(entity.getShipCompany()) ? "暂无" : entity.getShipCompany())
                .setText(R.id.tv_remark, !TextUtils.isEmpty(entity.getRemark()) ? entity.getRemark() : "暂无")
                .addOnClickListener(R.id.cb_selector)
                .setChecked(R.id.cb_selector, entity.isSelectStatus())
                .setGone(R.id.cb_selector, isCheckSendMsg || isCheckExamine)     //短信提醒或审核时显示选择框
                .setText(R.id.tv_exmine, entity.getCheckStatus().equals("1") ? "已审核" : "未审核")
                .setTextColor(R.id.tv_exmine, entity.getCheckStatus().equals("1") ? ContextCompat.getColor(mContext, R.color.morange) : ContextCompat.getColor(mContext, R.color.green));
        ((CheckBox) helper.getView(R.id.cb_selector)).setClickable(false);
        ((TextView) helper.getView(R.id.tv_site)).setSelected(true);

        // The badge follows the displayed text: 在途中 gives orange, 在库存 green, and any other status,
        // empty included, gray.
        String tv_status = ((TextView) helper.getView(R.id.tv_status)).getText().toString();
        if (tv_status.equals("在库存")) {
            helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_radius_green);
        }else if (tv_status.equals("在途中")) {
            helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_radius_orange);
        }else{
            helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_radius_gray);
        }
    }
}

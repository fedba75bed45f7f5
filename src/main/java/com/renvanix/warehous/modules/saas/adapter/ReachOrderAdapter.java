/*
 * Binds each bill on the arrival screen to a row. convert builds a goods summary, picks a contact
 * phone and formats the creation time and total. It then registers the row and two action buttons
 * for child clicks. Finally, the status text picks the badge drawable and which one action button
 * is shown: "已发车" offers confirming arrival, "已到达" offers cancelling it, and any other status
 * hides both.
 */
package com.renvanix.warehous.modules.saas.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.BillEntity;

import java.util.List;

/**
 * 到达单
 */
public class ReachOrderAdapter extends BaseQuickAdapter<BillEntity, BaseViewHolder>{
    public ReachOrderAdapter(List<BillEntity> data) {
        super(R.layout.adapter_saas_bill_query, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity item) {

        // Unlike the other summaries, the amount is appended even when it is zero, so amount 0
        // gives "name,0件". Weight and volume still appear only when non-zero.
        StringBuilder sb = new StringBuilder(item.getGoodsName());
        sb.append("," + item.getAmount() + "件")
                .append(item.getWeight() != 0 ? "," + item.getWeight() + "公斤" : "")
                .append(item.getVolume() != 0 ? "," + item.getVolume() + "立方" : "");

        // The landline is used when it is non-empty; otherwise the mobile number is shown after
        // the receiver name.
        String telephone = TextUtils.isEmpty(item.getReceivingTelphone()) ?
                item.getReceivingMobile() : item.getReceivingTelphone();

        // getCreateTime must not be null because replace is called on it. Every "T" becomes a
        // space, turning a date-T-time string into date and time. An empty status text falls back
        // to "在库存".
        helper.setText(R.id.tv_info, sb)
                .setText(R.id.tv_site, item.getStartNetwork() + "")
                .setText(R.id.tv_end_site, item.getDestNetwork() + "")
                .setText(R.id.tv_ftid, item.getShipNo())
                .setText(R.id.tv_status, TextUtils.isEmpty(item.getStatusStr()) ? "在库存" : item.getStatusStr())
                .setText(R.id.tv_man, item.getReceiver() + " " + telephone)
                .setText(R.id.tv_date, item.getCreateTime().replace("T", " "))
                .setText(R.id.tv_payment, item.getBalanceTypeStr())
                .setText(R.id.tv_total, "￥" + item.getTotalMoney())
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_change);

        // The branch is chosen by exact string equality on the status text, so the labels from the
        // server must match these literals exactly.
        if ("已发车".equals(item.getStatusStr())) {
            // Dispatched: green badge, tv_change shown as a green "确认到达", and tv_delete hidden.
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_green)
                    .setBackgroundColor(R.id.tv_change, mContext.getResources().getColor(R.color.green))
                    .setText(R.id.tv_change, "确认到达")
                    .setGone(R.id.tv_change, true)
                    .setGone(R.id.tv_delete, false)
            ;
        } else if ("已到达".equals(item.getStatusStr())) {
            // Arrived: orange badge, tv_delete reused as a red, white-text "取消到达" button, and
            // tv_change hidden.
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_orange)
                    .setBackgroundColor(R.id.tv_delete, mContext.getResources().getColor(R.color.red))
                    .setTextColor(R.id.tv_delete, mContext.getResources().getColor(R.color.white))
                    .setText(R.id.tv_delete, "取消到达")
                    .setGone(R.id.tv_delete, true)
                    .setGone(R.id.tv_change,false)
            ;
        } else {
            // Any other status gets a gray badge and hides both buttons. Because every branch sets
            // both visibilities, recycled rows never keep a stale button.
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_gray)
                    .setGone(R.id.tv_change, false)
                    .setGone(R.id.tv_delete, false);
        }
    }
}

/*
 * Renders bill query results with a summary, route, receiver and contact, date, payment type and
 * total. A status badge is drawn whose colour depends on the status text. Delete and change
 * buttons appear only for bills still in stock. Row, delete and change taps reach the host as
 * child clicks.
 */
package com.renvanix.warehous.modules.saas.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.BillEntity;

import java.util.List;

public class BillQueryAdapter extends BaseQuickAdapter<BillEntity, BaseViewHolder> {
    public BillQueryAdapter(List<BillEntity> data) {
        super(R.layout.adapter_bill_saas_query, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity item) {
        // Unlike weight and volume, the piece count is always included, even when it is zero.
        StringBuilder sb = new StringBuilder(item.getGoodsName());
        sb.append("," + item.getAmount()+"件");
        sb.append(item.getWeight()==0?"":("," + item.getWeight()+"公斤"));
        sb.append(item.getVolume()==0?"":("," + item.getVolume()+"立方"));
        // The landline number is preferred, and the mobile number is used only when the landline
        // is empty.
        String phone = TextUtils.isEmpty(item.getReceivingTelphone())?item.getReceivingMobile():item.getReceivingTelphone();
        // Delete and change are hidden on every bind and shown again below only for in-stock rows,
        // so a recycled view cannot keep buttons from another bill. The date text has its 'T'
        // separator replaced by a space.
        helper.setText(R.id.tv_info, sb)
                .setText(R.id.tv_site, item.getStartNetwork()+"->"+item.getDestNetwork()+"|"+item.getDestCity())
                .setText(R.id.tv_ftid, item.getShipNo())
                .setText(R.id.tv_status, TextUtils.isEmpty(item.getStatusStr()) ? "在库存" : item.getStatusStr())
                .setText(R.id.tv_man, item.getReceiver() + " " + phone)
                .setText(R.id.tv_date, item.getShippingDate().replace("T", " "))
                .setText(R.id.tv_payment, item.getBalanceTypeStr())
                .setText(R.id.tv_total, "￥" + item.getTotalMoney())
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.tv_delete)//在库存
                .addOnClickListener(R.id.tv_change)//在库存
                .setGone(R.id.tv_delete, false)
                .setGone(R.id.tv_change, false);

        ((TextView) helper.getView(R.id.tv_site)).setSelected(true);
        // The status is read back from the view, so a bill with an empty status string counts as
        // "在库存" here too.
        String status = ((TextView) helper.getView(R.id.tv_status)).getText().toString();
        // In-stock bills get a green badge and the two action buttons, dispatched ("已发车") bills
        // get orange, and any other status gets grey.
        if (status.equals("在库存")) {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_green)
            .setGone(R.id.tv_delete, true)
            .setGone(R.id.tv_change, true);
        } else if (status.equals("已发车")) {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_orange);
        } else {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_gray);
        }
    }
}

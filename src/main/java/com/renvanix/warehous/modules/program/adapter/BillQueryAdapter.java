/*
 * Binds each bill in a query list: a goods summary, the start and end sites, the consignee and the
 * shipper each with one chosen phone number, a status badge, a freight figure and a pay button.
 * The status text is written first and then read back from the view to pick the badge colour, so
 * those two steps must stay in that order. Swiping for the delete and change actions is enabled
 * only when the status equals "0", which needs a non-null status. Clicks on the row and on the
 * delete and change views are forwarded to the adapter's child-click listener.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.DateUtil;

import java.util.List;

public class BillQueryAdapter extends BaseQuickAdapter<BillEntity, BaseViewHolder> {

    public BillQueryAdapter(List<BillEntity> data) {
        super(R.layout.adapter_bill_query, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity item) {

        // Zero weight or volume is left out, but quantity is always shown, so name "Tea", quantity
        // 3, weight 0 and volume 1.5 give "Tea,3件,1.5立方".
        StringBuilder stringBuilder = new StringBuilder(item.getFName())
                .append("," + item.getQty() + "件")
                .append(item.getWeight() == 0 ? "" : "," + item.getWeight() + "(重量)")
                .append(item.getVolume() == 0 ? "" : "," + item.getVolume() + "立方");

        // The mobile number is preferred, and the landline is used only when the mobile is empty
        // or null; the shipper's number below follows the same rule.
        String phone = TextUtils.isEmpty(item.getCsigPhone()) ? item.getCsigTel() : item.getCsigPhone();
        String phoneG = TextUtils.isEmpty(item.getShipPhone()) ? item.getShipTel() : item.getShipPhone();

        helper.setText(R.id.tv_info, stringBuilder)
                .setText(R.id.tv_site, item.getBst())
                .setText(R.id.tv_end_site, item.getLEndSite() + "丨" + item.getEst())
                .setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_status, TextUtils.isEmpty(BillEntity.toStatusValue(item.getStatus()))
                        ? "在库存" : BillEntity.toStatusValue(item.getStatus()))
                .setText(R.id.tv_man, item.getCsige() + " " + phone)
                .setText(R.id.tv_date, DateUtil.formatDateT(item.getFTDate()))
                .setText(R.id.tv_shipper, item.getShipper() + " " + phoneG)
                .setText(R.id.tv_date, DateUtil.formatDateT(item.getFTDate()))
                .setText(R.id.tv_payment, item.getPayment())
                .setText(R.id.tv_total, BillAuxiliary.getShowFreight(mContext, item.getPayment(), item.getFTotal() + ""))
                .setGone(R.id.tv_pay, BillAuxiliary.getPayStatus(item) &&
                        UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen() == 1)
                .setText(R.id.tv_Gno, item.getGNo())
                .addOnClickListener(R.id.ll_item).addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.tv_change);
        // Selecting the site view lets its marquee scroll.
        helper.getView(R.id.tv_site).setSelected(true);

        // This reads back the label just set: "在库存" (in stock, including the fallback) gets green,
        // "在途中" (in transit) gets orange, and any other text gets gray.
        String status = ((TextView) helper.getView(R.id.tv_status)).getText().toString();
        if (status.equals("在库存")) {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_green);
        } else if (status.equals("在途中")) {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_orange);
        } else {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_gray);
        }


        ((SwipeMenuLayout) helper.getView(R.id.swipe_menu)).setSwipeEnable(item.getStatus().equals("0"));

    }

}

/*
 * Binds each bill in the arrival list with the same summary, site, consignee, status and freight
 * logic as the bill query list, but in a different layout. This version has no shipper, shows the
 * date string unformatted, labels weight in kilograms and hides the delete view. Swiping is
 * enabled only for status "0", and row, delete and change clicks go to the child-click listener.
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

import java.util.List;

public class BillQueryArrivalAdapter extends BaseQuickAdapter<BillEntity, BaseViewHolder> {

    public BillQueryArrivalAdapter(List<BillEntity> data) {
        super(R.layout.adapter_bill_details_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity item) {

        // Example: name "Tea", quantity 3, weight 20 and volume 0 give "Tea,3件,20公斤"; a zero
        // weight or volume segment is dropped.
        StringBuilder stringBuilder = new StringBuilder(item.getFName())
                .append("," + item.getQty() + "件")
                .append(item.getWeight() == 0 ? "" : "," + item.getWeight() + "公斤")
                .append(item.getVolume() == 0 ? "" : "," + item.getVolume() + "立方");

        // The landline stands in only when the mobile number is empty or null.
        String phone = TextUtils.isEmpty(item.getCsigPhone()) ? item.getCsigTel() : item.getCsigPhone();


        helper.setText(R.id.tv_info, stringBuilder)
                .setText(R.id.tv_site, item.getBst())
                .setText(R.id.tv_end_site, item.getLEndSite() + "丨" + item.getEst())
                .setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_status, TextUtils.isEmpty(BillEntity.toStatusValue(item.getStatus()))
                        ? "在库存" : BillEntity.toStatusValue(item.getStatus()))
                .setText(R.id.tv_man, item.getCsige() + " " + phone)
                .setText(R.id.tv_date, item.getFTDate())
                .setText(R.id.tv_payment, item.getPayment())
                .setText(R.id.tv_total, BillAuxiliary.getShowFreight(mContext, item.getPayment(), item.getFTotal() + ""))
                .setGone(R.id.tv_pay, BillAuxiliary.getPayStatus(item) &&
                        UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen() == 1)
                .setGone(R.id.tv_delete, false)
                .addOnClickListener(R.id.ll_item).addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.tv_change);
        helper.getView(R.id.tv_site).setSelected(true);

        // The badge colour follows the displayed text: in stock gives green, "在途中" (in transit)
        // gives orange, anything else gives gray; the swipe check after it calls equals on
        // getStatus, so the status must be non-null.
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

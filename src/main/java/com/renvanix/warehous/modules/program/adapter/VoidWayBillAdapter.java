/*
 * Binds voided waybill rows from bill entities into the shared bill query layout. convert builds
 * the goods summary and the phone fallback, and maps the raw status code to text. It shows a pay
 * marker only when the bill and the system pay setting both allow it. It colours the status badge
 * from the displayed text, and enables swiping only for raw status 0.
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

//作废运单列表
public class VoidWayBillAdapter extends BaseQuickAdapter<BillEntity, BaseViewHolder> {

    public VoidWayBillAdapter(List<BillEntity> data) {
        super(R.layout.adapter_bill_query, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity item) {
        StringBuilder goodsSb = new StringBuilder();
        goodsSb.append(item.getFName())
                .append("," + item.getQty() + "件")
                .append(item.getWeight() == 0 ? "" : "," + item.getWeight() + "公斤")
                .append(item.getVolume() == 0 ? "" : "," + item.getVolume() + "立方");
        String phone;
        if (TextUtils.isEmpty(item.getCsigPhone())) {
            phone = item.getCsigTel();
        } else {
            phone = item.getCsigPhone();
        }

        helper.setText(R.id.tv_info, goodsSb)
                .setText(R.id.tv_site, item.getBst())
                .setText(R.id.tv_end_site, item.getLEndSite() + "丨" + item.getEst())
                .setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_status, TextUtils.isEmpty(BillEntity.toStatusValue(item.getStatus())) ? "在库存" : BillEntity.toStatusValue(item.getStatus()))
                .setText(R.id.tv_man, item.getCsige() + " " + phone)
                .setText(R.id.tv_date, DateUtil.formatDateT(item.getFTDate()))
                .setText(R.id.tv_payment, item.getPayment())
                .setText(R.id.tv_total, BillAuxiliary.getShowFreight(mContext, item.getPayment(), item.getFTotal() + ""))
                .setGone(R.id.tv_pay, BillAuxiliary.getPayStatus(item) && UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen() == 1)
                .setText(R.id.tv_Gno, item.getGNo())
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_change);
        TextView tv_site = helper.getView(R.id.tv_site);
        // Marks the site view as selected, which a TextView needs before marquee scrolling can run
        // if its layout uses marquee ellipsizing.
        tv_site.setSelected(true);
        TextView status = helper.getView(R.id.tv_status);
        String statusText = status.getText().toString();
        if (statusText.equals("在库存")) {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_green);
        } else if (statusText.equals("在途中")) {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_orange);
        } else {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_gray);
        }
        //控制item滑动
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_menu);
        // Swipe access to delete and change follows the raw status, not the displayed text, so
        // only rows with status "0" can be swiped.
        swipeMenuLayout.setSwipeEnable(item.getStatus().equals("0"));


    }
}

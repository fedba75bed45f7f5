/*
 * Binds each StockEntity to a row of the in-stock detail list. convert writes goods, route,
 * contact, date and freight text and colours the status badge from the status text. The row's
 * swipe menu is enabled only for goods currently in stock. Clicks on the row and on tv_delete and
 * tv_change are registered for the host's child-click listener.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.StockEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;

import java.util.List;

/**
 * 在库明细Adapter
 */
public class StockAdapter extends BaseQuickAdapter<StockEntity, BaseViewHolder> {
    public StockAdapter(List<StockEntity> data) {
        super(R.layout.adapter_bill_details_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockEntity item) {
        // Quantity always shows, and weight and volume are appended only when non-zero.
        StringBuilder stringBuilder = new StringBuilder(item.getFName())
                .append("," + item.getQty() + "件")
                .append(item.getWeight() != 0 ? "," + item.getWeight() + "公斤" : "")
                .append(item.getVolume() != 0 ? "," + item.getVolume() + "立方" : "");
        // Prefers the mobile number and falls back to the landline only when the mobile is null or
        // empty.
        String cusPone = TextUtils.isEmpty(item.getCsigPhone()) ? item.getCsigTel() : item.getCsigPhone();
        helper.setText(R.id.tv_info, stringBuilder)
                .setText(R.id.tv_site, item.getBst())
                .setText(R.id.tv_end_site, item.getLEndSite() + "丨" + item.getEst())
                .setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_status, item.getStatus())
                .setText(R.id.tv_man, item.getCsige() + " " + cusPone)
                .setText(R.id.tv_date, item.getFTDate())
                .setText(R.id.tv_payment, item.getPayment())
                .setText(R.id.tv_total, BillAuxiliary.getShowFreight(mContext,item.getPayment(),item.getFTotal()+""))
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_change);
        // The status is read back from the TextView just filled with getStatus(), so the badge
        // compares the same text: 在库存 gives green, 在途中 orange, and anything else gray.
        String status = ((TextView) helper.getView(R.id.tv_status)).getText().toString();
        // 根据库存状态，更改控件背景色
        if (status.equals("在库存")) {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_green);
        } else if (status.equals("在途中")) {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_orange);
        } else {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_gray);
        }

        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_menu);
        // Swiping is switched on or off on every bind so a recycled row cannot keep the setting of
        // a previous in-stock item.
        swipeMenuLayout.setSwipeEnable(item.getStatus().equals("在库存"));
    }
}

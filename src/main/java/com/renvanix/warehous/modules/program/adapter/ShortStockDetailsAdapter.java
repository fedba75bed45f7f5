/*
 * Binds each ShortEntryEntity into a short-haul stock detail row with route, goods summary,
 * consignee, payment, basic charge and total. The swipe menu is enabled on these rows, exposing a
 * cancel view. Clicks on that cancel view and on the row are reported to the hosting screen as
 * child clicks.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ShortEntryEntity;

import java.util.List;

/**
 * 短线库存详情
 */

public class ShortStockDetailsAdapter extends BaseQuickAdapter<ShortEntryEntity, BaseViewHolder> {

    public ShortStockDetailsAdapter(List<ShortEntryEntity> data) {
        super(R.layout.adapter_stock_datails, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortEntryEntity item) {
        StringBuilder sb = new StringBuilder(item.getFName());
        // The piece count is always shown, so qty 0 still gives name,0件. Weight and volume are
        // left out at exactly 0.0.
        sb.append("," + item.getQty() + "件")
                .append(((item.getWeight() == 0.0) ? "" : ("," + item.getWeight() + "公斤")))
                .append((item.getVolume() == 0.0) ? "" : ("," + item.getVolume() + "立方"));

        helper.setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_site, item.getBst())
                .setText(R.id.tv_end_site, item.getLEndSite() + "|" + item.getEst())
                .setText(R.id.tv_info,sb)
                .setText(R.id.tv_csige_info, item.getCsige() + " " + item.getCsigPhone())
                .setText(R.id.tv_payment, item.getPayment())
                .setText(R.id.tv_basic, "￥" + item.getFBasic())
                .setText(R.id.tv_total, "￥" + item.getFTotal())
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.tv_cancle);
        SwipeMenuLayout cm = helper.getView(R.id.swipe_menu);
        // Swiping is enabled here so that the cancel view can be revealed.
        cm.setSwipeEnable(true);
    }
}

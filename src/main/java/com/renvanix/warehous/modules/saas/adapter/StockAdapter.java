/*
 * Binds in-stock bills for the query centre into adapter_sass_stock_item rows. convert fills in
 * goods summary, network, ship number, status, days in stock and dates, then picks the status
 * badge colour from the text it just set. Swiping is disabled on each bind, and clicks on ll_item,
 * tv_delete and tv_change go to the child-click listener.
 */
package com.renvanix.warehous.modules.saas.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.BillStockEntity;

import java.util.List;

/**
 * describe: 查询中心  - 在库存
 *
 */

public class StockAdapter extends BaseQuickAdapter<BillStockEntity, BaseViewHolder> {

    public StockAdapter(List<BillStockEntity> data) {
        super(R.layout.adapter_sass_stock_item, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, BillStockEntity item ) {

        StringBuilder billInfo = new StringBuilder(item.getGoodsName());

        // The amount is always added, while weight and volume are added only when non-zero.
        String amount = "," + item.getAmount() + "件";
        String weight = item.getWeight() != 0? "," + item.getWeight() + "公斤" : "";
        String volume = item.getVolume() != 0? "," + item.getVolume() + "立方" : "";
        billInfo.append(amount).append(weight).append(volume);

        // An empty status string shows as 在库存. In createTime, the T between date and time is
        // replaced by a space.
        helper.setText(R.id.tv_info, billInfo)//货物信息
                .setText(R.id.tv_side, item.getNetwork())//在哪个网点
                .setText(R.id.tv_ftid, item.getShipNo())//运单号
                .setText(R.id.tv_status, TextUtils.isEmpty(item.getStatusStr())?"在库存":item.getStatusStr())
                .setText(R.id.tv_stock_day, item.getStockDays()+"天")
                .setText(R.id.tv_create_date,item.getCreateTime().replace("T"," "))
                .setText(R.id.tv_shipper_date,item.getShippingDate())
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_change);

        // Reading back the displayed text means the 在库存 default also gets the green badge. 已发车
        // gets orange, and anything else gets gray.
        String status = ((TextView) helper.getView(R.id.tv_status)).getText().toString();
        if (status.equals("在库存")){
          helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_radius_green);
        }else if (status.equals("已发车")){
            helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_radius_orange);
        }else {
            helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_radius_gray);
        }
        ((SwipeMenuLayout)helper.getView(R.id.swipe_menu)).setSwipeEnable(false);


    }
}

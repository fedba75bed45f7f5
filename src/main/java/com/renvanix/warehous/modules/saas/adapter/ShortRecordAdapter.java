/*
 * Binds transport orders into dispatch-record rows using adapter_dispatch_record_item. convert
 * builds a load summary from amount, weight and volume, fills in route, transport number, driver
 * with mobile, and plate, and colours the status text by the numeric status code. Swiping is
 * turned off on every bind, and clicks on tv_ok, tv_cancle and ll_item go to the adapter's
 * child-click listener.
 */
package com.renvanix.warehous.modules.saas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;

import java.util.List;

/**
 * describe:  分配记录
 *
 */

public class ShortRecordAdapter extends BaseQuickAdapter<TransportOrderEntity, BaseViewHolder> {

    public ShortRecordAdapter(List<TransportOrderEntity> data) {
        super(R.layout.adapter_dispatch_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransportOrderEntity item) {


        StringBuilder billInfo = new StringBuilder();

        // A zero value counts as absent, and when all three are zero the summary is just 暂无.
        // Otherwise each non-zero part is added, with weight and volume after a leading comma. For
        // example, amount 5, weight 0 and volume 2 give the amount with 件, then a comma, then the
        // volume with 立方.
        if (item.getAmount() != 0 || item.getWeight() != 0 || item.getVolume() != 0) {
            billInfo.append(item.getAmount() != 0 ? item.getAmount() + "件" : "");
            billInfo.append(item.getWeight() != 0 ? "," + item.getWeight() + "公斤" : "");
            billInfo.append(item.getVolume() != 0 ? "," + item.getVolume() + "立方" : "");
        } else {
            billInfo.append("暂无");
        }
        helper.setText(R.id.tv_end_site, item.getDestNetwork())
                .setText(R.id.tv_begin_site, item.getStartNetwork())
                .setText(R.id.tv_vid, item.getTransportNo())
                .setText(R.id.tv_driver_name, item.getDriverName()+" "+item.getDriverMobile())
                .setText(R.id.tv_carno, item.getLicenseNo())
                .setText(R.id.tv_info, billInfo)
                .addOnClickListener(R.id.tv_ok)
                .addOnClickListener(R.id.tv_cancle)
                .addOnClickListener(R.id.ll_item);

        ((SwipeMenuLayout)helper.getView(R.id.sl_menu)).setSwipeEnable(false);


        //status
        switch (item.getStatus()) {
            // Status 1 gives green and status 2 gives orange_dark. In every case the text comes
            // from getStatusStr.
            case 1:
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.green))
                        .setText(R.id.tv_status,item.getStatusStr());
                break;
            case 2:
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.orange_dark))
                        .setText(R.id.tv_status,item.getStatusStr());
                break;

            // Other statuses set the text and use the layout's text colour, text_color.
            default:
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.text_color))
                        .setText(R.id.tv_status,item.getStatusStr());
                break;
        }

    }
}

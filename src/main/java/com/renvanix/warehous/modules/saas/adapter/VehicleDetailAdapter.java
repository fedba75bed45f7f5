/*
 * Binds bills into rows of the bill query list using adapter_saas_bill_query. convert builds the
 * goods summary, route, receiver contact, status, creation time, settlement type and total, then
 * colours the status badge from the text shown. Swiping is disabled on each bind, and clicks on
 * ll_item, tv_delete and tv_change go to the child-click listener.
 */
package com.renvanix.warehous.modules.saas.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.BillEntity;

import java.util.List;

/**
 * describe: 单据查询
 *
 */

public class VehicleDetailAdapter extends BaseQuickAdapter<BillEntity, BaseViewHolder>  {

    public VehicleDetailAdapter(List<BillEntity> data) {
        super(R.layout.adapter_saas_bill_query,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BillEntity item) {

        StringBuilder billInfo = new StringBuilder(item.getGoodsName());
        // The amount always appears, while weight and volume appear only when non-zero.
        String amount = "," + item.getAmount() + "件";
        String weight = item.getWeight() != 0? "," + item.getWeight() + "公斤" : "";
        String volume = item.getVolume() != 0? "," + item.getVolume() + "立方" : "";
        billInfo.append(amount).append(weight).append(volume);

        // The receiving telephone is preferred, and the mobile is used only when the telephone is
        // null or empty. The chosen number is placed after the receiver name with a space.
        String tel = TextUtils.isEmpty(item.getReceivingTelphone())?item.getReceivingMobile():item.getReceivingTelphone();
        helper.setText(R.id.tv_info,billInfo)//货物信息
                .setText(R.id.tv_site,item.getStartNetwork()+"->"+item.getDestNetwork())//始发在哪个网点
                .setText(R.id.tv_ftid,item.getShipNo())//运单号
                .setText(R.id.tv_status, TextUtils.isEmpty(item.getStatusStr())?"在库存":item.getStatusStr())
                .setText(R.id.tv_man,item.getReceiver()+" "+tel)//联系人
                .setText(R.id.tv_date,item.getCreateTime().replace("T"," "))
                .setText(R.id.tv_payment,item.getBalanceTypeStr())//结算方式
                .setText(R.id.tv_total,"￥"+item.getTotalMoney())
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_change);
        ((SwipeMenuLayout) helper.getView(R.id.swipe_menu)).setSwipeEnable(false);

        // An empty status was set to 在库存 above, so such rows get green. 已发车 gets orange, and every
        // other status gets gray.
        String status = ((TextView) helper.getView(R.id.tv_status)).getText().toString();
        if (status.equals("在库存")){
            helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_radius_green);
        }else if (status.equals("已发车")){
            helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_radius_orange);
        }else {
            helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_radius_gray);
        }
    }
}

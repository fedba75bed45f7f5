/*
 * Binds sign-for entries into rows of the signing list using adapter_saas_sign. Each row shows
 * ship number, route, goods summary, delivery-pay and collection amounts in ￥, receiver and an
 * optional settlement type. The entity's isShowButton flag chooses between single-sign buttons and
 * a batch checkbox, and the select flag drives the checkbox and the row colour.
 */
package com.renvanix.warehous.modules.saas.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.SignEntity;

import java.util.List;

/**
 * describe: 签收列表 适配器
 *
 */

public class SignAdapter extends BaseQuickAdapter<SignEntity, BaseViewHolder>  {


    public SignAdapter( List<SignEntity> signList ) {
        super(R.layout.adapter_saas_sign, signList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignEntity item) {

        StringBuilder billInfo = new StringBuilder(item.getGoodsName());
        // Unlike weight and volume, the amount is always appended, so a zero amount still appears
        // after the goods name.
        String amount = "," + item.getAmount() + "件";
        String weight = item.getWeight() != 0? "," + item.getWeight() + "公斤" : "";
        String volume = item.getVolume() != 0? "," + item.getVolume() + "立方" : "";
        billInfo.append(amount).append(weight).append(volume);

        // When isShowButton is true, ll_single_bottom is shown and cb_selector is removed; when
        // false, the reverse happens. tv_edit and ll_batch_bottom are always removed.
        helper.setText(R.id.tv_ftid, item.getShipNo())
                .setText(R.id.tv_site, item.getStartNetwork())
                .setText(R.id.tv_end_site, item.getDestNetwork()+"|"+item.getDestCity())
                .setText(R.id.tv_info, billInfo)
                .setText(R.id.tv_fcarray, "￥" + item.getDeliveryPayMoney())
                .setText(R.id.tv_payment, item.getBalanceTypeStr())
                .setGone(R.id.tv_payment,!TextUtils.isEmpty(item.getBalanceTypeStr()))
                .setText(R.id.tv_fcod,"￥" + item.getCollectionMoney())
                .addOnClickListener(R.id.bt_check)
                .addOnClickListener(R.id.bt_sign)
                .setGone(R.id.ll_single_bottom,item.isShowButton())//显示单签
                .setGone(R.id.cb_selector,!item.isShowButton())// 显示批量签收
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.cb_selector)
                .setText(R.id.tv_csige_info,item.getReceiver())
                .setGone(R.id.tv_edit,false)
                .setGone(R.id.ll_batch_bottom,false);


        /**
         * 动态设置item 选中颜色
         */
        if (helper.getView(R.id.cb_selector).getVisibility() == View.VISIBLE){
            // The checked state is only written when the checkbox is visible, and isShowButton has
            // just decided that above.
            helper.setChecked(R.id.cb_selector, item.isSelectStatus());
        }
        // The row colour follows the select flag even when the checkbox is hidden.
        if (item.isSelectStatus()){
            helper.setBackgroundColor(R.id.ll_item,mContext.getResources().getColor(R.color.select));
        }else {
            helper.setBackgroundColor(R.id.ll_item,mContext.getResources().getColor(R.color.white));
        }

    }

}

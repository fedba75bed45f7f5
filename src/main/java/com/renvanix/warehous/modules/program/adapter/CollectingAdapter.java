/*
 * Binds pickup orders to rows showing an order number, a goods line, shipper and consignee
 * contacts with addresses, the date, sites, and a collect button. The goods line joins only the
 * non-empty text fields and non-zero numbers, separated by full-width spaces. The data list is not
 * passed at construction and has to be supplied to the adapter later. Clicks on the collect and
 * address buttons go to the child-click listener.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.OrderEntity;
import com.renvanix.warehous.utils.StringUtils;

public class CollectingAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {

    public CollectingAdapter() {
        super(R.layout.adapter_collecting);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {



        String goodsInfo = "";
        if (!item.getOName().isEmpty()) {
            goodsInfo += item.getOName();
        }
        if (item.getQty() != 0) {
            goodsInfo += "　" + item.getQty();
        }
        if (!item.getPack().isEmpty()) {
            goodsInfo += "　" + item.getPack();
        }
        if (item.getWeight() != 0) {
            goodsInfo += "　" + item.getWeight();
        }
        if (item.getVolume() != 0) {
            goodsInfo += "　" + item.getVolume();
        }

        helper.setText(R.id.tv_express_number, item.getOrderID())
                .setText(R.id.tv_goods_info, goodsInfo)
                .setText(R.id.tv_link_man, item.getShipper() + "  " + StringUtils.getContactSynthesis(item.getShipPhone(),
                        item.getShipTel()) + "  " + item.getShipCompany())
                .setText(R.id.tv_address, item.getShipAddress())
                .setText(R.id.tv_date, item.getOrderDate())
                .setText(R.id.tv_est, item.getEst())
                .setText(R.id.tv_dst, item.getBst())
                .setGone(R.id.tv_est, !item.getEst().isEmpty())
                .setGone(R.id.tv_dst, !item.getBst().isEmpty())
                .setText(R.id.tv_csige, item.getCsige() + " " + StringUtils.getContactSynthesis(item.getCsigPhone(),
                        item.getCsigTel()))
                .setText(R.id.tv_csigAddress, item.getCsigAddress())
                .setGone(R.id.bt_collecting, item.getOStatus().equals("0"))
                .addOnClickListener(R.id.bt_collecting).addOnClickListener(R.id.bt_address);

    }
}

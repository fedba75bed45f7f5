/*
 * Binds vehicle detail entities into one of two row layouts, chosen by the layout resource passed
 * to the constructor. The bill details layout gets a consignee phone with tel fallback, formatted
 * total freight, a coloured status badge and swiping turned off. The stock details layout shows
 * basic and total freight plus check and sign buttons. Any other layout id leaves the row unbound
 * apart from building the goods summary.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;

import java.util.List;

/**
 * 装车清单适配器
 */

public class VehicleDetailsAdapter extends BaseQuickAdapter<VehicleDetailsEntity, BaseViewHolder> {
    /**
     * Kept because convert branches on it, while the base class receives the same id for
     * inflation.
     */
    private int layoutResId;

    public VehicleDetailsAdapter(int layoutResId, List<VehicleDetailsEntity> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleDetailsEntity item) {
        StringBuilder goodsSb = new StringBuilder();
        goodsSb.append(item.getFName());
        // Quantity is always shown, so qty 0 reads as ,0件, while zero weight and zero volume are
        // dropped.
        goodsSb.append("," + item.getQty() + "件");
        goodsSb.append(item.getWeight() == 0 ? "" : "," + item.getWeight() + "公斤");
        goodsSb.append(item.getVolume() == 0 ? "" : "," + item.getVolume() + "立方");
        if (layoutResId == R.layout.adapter_bill_details_item) {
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
                    .setText(R.id.tv_status, item.getStatus())
                    .setText(R.id.tv_man, item.getCsige() + " " + phone)
                    .setText(R.id.tv_date, item.getFTDate())
                    .setText(R.id.tv_payment, item.getPayment())
                    .setText(R.id.tv_total, BillAuxiliary.getShowFreight(mContext, item.getPayment(), item.getFTotal() + ""))
                    .addOnClickListener(R.id.ll_item)
                    .addOnClickListener(R.id.tv_delete)
                    .addOnClickListener(R.id.tv_change);

            //控制item滑动
            SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) helper.getView(R.id.swipe_menu);
            // Swiping is off for every row in this layout, and it is set on each bind so a
            // recycled view can't carry over another state.
            swipeMenuLayout.setSwipeEnable(false);
            TextView status = helper.getView(R.id.tv_status);
            // The badge colour is chosen from the text just set, so statuses are compared as
            // displayed: 在库存 is green, 在途中 is orange and anything else is gray.
            String statusText = status.getText().toString();
            if (statusText.equals("在库存")) {
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_green);
            } else if (statusText.equals("在途中")) {
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_orange);
            } else {
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_gray);
            }
        } else if (layoutResId == R.layout.adapter_stock_datails) {
            // In the stock layout ll_single_bottom is made visible. Basic and total freight both
            // go through the same BillAuxiliary formatting as in the bill layout.
            helper.setText(R.id.tv_ftid, item.getFTID())
                    .setGone(R.id.ll_single_bottom, true)
                    .setText(R.id.tv_site, item.getBst())
                    .setText(R.id.tv_end_site, item.getLEndSite() + "|" + item.getEst())//始发终到
                    .setText(R.id.tv_info, goodsSb)
                    .setText(R.id.tv_csige_info, item.getCsige() + " " + item.getCsigPhone())
                    .setText(R.id.tv_payment, item.getPayment())
                    .setText(R.id.tv_status, item.getStatus())
                    .setText(R.id.tv_basic, BillAuxiliary.getShowFreight(mContext, item.getPayment(), item.getFBasic() + ""))
                    .setText(R.id.tv_total, BillAuxiliary.getShowFreight(mContext, item.getPayment(), item.getFTotal() + ""))
                    .addOnClickListener(R.id.bt_check)
                    .addOnClickListener(R.id.bt_sign);
        }

    }
}

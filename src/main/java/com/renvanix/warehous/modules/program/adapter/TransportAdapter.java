/*
 * Binds each ReservationEntity to a row of the transport list, showing goods, shipper, contact,
 * remark and date. A checkbox is bound to isCheck, and click handlers are registered for the row,
 * the checkbox, the express-number area, and the transport and cancel buttons.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ReservationEntity;

import java.util.List;

public class TransportAdapter extends BaseQuickAdapter<ReservationEntity, BaseViewHolder> {

    public TransportAdapter(List<ReservationEntity> data) {
        super(R.layout.adapter_transport, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReservationEntity item) {
        // Unlike the other lists, quantity is also dropped when zero, so qty 0, weight 20, volume
        // 0 gives "name,20公斤".
        StringBuilder builder = new StringBuilder(item.getOName())
                .append(item.getQty() != 0 ? "," + item.getQty() + "件" : "")
                .append(item.getWeight() != 0 ? "," + item.getWeight() + "公斤" : "")
                .append(item.getVolume() != 0 ? "," + item.getVolume() + "立方" : "");
        // Region and shipper-company labels are shown only when their text is non-empty. The label
        // view appears only when getSubStatus() equals "1", and that equals call needs a non-null
        // SubStatus.
        helper.setText(R.id.tv_express_number, item.getOCustContract())
                .setText(R.id.tv_link_man, item.getShipper())
                .setText(R.id.tv_phone_number, item.getShipPhone())
                .setText(R.id.tv_goods_info, builder.toString())
                .setText(R.id.tv_remark, item.getRemark())
                .setText(R.id.tv_date, item.getAddTime())
                .setGone(R.id.tv_position, !TextUtils.isEmpty(item.getEndRegion()))
                .setGone(R.id.tv_shipCompany, !TextUtils.isEmpty(item.getShipCompany()))
                .setText(R.id.tv_position, item.getEndRegion())
                .setText(R.id.tv_shipCompany, item.getShipCompany())
                .setChecked(R.id.cb_selector, item.isCheck())
                .addOnClickListener(R.id.bt_transport)
                .addOnClickListener(R.id.bt_transport)
                .addOnClickListener(R.id.rl_parent)
                .addOnClickListener(R.id.cb_selector)
                .addOnClickListener(R.id.tv_express_number_ll)
                .setGone(R.id.labe_view, item.getSubStatus().equals("1"))//判断是否需要显示标签
                .addOnClickListener(R.id.tv_cancel);
    }
}

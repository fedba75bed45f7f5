/*
 * Renders inbound stock records whose examine and delete buttons change label and colour with the
 * record status: 3 means stocked in, with both buttons grayed and their handlers detached; 2
 * offers confirm stock-in and reverse-review; any other value offers review and delete. Button
 * taps reach the adapter's child-click listener, which addOnClickListener registers again on each
 * bind.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.WarehousingRecordEntity;

import java.util.List;

public class WarehousingRecordAdapter  extends BaseQuickAdapter<WarehousingRecordEntity, BaseViewHolder> {

    public WarehousingRecordAdapter(List<WarehousingRecordEntity> data) {
        super(R.layout.adapter_warehousing_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehousingRecordEntity item) {
        helper.setText(R.id.tv_stock_in,item.getStockInID())
                .setText(R.id.tv_partner,item.getPartnerName())
                .setText(R.id.tv_supply,item.getSupplierName())
                .setText(R.id.tv_status,item.getStatusName())
                .setText(R.id.tv_date,item.getAddTime())
                .setText(R.id.tv_type,item.getInTypeName())
                .addOnClickListener(R.id.bt_examine)
                .addOnClickListener(R.id.bt_dateils)
                .addOnClickListener(R.id.bt_delete);
        // Every branch resets the text and background of both buttons, since the holder may last
        // have shown a record with another status.
        final Button examine=helper.getView(R.id.bt_examine);
        final Button delete=helper.getView(R.id.bt_delete);
        if (item.getStatus()==3){
            examine.setText("已入库");
            delete.setText("删除");
            examine.setBackground(mContext.getResources().getDrawable(R.drawable.shape_radius_gray));
            delete.setBackground(mContext.getResources().getDrawable(R.drawable.shape_radius_gray));
            // Placed after addOnClickListener so it overrides the handler just attached; a later
            // bind to a record whose status is not 3 attaches it again.
            examine.setOnClickListener(null);// 禁用点击事件
            delete.setOnClickListener(null);
        }else if (item.getStatus()==2){
            examine.setText("确认入库");
            delete.setText("反审核");
            examine.setBackground(mContext.getResources().getDrawable(R.drawable.shape_radius_side_two));
            delete.setBackground(mContext.getResources().getDrawable(R.drawable.shape_radius_orange));
        }else {
            examine.setText("审核");
            delete.setText("删除");
            examine.setBackground(mContext.getResources().getDrawable(R.drawable.shape_radius_side_two));
            delete.setBackground(mContext.getResources().getDrawable(R.drawable.shape_radius_orange));
        }
    }

}

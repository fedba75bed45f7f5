/*
 * Fills a vehicle trip card with sites, trip id, driver and phone, plate, total freight and a load
 * summary, then colors a status label and shows the start button only for trips not yet departed.
 * The start, dispatch, unload and details buttons are registered as child clicks, so the host
 * handles them through the adapter's child-click listener.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ArrivateEntity;

import java.util.List;

public class DriverOrderAdapter extends BaseQuickAdapter<ArrivateEntity, BaseViewHolder> {

    public DriverOrderAdapter(List<ArrivateEntity> data) {
        super(R.layout.adapter_driver_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrivateEntity entity) {
        StringBuilder stringBuilder = new StringBuilder();
        // Each part is appended only when strictly positive, so zero or negative values leave
        // nothing behind.
        if (entity.getVQty()>0) {
            stringBuilder.append(entity.getVQty() != 0.0f ? entity.getVQty() + "件" : "");
        }
        if (entity.getRealWt()>0) {
            // The comma goes in only when something precedes it; qty 0, weight 200 and volume 1
            // give the weight part, a comma, then the volume part, with no leading comma.
            if (!stringBuilder.toString().isEmpty()){
                stringBuilder.append(",");
            }
            stringBuilder.append(entity.getRealWt() != 0.0f ? entity.getRealWt() + "公斤" : "");
        }
        if (entity.getVolume()>0) {
            if (!stringBuilder.toString().isEmpty()){
                stringBuilder.append(",");
            }
            stringBuilder.append(entity.getVolume() != 0.0f ? entity.getVolume() + "立方" : "");
        }
        // When all three are non-positive the builder is empty, so a placeholder is shown instead
        // of a blank line.
        if (stringBuilder.toString().isEmpty()){
            stringBuilder.append("暂无");
        }
        helper.setText(R.id.tv_end_site, entity.getVEst())
                .setText(R.id.tv_begin_site, entity.getVBst())
                .setText(R.id.tv_vid, entity.getVID())
                .setText(R.id.tv_driver_name, entity.getDriver()+" "+entity.getDriTel())
                .setText(R.id.tv_carno, entity.getVechileno())
                .setText(R.id.tv_info, stringBuilder)
                .setText(R.id.totalfreight, entity.getFVTotal() + "")
                .addOnClickListener(R.id.bt_start)
                .addOnClickListener(R.id.bt_dispatch)
                .addOnClickListener(R.id.bt_unload)
                .addOnClickListener(R.id.bt_dateils);
        // setGone with true keeps the start button visible; every branch sets it so a recycled
        // holder never keeps the previous row's state, and any VStatus other than 0 or 1 falls to
        // the arrived case.
        if (entity.getVStatus() == 0){
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.green))
                    .setText(R.id.tv_status, "待发车")
                    .setGone(R.id.bt_start,true);
        }else if (entity.getVStatus() == 1){
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.orange_dark))
                    .setText(R.id.tv_status, "已发车")
                    .setGone(R.id.bt_start,false);
        }else{
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.gray_level_four))
                    .setText(R.id.tv_status, "已到达")
                    .setGone(R.id.bt_start,false);
        }
    }
}

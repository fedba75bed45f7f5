/*
 * Binds ExceptionEntity records into rows showing waybill, goods summary, route, compensation
 * state, site and date, plus two buttons whose taps go to the adapter's item-child click listener.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ExceptionEntity;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.DateUtil;

import java.util.List;

public class ExceptionRecordAdapter extends BaseQuickAdapter<ExceptionEntity, BaseViewHolder> {
    public ExceptionRecordAdapter(List<ExceptionEntity> data) {
        super(R.layout.adapter_exception_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExceptionEntity item) {
        StringBuilder info = new StringBuilder();
        info.append(item.getFName());
        // Quantity, weight and volume arrive as strings and each is appended only when its value
        // converted through ConvertUtils is nonzero, but the original string, not the converted
        // number, is what gets shown.
        info.append((ConvertUtils.string2Int(item.getQty()) != 0) ? "," + item.getQty() + "件" : "");
        info.append((ConvertUtils.string2Double(item.getWeight()) != 0.0) ? "," + item.getWeight() + "公斤" : "");
        info.append((ConvertUtils.string2Double(item.getVolume()) != 0.0) ? "," + item.getVolume() + "立方" : "");
        helper.setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_info, info)
                .setText(R.id.tv_start_site, item.getBst())
                .setText(R.id.tv_end_site, item.getLEndSite() + "|" + item.getEst())
                .setText(R.id.tv_status, (item.getEPayStatus() == 0) ? "未赔付" : "已赔付")
                .setText(R.id.tv_site, item.getFBSite())
                .setText(R.id.tv_date, DateUtil.dateRemoveHMS(item.getEDate()))
                .addOnClickListener(R.id.bt_exception)
                .addOnClickListener(R.id.bt_check)
                .setGone(R.id.bt_exception, true)
                .setText(R.id.bt_exception, item.getDStatus().equals("已处理") ? "已处理" : "异常处理")
                .setBackgroundRes(R.id.bt_exception, item.getDStatus().equals("已处理") ? R.drawable.shape_radius_gray : R.drawable.shape_radius_side_two);
    }
}

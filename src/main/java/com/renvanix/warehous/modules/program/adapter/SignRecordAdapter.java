/*
 * Binds each SignEntity to a row of the sign record list, with the row layout chosen by the
 * caller. Besides route, goods and contact text, it shows two collection labels for freight and
 * goods payment. It asks BillAuxiliary whether the pay button appears and picks which freight
 * figure the total line shows. Clicks on the row and on tv_cancel are registered for the host's
 * child-click listener.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;
import com.renvanix.warehous.utils.StringUtils;

import java.util.List;

/**
 * 签收记录Adapter
 */
public class SignRecordAdapter extends BaseQuickAdapter<SignEntity, BaseViewHolder> {

    /**
     * Used for the ContextCompat colour lookups; the freight text further down is formatted with
     * the library's own mContext.
     */
    Context context;

    public SignRecordAdapter(Context context, int layoutResId, List<SignEntity> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignEntity item) {
        StringBuilder stringBuilder=new StringBuilder(item.getFName())
                .append("," + item.getQty() + "件")
                .append(item.getWeight() != 0 ? "," + item.getWeight() + "公斤" : "")
                .append(item.getVolume() != 0 ? "," + item.getVolume() + "立方" : "");

        // Each collection label reads 已收 in orange when its status is 1 and 未收 in green for any
        // other value. It is shown only when the matching amount is above zero, so a row with FCod
        // 0 has no goods-payment label.
        helper.setText(R.id.tv_ftid,"运单号 "+item.getFTID())
                .setText(R.id.tv_site,item.getBst())
                .setText(R.id.tv_end_site,item.getLEndSite()+"|"+item.getEst())
                .setText(R.id.tv_info,stringBuilder)
                .setText(R.id.tv_tfinfo,item.getCsige()+" "+ StringUtils.getContactSynthesis(item.getCsigTel(), item.getCsigPhone()))
                .setText(R.id.tv_payment,item.getPayment())
                .setText(R.id.tv_date, item.getZTDate())
                .setGone(R.id.tv_pay, BillAuxiliary.getSignPayStatus(item))//支付按钮的显示状态
                .setText(R.id.tv_fcarry_pay,item.getZFFCarryStatus()==1?"提付已收":"提付未收")//提付运费的收款状态
                .setTextColor(R.id.tv_fcarry_pay,item.getZFFCarryStatus()==1? ContextCompat.getColor(context,R.color.orange_dark): ContextCompat.getColor(context,R.color.green_tint))
                .setText(R.id.tv_fcod_pay,item.getZFFCodStatus()==1?"货款已收":"货款未收")//提付货款的收款状态
                .setTextColor(R.id.tv_fcod_pay,item.getZFFCodStatus()==1? ContextCompat.getColor(context,R.color.orange_dark): ContextCompat.getColor(context,R.color.green_tint))
                .setGone(R.id.tv_fcarry_pay,item.getFCarry()>0)//提付运费的标签
                .setGone(R.id.tv_fcod_pay,item.getFCod()>0)//提付货款的标签
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.tv_cancel);
        // Example: FCarry 50 and FCarrySS 45 differ, so the total shows 45 formatted for the
        // payment type and tv_pay_movement appears. When they are equal, FTotal is shown and the
        // marker is hidden again, because the row view may be recycled.
        if(item.getFCarry()!=item.getFCarrySS()){
            //运费有变动时显示实收运费
            helper.setText(R.id.tv_total, BillAuxiliary.getShowFreight(mContext,item.getPayment(),item.getFCarrySS()+""));
            helper.setGone(R.id.tv_pay_movement,true);
        }else{
            helper.setText(R.id.tv_total, BillAuxiliary.getShowFreight(mContext,item.getPayment(),item.getFTotal()+""));
            helper.setGone(R.id.tv_pay_movement,false);
        }
    }
}

/*
 * Drives an editable list of voucher entries, each with amount, subject and remark CustomInputView
 * fields. The add and delete buttons and the subject and remark icon taps go to the adapter's
 * item-child click listener. Text edits in the amount and remark fields go to the
 * textChangeAfterListener. Every callback reads getAdapterPosition at event time, so it reports
 * the row's current index even after rows are inserted or removed.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.FinancialVoucherEntryEntity;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.widget.CustomInputView;

import java.util.List;

/**
 * 功能：费用录入适配器
 */
public class FinancialVoucherAdapter extends BaseQuickAdapter<FinancialVoucherEntryEntity, BaseViewHolder> {

    /**
     * Receives amount and remark edits; setTextChangeAfterListener must set it before the user
     * types in either field.
     */
    textChangeAfterListener listener;

    public FinancialVoucherAdapter(List<FinancialVoucherEntryEntity> data) {
        super(R.layout.adapter_financial_voucher, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, FinancialVoucherEntryEntity financialVoucherInfo) {
        // The add button shows only on the last row and the delete icon on every row except the
        // first; with three rows, row 0 has neither, row 1 has delete only, and row 2 has both.
        baseViewHolder.setGone(R.id.ll_add, getData().size() - 1 == baseViewHolder.getAdapterPosition())
                .setGone(R.id.iv_delete, baseViewHolder.getAdapterPosition() != 0)
                .addOnClickListener(R.id.ll_add)
                .addOnClickListener(R.id.iv_delete);
        CustomInputView civ_expense_amount = baseViewHolder.getView(R.id.civ_expense_amount);
        CustomInputView civ_subject = baseViewHolder.getView(R.id.civ_subject);
        CustomInputView civ_abstract = baseViewHolder.getView(R.id.civ_abstract);
        // The amount field takes decimal number input.
        civ_expense_amount.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        // The subject field has no text listener here; its tap is passed on as a child click
        // carrying the civ_subject view and the current position.
        civ_subject.setOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(FinancialVoucherAdapter.this, baseViewHolder.getView(R.id.civ_subject), baseViewHolder.getAdapterPosition());
                }
            }
        }, "");

        civ_abstract.setOnIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(FinancialVoucherAdapter.this, baseViewHolder.getView(R.id.civ_abstract), baseViewHolder.getAdapterPosition());
                }

            }
        }, "");

        // Null or empty entity values are shown as empty text.
        civ_expense_amount.setEditText(TextUtils.isEmpty(financialVoucherInfo.getFVMoney()) ? "" : financialVoucherInfo.getFVMoney());
        civ_subject.setEditText(TextUtils.isEmpty(financialVoucherInfo.getFVKname()) ? "" : financialVoucherInfo.getFVKname());
        civ_abstract.setEditText(!TextUtils.isEmpty(financialVoucherInfo.getFVRemark()) ? financialVoucherInfo.getFVRemark() : "");
        // Each callback passes its own field view, so one listener serves both the amount and the
        // remark edits.
        civ_expense_amount.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String s) {
                listener.textChange(civ_expense_amount, s, FinancialVoucherAdapter.this, baseViewHolder.getAdapterPosition());
            }
        });
        civ_abstract.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String s) {
                listener.textChange(civ_abstract, s, FinancialVoucherAdapter.this, baseViewHolder.getAdapterPosition());
            }
        });
    }


    public interface textChangeAfterListener {
        void textChange(View view, String text, BaseQuickAdapter adapter, int position);
    }

    public void setTextChangeAfterListener(textChangeAfterListener mListener) {
        this.listener = mListener;
    }
}

/*
 * Screen for miscellaneous settings: a signature switch, a page count, a daily page count and a
 * watermark switch. setUpData reads the first three from the "s_p_other" store, with defaults
 * false, 1000 and 200. It reads the watermark flag from PictureSelectorManager and shows all four
 * values in the views that the companion binding class assigns. Toggling a switch writes its new
 * state straight back. The two count rows open a numeric dialog and save only after the user
 * confirms a value no larger than 1000.
 */
package com.renvanix.warehous.modules.program.modules.person.other;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Switch;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.smart.picture.selector.PictureSelectorManager;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.utils.UIUtils;

/**
 * 设置其他参数
 */
public class SetOtherActivity extends BaseActivity {
    /**
     * These views are assigned and cleared by SetOtherActivity_ViewBinding, not by this class.
     */
    Switch sSignature;
    TextView tvPageNum;
    TextView tvDayPageNum;
    Switch s_watermark;
    StoreAuxiliary storeAuxiliary;
    /**
     * Cached copies of the stored counts, so each dialog can prefill the current value and the
     * labels can be refreshed without reading the store again.
     */
    int pageNum;
    int pageDayNum;

    @Override
    public int getLayout() {
        return R.layout.activity_set_other;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Every value on this screen except the watermark flag lives in this "s_p_other" store;
        // the watermark flag is kept by PictureSelectorManager.
        storeAuxiliary = new StoreAuxiliary(context, "s_p_other");
        boolean isSign = storeAuxiliary.getBoolean(StoreConstants.KEY_SIGNATURE, false);
        // If the binding's change listeners are already attached and this changes the switch
        // state, switchBillAuto runs and rewrites the value just read.
        sSignature.setChecked(isSign);
        pageNum = storeAuxiliary.getInt(StoreConstants.KEY_PAGE_NUM, 1000);
        pageDayNum = storeAuxiliary.getInt(StoreConstants.KEY_DAY_PAGE_NUM, 200);
        tvPageNum.setText(pageNum + "");
        tvDayPageNum.setText(pageDayNum + "");
        boolean isOpenWaterMark = PictureSelectorManager.getInstance().isOpenWaterMark(context);
        s_watermark.setChecked(isOpenWaterMark);
    }

    @Override
    protected void setUpModel() {

    }

    /**
     * Called by the binding on each signature switch change; the value is stored at once, with no
     * confirm step.
     */
    public void switchBillAuto(boolean isCheck) {
        storeAuxiliary.saveBoolean(StoreConstants.KEY_SIGNATURE, isCheck);
    }

    public void onPageClick() {

        // The dialog prefills the current pageNum and accepts one to four digits, so the entered
        // number ranges from 0 to 9999 before the check in onPositive.
        new MaterialDialog.Builder(context)
                .title("编辑页数")
                .positiveText(R.string.ok)
                .negativeText(R.string.cancle)
                .positiveColorRes(R.color.black_level_one)
                .negativeColorRes(R.color.black_level_one)
                .widgetColorRes(R.color.black_level_one)
                .input("请输入分页数量", pageNum + "",
                        new MaterialDialog.InputCallback() {
                            // The per-keystroke callback does nothing; the entered text is read
                            // only when the positive button is pressed.
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {

                            }
                        })
                .inputType(InputType.TYPE_CLASS_NUMBER)
                //限制字数显示
                .inputRangeRes(1, 4, R.color.black_level_one)
                .inputRange(1, 4)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Parses the raw text from the edit field rather than the callback's
                        // value; for example "0042" becomes 42.
                        int value = Integer.parseInt(dialog.getInputEditText().getText().toString());
                        // Values from 1001 to 9999 fit the four-digit limit but are rejected here,
                        // leaving pageNum, the label and the store unchanged; 1000 itself is
                        // accepted.
                        if (value > 1000) {
                            UIUtils.showMsg(SetOtherActivity.this, "请输入1000以内的数值！");
                            return;
                        }
                        // Field, label and store are updated together, so the next dialog opens
                        // with the saved value.
                        pageNum = value;
                        tvPageNum.setText(pageNum + "");
                        storeAuxiliary.saveInt(StoreConstants.KEY_PAGE_NUM, pageNum);
                        UIUtils.showMsg(SetOtherActivity.this, "保存成功！");
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Same flow as onPageClick, but for the daily count: it prefills pageDayNum, applies the same
     * 1000 limit and saves under KEY_DAY_PAGE_NUM.
     */
    public void onPageDayClick() {
        new MaterialDialog.Builder(context)
                .title("编辑页数")
                .positiveText(R.string.ok)
                .negativeText(R.string.cancle)
                .positiveColorRes(R.color.black_level_one)
                .negativeColorRes(R.color.black_level_one)
                .widgetColorRes(R.color.black_level_one)
                .input("请输入分页数量", pageDayNum + "",
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                            }
                        })
                .inputType(InputType.TYPE_CLASS_NUMBER)
                //限制字数显示
                .inputRangeRes(1, 4, R.color.black_level_one)
                .inputRange(1, 4)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        int value = Integer.parseInt(dialog.getInputEditText().getText().toString());
                        if (value > 1000) {
                            UIUtils.showMsg(SetOtherActivity.this, "请输入1000以内的数值！");
                            return;
                        }
                        pageDayNum = value;
                        tvDayPageNum.setText(pageDayNum + "");
                        storeAuxiliary.saveInt(StoreConstants.KEY_DAY_PAGE_NUM, pageDayNum);
                        UIUtils.showMsg(SetOtherActivity.this, "保存成功！");
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * Unlike the other settings, the watermark state is handed to PictureSelectorManager to keep.
     */
    public void switchWaterMark(boolean isCheck) {
        PictureSelectorManager.getInstance().setOpenWaterMark(context, isCheck);
    }
}

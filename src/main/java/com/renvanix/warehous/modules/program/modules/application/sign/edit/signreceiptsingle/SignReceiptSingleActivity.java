/*
 * Screen that confirms signing of one receipt. It fills the signer name and phone from the
 * injected entity and shows the total of the freight and collection amounts still open. On
 * confirm, pending photos are uploaded first, and the sign request is posted only after an upload
 * succeeds or when nothing is left to upload. The presenter's result then either sends an SMS
 * notice and closes with result 1, or passes the error to the base class. The entity must be
 * injected before setUpView, because that method dereferences it directly.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signreceiptsingle;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.selnorel.smart.sdk.modules.sms.SmsApplication;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.util.SmsUtil;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;

public class SignReceiptSingleActivity extends BaseUpLoadActivity<SignReceiptSinglePresenter> implements SignReceiptSingleConract.View {

    @BindView(R.id.civ_name)
    CustomInputView civName;
    @BindView(R.id.civ_carno)
    CustomInputView civCarno;
    @BindView(R.id.civ_phone)
    CustomInputView civPhone;
    @BindView(R.id.civ_remake)
    CustomInputView civRemake;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    @Autowired(name = "entity")
    SignEntity entity;
    /**
     * Set by the view binding to the R.string.success text and shown after a successful submit.
     */
    String msg;

    private boolean isPayTypeSK;
    private boolean isPayTypeHKHS;
    /**
     * The carry amounts come from ConvertUtils.doubleDecial, and processFCarryModel rebuilds
     * carryTotalValue from zero on each call.
     */
    private double carryTotalValue = 0.00;
    private double carryFCodValue = 0.00;
    private double carryBasicValue = 0.00;
    private double carryOldBasicValue = 0.00;

    @Override
    public int getLayout() {
        return R.layout.activity_sign_receipt;
    }

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (null == presenter) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        civName.setEditText(entity.getCsige());
        civPhone.setEditText(entity.getCsigPhone());
        civPhone.setEditType(InputType.TYPE_CLASS_PHONE);
        carryBasicValue = TextUtils.isEmpty(String.valueOf(entity.getFCarry())) ? 0 : ConvertUtils.doubleDecial(entity.getFCarry());

        carryOldBasicValue = TextUtils.isEmpty(String.valueOf(entity.getFCarry())) ? 0 : ConvertUtils.doubleDecial(entity.getFCarry());

        // Operator precedence adds the edit money only in the non-empty branch, so COD 100.5 with
        // edit money 20 gives 120.5.
        carryFCodValue = TextUtils.isEmpty(String.valueOf(entity.getFCod())) ? 0 : ConvertUtils.doubleDecial(entity.getFCod()) + entity.getEditMoney();
    }

    @Override
    public void setUpData(Bundle args) {
        initOSS();
        processFCarryModel();
    }

    /**
     * Sums the freight and the collection amounts that are still open and shows the total.
     */
    private void processFCarryModel() {
        this.carryTotalValue = 0.00;
        // A status of 0 means the amount is still open. For example, open freight 50 plus COD
        // 120.5 with a nonzero HK status gives 50. A flag keeps its earlier value, false by
        // default, when its status isn't 0.
        if (entity.getFCaStatus() == 0) {
            this.carryTotalValue += this.carryBasicValue;
            this.isPayTypeSK = this.carryBasicValue > 0;
        }

        if (entity.getHKStatus() == 0) {
            this.carryTotalValue += this.carryFCodValue;
            this.isPayTypeHKHS = this.carryFCodValue > 0;
        }
        tvTotal.setText(String.valueOf("¥" + ConvertUtils.doubleDecial(this.carryTotalValue)));
    }

    @OnClick(R.id.bt_ok)
    void onSubmitData() {
        // Only an exactly empty name blocks submission.
        if (civName.getEditText().equals("")) {
            UIUtils.showMsg(this, "请输入签收人！");
            return;
        }
        setFtid(entity.getFTID());
        setOssFileFolder("回单签收");
        // While photos remain at uploadPosition, the next one is uploaded, and submitSignReceipt
        // then runs from uploadSuccessful rather than here.
        if (uploadPosition < uploadData.size()) {
            generatePhotoBytes(uploadPosition);
        } else {
            submitSignReceipt();
        }
    }

    private void submitSignReceipt() {
        presenter.pushHDSignSingle(entity.getFTID(), civName.getEditText(), civRemake.getEditText());
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        uploadPosition = 0;
        // The SMS notice is keyed by FTID and uses the receipt-sign message type. It is sent
        // before the success text is shown and before the activity finishes with result code 1.
        SmsUtil.sendMessage(context, entity.getFTID(), SmsApplication.MSG_TYPE_RETURNSIGN);
        UIUtils.showMsg(this, msg);
        setResult(1);
        finish();
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
    }

    @Override
    public void uploadSuccessful() {
        submitSignReceipt();
    }

    @Override
    public void uploadFail() {
        // The request is not posted after a failed upload. Because uploadPosition is not reset,
        // tapping again resumes from the same photo.
        UIUtils.showMsg(this, "上传失败！");
    }
}

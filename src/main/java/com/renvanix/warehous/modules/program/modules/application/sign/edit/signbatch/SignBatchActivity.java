/*
 * Signs a batch of selected waybills in one pass. The list arrives by sticky EventBus post;
 * setUpData shows freight and cod totals, and onSubmitData, after a confirm dialog, stamps signer
 * details on each entity and sends the first waybill to the presenter. signPosition is the cursor
 * shared by the push methods and the submitSuccess and submitFail callbacks. Each callback
 * advances it and sends the next waybill, so requests go out one at a time. signType picks the
 * push method and the SMS type. At the end finishBatch exits, or starts payment when the pay
 * toggle is on and the amount is positive.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signbatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.sdk.entity.SDKPayEntity;
import com.selnorel.smart.sdk.modules.pay.manager.PayManager;
import com.selnorel.smart.sdk.modules.sms.SmsApplication;
import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.util.SmsUtil;
import com.renvanix.warehous.utils.ChineseUtil;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignBatchActivity extends BaseActivity<SignBatchPresenter> implements SignBatchContract.View {

    // injected by SignBatchActivity$$ARouter$$Autowired from the "signType" extra
    String signType;

    TextView tv_total;

    TextView tv_carry;

    TextView tv_fcod;

    TextView tv_pay_check;

    ImageView iv_pay_check;

    CustomInputView civName;

    CustomInputView civCarno;

    CustomInputView civPhone;

    CustomInputView civRemake;

    Button btOk;

    /**
     * Whether payment is requested after the batch. It is seeded from PayManager's openDefaultPay
     * in setUpData, flipped by clickCheckPay and read only in finishBatch.
     */
    boolean isPayCheck;
    /**
     * Index into selectData of the waybill whose request is in flight. It is set to 0 before the
     * first push, advanced by both callbacks and reset in finishBatch.
     */
    private int signPosition;
    /**
     * Becomes true when any waybill in the current batch signs successfully. submitFail checks it
     * to decide whether reaching the end of the list still finishes the batch.
     */
    private boolean hasSigned;

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        civPhone.setEditType(3);
        // This subscriber is sticky, so a list posted before this screen opened is delivered to
        // getSelectData when it registers: once the views it fills are bound.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        PayManager.getInstance().initData(context);
        isPayCheck = PayManager.getInstance().openDefaultPay;
        setPayCheck(isPayCheck);
        // A waybill's freight counts only when its SkStatus is 1, and its cod only when its
        // HkhsStatus is 1. For example, waybills (Sk 1, Hkhs 0, FCarry 10, FCod 50) and (Sk 1,
        // Hkhs 1, FCarry 5, FCod 20) give carry 15, fcod 20 and total 35. Status values other than
        // 0 and 1 match no branch and add nothing.
        double carry = 0.0, fcod = 0.0;
        for (SignEntity signEntity : selectData) {
            //运费和货款都没收，啥也不用加
            if (signEntity.getSkStatus() == 0 && signEntity.getHkhsStatus() == 0) continue;
            if (signEntity.getSkStatus() == 1 && signEntity.getHkhsStatus() == 1) {
                carry += signEntity.getFCarry();
                fcod += signEntity.getFCod();
                continue;
            }
            if (signEntity.getSkStatus() == 1 && signEntity.getHkhsStatus() == 0) {
                carry += signEntity.getFCarry();
                continue;
            }
            if (signEntity.getSkStatus() == 0 && signEntity.getHkhsStatus() == 1) {
                fcod += signEntity.getFCod();
                continue;
            }
        }
        tv_total.setText("¥ " + ConvertUtils.doubleDecial(carry + fcod));
        tv_carry.setText("¥ " + ConvertUtils.doubleDecial(carry));
        tv_fcod.setText("¥ " + ConvertUtils.doubleDecial(fcod));
    }


    void onSubmitData() {
        // Checks run in the order name, phone, then selection size. The first one that fails shows
        // its message and returns before any dialog is built.
        if (civName.getEditText().equals("")) {
            UIUtils.showMsg(this, "请输入签收人！");
            return;
        }
        if (civPhone.getEditText().equals("")) {
            UIUtils.showMsg(this, "请输入签收人电话！");
            return;
        }

        if (selectData.size() == 0) {
            UIUtils.showMsg(this, "还未选择需要签收的运单！");
            return;
        }
        new MaterialDialog.Builder(this)
                .title(R.string.ship_title)
                .content(R.string.tips_is_sign)
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .contentColorRes(R.color.black_level_one)
                .negativeText(R.string.cancle)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Cleared first so the list holds only this confirmation's FTIDs, not
                        // those of an earlier attempt.
                        selectFtid.clear();
                        // fromIterable without a scheduler emits synchronously on subscribe, so
                        // every entity carries the signer name, card number and remark before the
                        // first push below reads them.
                        Observable.fromIterable(selectData).subscribe(new Consumer<SignEntity>() {
                            @Override
                            public void accept(SignEntity signEntity) throws Exception {
                                signEntity.setZTMan(civName.getEditText());
                                signEntity.setZTCardNo(civCarno.getEditText());
                                signEntity.setZTRemark(civRemake.getEditText());
                                selectFtid.add(signEntity.getFTID());
                            }
                        });
                        showSubmitLoading();
                        // The cursor and flag are reset on each confirmation, so a repeated submit
                        // starts again at the first waybill. Only that first waybill is sent here;
                        // the rest are chained from submitSuccess and submitFail.
                        signPosition = 0;
                        hasSigned = false;
                        switch (signType) {
                            case "自提签收":
                                pushZTData(signPosition);
                                break;
                            case "送货签收":
                                pushSHData(signPosition);
                                break;
                            case "直送签收":
                                pushZSData(signPosition);
                                break;
                            case "回单签收":
                                pushHDData(signPosition);
                                break;
                        }
                    }
                })
                .show();
    }


    void clickCheckPay() {
        isPayCheck = !isPayCheck;
        setPayCheck(isPayCheck);
    }

    /**
     * The parameter shadows the field. This only repaints the label color and the check icon, and
     * callers set the field themselves.
     */
    void setPayCheck(boolean isPayCheck) {
        tv_pay_check.setTextColor(ContextCompat.getColor(context, isPayCheck ? R.color.orange_dark : R.color.text_gray1));
        iv_pay_check.setImageResource(isPayCheck ? R.drawable.vector_drawable_hook_check : R.drawable.vector_drawable_hook_uncheck);
    }

    /**
     * Holds the list object posted to getSelectData, not a copy, so the setSignSuccess marks made
     * in submitSuccess land on the poster's entities.
     */
    private List<SignEntity> selectData = new ArrayList<>();
    private List<String> selectFtid = new ArrayList<>();

    /**
     * Builds the self-pickup request for the waybill at position. ZTMan and ZTCardNo come from the
     * entity, stamped in onSubmitData, while the remark is read from its input and ZTManZJM is
     * derived from the name input. User name and site come from the logged-in user, and the
     * remaining flags are fixed strings.
     */
    private void pushZTData(int position) {
        SignEntity mSignEntity = selectData.get(position);
        // Set to 1 when the edited freight differs from the old one. For example, OldFCarray 25
        // and FCarry 30 give IsChangeFCarry 1, with ChangeFCarry carrying 30; equal values give 0.
        int IsChangeFCarry = mSignEntity.getOldFCarray() == mSignEntity.getFCarry() ? 0 : 1;
        Map<String, String> params = new HashMap<>();
        params.put("FTID", mSignEntity.getFTID());
        params.put("ZTMan", mSignEntity.getZTMan());
        params.put("ZTCardNo", mSignEntity.getZTCardNo());
        params.put("DLCardNo", "");
        params.put("ZTRemark", civRemake.getEditText());
        params.put("ZTAddMan", UserHelpers.getInstance().getUser().getUserName());
        params.put("ZTAddSite", UserHelpers.getInstance().getUser().getLogSite());
        params.put("IsSK", String.valueOf(mSignEntity.getSkStatus()));
        params.put("IsChangeFCarry", String.valueOf(IsChangeFCarry));
        params.put("ChangeFCarry", String.valueOf(mSignEntity.getFCarry()));
        params.put("IsSignBack", "0");
        params.put("IsHKHS", String.valueOf(mSignEntity.getHkhsStatus()));
        params.put("HKBG", "0");
        params.put("IsOnlinePay", "0");
        params.put("ZTManZJM", ChineseUtil.toFirstCapital(civName.getEditText()));
        params.put("TiHuoFei", "0");
        presenter.pushZTBatchParmas(params);
    }

    /**
     * Builds the delivery-sign request. Unlike pushZTData, it reads the signer name, card number
     * and phone straight from the input views and puts the phone in QSTel. It sends SSDev in place
     * of DLCardNo and TiHuoFei.
     */
    private void pushSHData(int position) {
        SignEntity mSignEntity = selectData.get(position);
        int IsChangeFCarry = mSignEntity.getOldFCarray() == mSignEntity.getFCarry() ? 0 : 1;
        Map<String, String> params = new HashMap<>();
        params.put("FTID", mSignEntity.getFTID());
        params.put("QSMan", civName.getEditText());
        params.put("QSCardNo", civCarno.getEditText());
        params.put("QSTel", civPhone.getEditText());
        params.put("QSRemark", civRemake.getEditText());
        params.put("ZTAddMan", UserHelpers.getInstance().getUser().getUserName());
        params.put("ZTAddSite", UserHelpers.getInstance().getUser().getLogSite());
        params.put("IsSK", String.valueOf(mSignEntity.getSkStatus()));
        params.put("IsChangeFCarry", String.valueOf(IsChangeFCarry));
        params.put("ChangeFCarry", String.valueOf(mSignEntity.getFCarry()));
        params.put("IsSignBack", "0");
        params.put("IsHKHS", String.valueOf(mSignEntity.getHkhsStatus()));
        params.put("HKBG", "0");
        params.put("IsOnlinePay", "0");
        params.put("ZTManZJM", ChineseUtil.toFirstCapital(civName.getEditText()));
        params.put("SSDev", "0");
        presenter.pushSHBatchParmas(params);
    }

    /**
     * Return-receipt signing sends only the waybill's FTID, with the signer name and remark from
     * the inputs.
     */
    private void pushHDData(int position) {
        String FTID = selectData.get(position).getFTID();
        String ZTMan = civName.getEditText();
        String ZTRemark = civRemake.getEditText();
        presenter.pushHDBatchParmas(FTID, ZTMan, ZTRemark);
    }

    /**
     * Direct-delivery signing passes FTID, name, card number, remark and phone positionally. All
     * values except FTID are read from the inputs.
     */
    private void pushZSData(int position) {
        String FTID = selectData.get(position).getFTID();
        String ZTMan = civName.getEditText();
        String ZTCardNo = civCarno.getEditText();
        String ZTRemark = civRemake.getEditText();
        String CSigPhone = civPhone.getEditText();
        presenter.pushZSBatchParmas(FTID, ZTMan, ZTCardNo, ZTRemark, CSigPhone);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getSelectData(List<SignEntity> selectData) {
        this.selectData = selectData;
        civName.setEditText(selectData.get(0).getCsige());
        civPhone.setEditText(selectData.get(0).getCsigPhone());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in setUpView. It keeps the bus from holding this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sign_batch;
    }

    /**
     * Sends one SMS for a waybill that just signed, choosing the SmsApplication message type from
     * signType. An unmatched signType sends nothing.
     */
    void sendMessage(SignEntity mSignEntity) {
        switch (signType) {
            case "自提签收":
                SmsUtil.sendMessage(context, mSignEntity.getFTID(), SmsApplication.MSG_TYPE_SELFSIGN);
                break;
            case "送货签收":
                SmsUtil.sendMessage(context, mSignEntity.getFTID(), SmsApplication.MSG_TYPE_SENDSIGN);
                break;
            case "直送签收":
                SmsUtil.sendMessage(context, mSignEntity.getFTID(), SmsApplication.MSG_TYPE_LINESIGN);
                break;
            case "回单签收":
                SmsUtil.sendMessage(context, mSignEntity.getFTID(), SmsApplication.MSG_TYPE_RETURNSIGN);
                break;
        }
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        // The bound check keeps a callback that arrives after the cursor has passed the end from
        // indexing past the list.
        if (signPosition < selectData.size()) {
            selectData.get(signPosition).setSignSuccess(true);
            sendMessage(selectData.get(signPosition));
            hasSigned = true;
        }
        ++signPosition;
        if (signPosition < selectData.size()) {
            if (signType.equals("自提签收"))
                pushZTData(signPosition);
            if (signType.equals("送货签收"))
                pushSHData(signPosition);
            if (signType.equals("回单签收"))
                pushHDData(signPosition);
            if (signType.equals("直送签收"))
                pushZSData(signPosition);
        } else {
            UIUtils.showMsg(context, getResources().getString(R.string.success));
            finishBatch();
        }
    }

    /**
     * Without the pay toggle the screen just exits. With it, the whole list goes to the presenter
     * whatever each waybill's signSuccess, and only a positive amount opens the payment screen.
     */
    private void finishBatch() {
        signPosition = 0;
        if (!isPayCheck) {
            exit();
            return;
        }
        SDKPayEntity sdkPayEntity = presenter.getSDKPayEntity(selectData);
        if (sdkPayEntity.getAmount() > 0) {
            Intent intent = PayManager.getInstance().pushData(this, sdkPayEntity);
            // Request code 1001 is the one onActivityResult waits for.
            startActivityForResult(intent, 1001);
        } else {
            exit();
        }
    }

    @Override
    public void submitFail(String failMsg) {
        super.submitFail(failMsg);
        UIUtils.showMsg(context, failMsg);
        // A failure also advances, so one rejected waybill does not stop the rest. Its signSuccess
        // stays unset. If the last waybill fails, the batch completes here when an earlier
        // waybill signed.
        ++signPosition;
        if (signPosition < selectData.size()) {
            if (signType.equals("自提签收"))
                pushZTData(signPosition);
            if (signType.equals("送货签收"))
                pushSHData(signPosition);
            if (signType.equals("回单签收"))
                pushHDData(signPosition);
            if (signType.equals("直送签收"))
                pushZSData(signPosition);
        } else if (hasSigned) {
            finishBatch();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // A missing result Intent counts as a failed payment. Both outcomes exit with
            // RESULT_OK, so the caller sees the same result either way.
            boolean isPay = data != null && data.getBooleanExtra("pay_result", false);
            UiUtils.showMsg(this, isPay ? "支付成功" : "支付失败");
            exit();
        }
    }

    void exit() {
        // RESULT_OK is set before finish so it reaches the activity that started this one.
        setResult(Activity.RESULT_OK);
        finish();
    }
}

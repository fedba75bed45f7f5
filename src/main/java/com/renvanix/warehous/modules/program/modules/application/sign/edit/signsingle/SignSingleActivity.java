/*
 * Screen for signing off one sign record (entity) in the mode given by signType. It shows the
 * consignee, lets the user edit the freight in etTf, toggle freight collection, goods-payment
 * collection, online payment and sign-back, then submits through the presenter. onPushSignData
 * validates and confirms, any pending photos upload first, and then submitType builds the request
 * for the mode. On submitSuccess the flow opens online payment (request 1001) or goes to
 * gotoSignAture, which may open the signature screen (request 101) and then print or exit. The
 * carry* amounts, skStatus, hkhsStatus and isPayCheck are shared state kept in step by
 * processFCarryModel and the check handlers.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signsingle;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.local.constant.PrinterType;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.printer.modules.main.printer.classic.PrinterClassicManager;
import com.selnorel.smart.sdk.entity.SDKPayEntity;
import com.selnorel.smart.sdk.modules.pay.manager.PayManager;
import com.selnorel.smart.sdk.modules.sms.SmsApplication;
import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.PrinterAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.util.SmsUtil;
import com.renvanix.warehous.utils.ChineseUtil;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class SignSingleActivity extends BaseUpLoadActivity<SignSinglePresenter> implements SignSingleContract.View {

    /**
     * Read in setUpView, initData and every submit path, so it must be set before setUpView runs.
     */
    @Autowired
    SignEntity entity;

    /**
     * Chooses the visible fields in initData, the request built in submitType, the SMS type in
     * sendMessage and the folder passed to the signature screen.
     */
    @Autowired
    String signType;

    @Autowired(name = "param_arg3")
    String transferType;

    /**
     * Passed to setOssFolder by submitSignSelf, and not assigned anywhere in this class.
     */
    String singeSign;
    String deliveSign;
    String receiveSign;


    @BindView(R.id.civ_name)
    CustomInputView civName;
    @BindView(R.id.civ_phone)
    CustomInputView civPhone;
    @BindView(R.id.civ_ssdev)
    CustomInputView civSsdev;
    @BindView(R.id.civ_carno)
    CustomInputView civCarno;
    @BindView(R.id.civ_remake)
    CustomInputView civRemake;

    @BindView(R.id.iv_fcarry_check)
    ImageView ivFcarryCheck;
    @BindView(R.id.tv_fcarry_type)
    TextView tvFcarryType;
    @BindView(R.id.iv_loan_check)
    ImageView ivLoanCheck;
    @BindView(R.id.tv_loan_type)
    TextView tvLoanType;
    @BindView(R.id.iv_pay_check)
    ImageView iv_pay_check;
    @BindView(R.id.tv_pay_check)
    TextView tv_pay_check;


    @BindView(R.id.tv_tf)
    EditText etTf;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.bt_sign_and_print)
    Button btSignAndPrint;

    Drawable check;
    Drawable uncheck;

    /**
     * Sum of the freight and goods-payment amounts whose status on entity is still 0, recomputed
     * by processFCarryModel and shown in tvTotal.
     */
    private double carryTotalValue = 0.00;
    /**
     * Goods payment from entity.getFCod() plus entity.getEditMoney(), fixed after initData.
     */
    private double carryFCodValue = 0.00;
    /**
     * Current freight, updated from etTf as the user types.
     */
    private double carryBasicValue = 0.00;
    /**
     * Freight as loaded; comparing it with carryBasicValue tells whether the freight was edited.
     */
    private double carryOldBasicValue = 0.00;

    private int skStatus;//是否提付收款
    private int hkhsStatus;//是否提收货款
    private Permissions permissions;
    private StoreAuxiliary storeAuxiliary;
    private StoreAuxiliary storeAuxiliaryApp;

    /**
     * Toggled by the back_ll row and sent as IsSignBack "1" or "0".
     */
    boolean isBcakCheck = false;


    @Override
    public int getLayout() {
        return R.layout.activity_sign_single;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the back key through onExit so the result code 1 is set before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // With no injected presenter the view is not attached, and later presenter calls would
        // fail.
        if (null == presenter) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onExit();
            }
        });
        // Joins the two consignee numbers with "/": "A" and "B" give "A/B", and only "B" gives
        // "B".
        StringBuilder consign = new StringBuilder();
        if (!entity.getCsigPhone().isEmpty()) {
            consign.append(entity.getCsigPhone());
        }
        if (!entity.getCsigTel().isEmpty()) {
            if (consign.length() == 0) {
                consign.append(entity.getCsigTel());
            } else {
                consign.append("/" + entity.getCsigTel());
            }
        }
        civName.setEditText(entity.getCsige());
        civPhone.setEditText(consign.toString());
        civPhone.setEditType(3);

        // The freight box is editable only when payment is "提付" and the system setting
        // getUpdateSHQSFCarry is 1; otherwise it is shown on a plain white background and cannot
        // take focus.
        boolean enable = "提付".equals(entity.getPayment()) && UserHelpers.getInstance().getSystem().getUpdateSHQSFCarry() == 1;
        etTf.setBackgroundResource(enable ? R.drawable.bg_select_area : R.color.white);
        etTf.setFocusable(enable);
    }

    @Override
    public void setUpData(Bundle savedInstanceState) {
        permissions = new Permissions(this);
        // Two separate stores: "s_p_other" holds KEY_SIGNATURE for gotoSignAture, and "s_p_app"
        // holds KEY_SIGNSINGLE, which makes ID card and phone required.
        storeAuxiliary = new StoreAuxiliary(context, "s_p_other");
        storeAuxiliaryApp = new StoreAuxiliary(context, "s_p_app");
        initData();
    }

    private void initData() {
        initOSS();

        // The SSDev input only appears for "送货签收", the only mode whose request (submitSignSend)
        // sends it.
        if (signType.equals("送货签收")) {
            civSsdev.setVisibility(View.VISIBLE);
        } else {
            civSsdev.setVisibility(View.GONE);
        }

        carryBasicValue = String.valueOf(entity.getFCarry()).isEmpty() ? 0.00 : ConvertUtils.doubleDecial(entity.getFCarry());
        carryOldBasicValue = String.valueOf(entity.getFCarry()).isEmpty() ? 0.00 : ConvertUtils.doubleDecial(entity.getFCarry());
        // When the amount is present, editMoney is added to the rounded FCod; a row with FCod 100
        // and editMoney 5 gives 105.
        carryFCodValue = String.valueOf(entity.getFCod()).isEmpty() ? 0.00 : ConvertUtils.doubleDecial(entity.getFCod()) + entity.getEditMoney();
        processFCarryModel();
        // Set before the watcher is added, so this first value does not trigger a recompute.
        etTf.setText(String.valueOf(ConvertUtils.doubleDecial(carryBasicValue)));

        etTf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied box is ignored, so carryBasicValue keeps its last value rather than
                // dropping to 0.
                if (editable.toString().isEmpty()) return;
                carryBasicValue = ConvertUtils.doubleDecial(ConvertUtils.string2Double(editable.toString()));
                processFCarryModel();
            }
        });

        // Collection boxes start checked only for a positive amount, with the matching permission
        // and the system default flag getIsDefaultQSSY equal to 1.
        if (carryBasicValue > 0 && permissions.hasPermission(5500201L) &&
                UserHelpers.getInstance().getSystem().getIsDefaultQSSY() == 1) {
            skStatus = 1;
            setComponentCheck(tvFcarryType, ivFcarryCheck, true);
        }
        if (carryFCodValue > 0 && permissions.hasPermission(5500202L) &&
                UserHelpers.getInstance().getSystem().getIsDefaultQSSY() == 1) {
            hkhsStatus = 1;
            setComponentCheck(tvLoanType, ivLoanCheck, true);
        }
        // Runs after the collection defaults, because its checks read skStatus and hkhsStatus.
        initPaySet();
    }

    /**
     * Only amounts whose entity status is 0 count: freight 30 and goods 100 with both statuses 0
     * give a total of 130, while a nonzero FCaStatus gives 100.
     */
    private void processFCarryModel() {
        carryTotalValue = 0.00;
        if (entity.getFCaStatus() == 0) {
            carryTotalValue += carryBasicValue;
        }
        if (entity.getHKStatus() == 0) {
            carryTotalValue += carryFCodValue;
        }
        tvTotal.setText(String.valueOf("¥" + ConvertUtils.doubleDecial(carryTotalValue)));
        tvCollection.setText("¥ " + String.valueOf(ConvertUtils.doubleDecial(carryFCodValue)));
        PrinterClassicManager.getInstance().onDestroy(context);
    }


    /**
     * 在线支付
     */
    boolean isPayCheck;

    /**
     * Online payment starts checked only if the pay manager's default is on and the pay setting is
     * open. It also needs a nonzero total and a checked collection box for every positive amount;
     * when checked, setFcSk turns those collection boxes on.
     */
    void initPaySet() {
        PayManager.getInstance().initData(context);
        if (PayManager.getInstance().openDefaultPay) {
            int openStatus = UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen();
            if (openStatus == 1) {
                boolean isPayCheck = true;
                if (carryTotalValue == 0) isPayCheck = false;
                if (carryBasicValue > 0 && skStatus == 0) isPayCheck = false;
                if (carryFCodValue > 0 && hkhsStatus == 0) isPayCheck = false;
                this.isPayCheck = isPayCheck;
                setComponentCheck(tv_pay_check, iv_pay_check, isPayCheck);
                setFcSk(isPayCheck);
            }
        }
    }

    /**
     * Does nothing when unchecked; it never clears a collection box.
     */
    public void setFcSk(boolean isCheck) {
        if (!isCheck) return;
        if (carryBasicValue > 0) {
            skStatus = 1;
            setComponentCheck(tvFcarryType, ivFcarryCheck, true);
        }
        if (carryFCodValue > 0) {
            hkhsStatus = 1;
            setComponentCheck(tvLoanType, ivLoanCheck, true);
        }
    }

    @OnClick(R.id.ll_pay_check)
    void clickPayCheck() {
        setPayCheck();
    }

    /**
     * Checking needs a nonzero total and a checked collection box for each positive amount.
     * Unchecking needs permission 550025. Any failed rule shows a message and leaves the state
     * unchanged.
     */
    void setPayCheck() {
        int openStatus = UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen();
        if (openStatus != 1) {
            UiUtils.showMsg(context, "未开通在线支付");
            return;
        }
        boolean isCheck;
        if (!isPayCheck) {
            if (carryTotalValue == 0) {
                UiUtils.showMsg(context, "实收金额必须大于0");
                return;
            }
            if (carryBasicValue > 0 && skStatus == 0) {
                UiUtils.showMsg(context, "请勾选提付收款");
                return;
            }
            if (carryFCodValue > 0 && hkhsStatus == 0) {
                UiUtils.showMsg(context, "请勾选货款收款");
                return;
            }
            isCheck = true;
        } else {
            if (!permissions.hasPermission(550025L)) {
                UiUtils.showMsg(context, "不允许取消在线支付");
                return;
            }
            isCheck = false;
        }
        isPayCheck = isCheck;
        setComponentCheck(tv_pay_check, iv_pay_check, isPayCheck);
    }

    @OnClick(R.id.back_ll)
    void clickbackLl() {
        isBcakCheck = !isBcakCheck;
        isBcak.setImageResource(isBcakCheck ? R.drawable.vector_drawable_hook_check : R.drawable.vector_drawable_hook_uncheck);
    }

    @OnClick(R.id.ll_fcarry_check)
    void clickFcarryCheck() {
        // When the system setting getIsMustQSFCarry is 1 the tap is ignored silently, so the box
        // keeps its current state.
        if (permissions.hasPermission(5500201L)) {
            int coShipper = UserHelpers.getInstance().getSystem().getIsMustQSFCarry();
            if (coShipper == 1) {
                return;
            }
            // Flips between 0 and 1.
            skStatus = (1 - skStatus);
            setComponentCheck(tvFcarryType, ivFcarryCheck, skStatus == 1);
            // Unchecking freight collection while freight is positive also unchecks online
            // payment, keeping the rule that payment needs every positive amount collected.
            if (carryBasicValue > 0 && skStatus == 0) {
                isPayCheck = false;
                setComponentCheck(tv_pay_check, iv_pay_check, isPayCheck);
            }
        } else {
            UiUtils.showMsg(context, "无提付收款权限");
        }
    }

    @OnClick(R.id.ll_loan_check)
    void clickFcodCheck() {
        if (permissions.hasPermission(5500202L)) {
            // Uses the same getIsMustQSFCarry lock as freight collection.
            int coShipper = UserHelpers.getInstance().getSystem().getIsMustQSFCarry();
            if (coShipper == 1) {
                return;
            }
            // Flips between 0 and 1; unchecking with a positive goods amount also clears online
            // payment below.
            hkhsStatus = (1 - hkhsStatus);
            setComponentCheck(tvLoanType, ivLoanCheck, hkhsStatus == 1);
            if (carryFCodValue > 0 && hkhsStatus == 0) {
                isPayCheck = false;
                setComponentCheck(tv_pay_check, iv_pay_check, isPayCheck);
            }
        } else {
            UiUtils.showMsg(context, "无货款收款权限");
        }
    }

    void setComponentCheck(TextView textView, ImageView imageView, boolean isCheck) {
        textView.setTextColor(ContextCompat.getColor(context, isCheck ? R.color.orange_dark : R.color.text_gray1));
        imageView.setImageResource(isCheck ? R.drawable.vector_drawable_hook_check : R.drawable.vector_drawable_hook_uncheck);
    }


    private boolean IsSignBack;

    /**
     * Plain sign without printing; onSignAndPrint shares the same path with the flag set to true.
     */
    @OnClick({R.id.bt_ok})
    void onSign() {
        isPrinterDeliery = false;
        onPushSignData();
    }

    private void onPushSignData() {
        // The signer name is always required. ID card and phone are required only when
        // KEY_SIGNSINGLE is on in the "s_p_app" store.
        if (civName.getEditText().isEmpty()) {
            UIUtils.showMsg(SignSingleActivity.this, getResources().getString(R.string.tips_sign_name));
            return;
        }
        if (storeAuxiliaryApp.getBoolean(StoreConstants.KEY_SIGNSINGLE, false)) {
            if (civCarno.getEditText().isEmpty()) {
                UIUtils.showMsg(SignSingleActivity.this, "请输入签收人证件");
                return;
            }
            if (civPhone.getEditText().isEmpty()) {
                UIUtils.showMsg(SignSingleActivity.this, "请输入签收人电话");
                return;
            }
        }

        // Lowering the freight is limited by the basic fee. For example, old 50 and new 30 give a
        // difference of -20, which is refused if FBasic is 15, since 15 < 20. Raising it has no
        // limit.
        if (carryOldBasicValue != carryBasicValue) {
            double delScore = carryBasicValue - carryOldBasicValue;//差额
            if (delScore < 0) {//适用于提付 票面基本<原基本
                if (entity.getFBasic() < Math.abs(delScore)) {
                    UIUtils.showMsg(this, "基本运费金额为" + entity.getFBasic() + ",提付运费更改差额不能大于基本运费");
                    return;
                }
            }
        }
        new MaterialDialog.Builder(SignSingleActivity.this)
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
                        showSubmitLoading();
                        setFtid(entity.getFTID());
                        setOssFileFolder(signType);
                        // Pending photos are uploaded first, starting at uploadPosition, and
                        // uploadSuccessful then calls submitType. With nothing left to upload, the
                        // request is submitted at once.
                        if (uploadPosition < uploadData.size()) {
                            generatePhotoBytes(uploadPosition);
                        } else
                            submitType();
                    }
                }).show();
    }

    private void submitType() {

        // Sent as IsChangeFCarry: 1 when the freight box differs from the loaded value, else 0.
        int changeBasicFeed = 0;//0无改变
        if (carryOldBasicValue != carryBasicValue) {
            changeBasicFeed = 1;
        }

        // Only these five signType values send anything; any other value builds no request.
        switch (signType) {
            case "自提签收":
                presenter.pushZTSignSingle(submitSignSelf(changeBasicFeed));
                break;
            case "送货签收":
                presenter.pushSHSignSingle(submitSignSend(changeBasicFeed));
                break;
            case "直送签收":
                submitSignDirect();
                break;
            case "直送签收(无条件)":
                submitSignDirectno();
                break;
            case "中转外发":
                submitTransfer();
                break;
        }
    }

    @BindView(R.id.is_back)
    ImageView isBcak;

    /**
     * Fields are sent untrimmed. HKBG, IsOnlinePay and TiHuoFei are always "0", and ZTManZJM is
     * derived from the name with ChineseUtil.toFirstCapital.
     */
    private Map<String, String> submitSignSelf(int changeFlag) {
        signType = "自提签收";
        Map<String, String> params = new HashMap<>();
        params.put("FTID", entity.getFTID());
        params.put("ZTMan", civName.getEditText());
        params.put("ZTCardNo", civCarno.getEditText());
        params.put("DLCardNo", "");
        params.put("ZTRemark", civRemake.getEditText());
        params.put("ZTAddMan", UserHelpers.getInstance().getUser().getUserName());
        params.put("ZTAddSite", UserHelpers.getInstance().getUser().getLogSite());
        params.put("IsSK", String.valueOf(skStatus));
        params.put("IsChangeFCarry", String.valueOf(changeFlag));
        params.put("ChangeFCarry", String.valueOf(carryBasicValue));
        params.put("IsSignBack", isBcakCheck?"1":"0");
        params.put("IsHKHS", String.valueOf(hkhsStatus));
        params.put("HKBG", "0");
        params.put("IsOnlinePay", "0");
        params.put("ZTManZJM", ChineseUtil.toFirstCapital(civName.getEditText()));
        params.put("TiHuoFei", "0");

        setOssFolder(singeSign);

        return params;
    }

    /**
     * Unlike submitSignSelf, trims the text fields and sends the phone as QSTel and the SSDev
     * input.
     */
    private Map<String, String> submitSignSend(int changeFlag) {
        Map<String, String> params = new HashMap<>();
        params.put("FTID", entity.getFTID());
        params.put("QSMan", civName.getEditText().trim());
        params.put("QSCardNo", civCarno.getEditText().trim());
        params.put("QSTel", civPhone.getEditText().trim());
        params.put("QSRemark", civRemake.getEditText().trim());
        params.put("ZTAddMan", UserHelpers.getInstance().getUser().getUserName());
        params.put("ZTAddSite", UserHelpers.getInstance().getUser().getLogSite());
        params.put("IsSK", String.valueOf(skStatus));
        params.put("IsChangeFCarry", String.valueOf(changeFlag));
        params.put("ChangeFCarry", String.valueOf(carryBasicValue));
        params.put("IsSignBack", isBcakCheck ? "1" : "0");
        params.put("IsHKHS", String.valueOf(hkhsStatus));
        params.put("HKBG", "0");
        params.put("IsOnlinePay", "0");
        params.put("ZTManZJM", ChineseUtil.toFirstCapital(civName.getEditText()));
        params.put("SSDev", civSsdev.getEditText().trim());

        setOssFolder(deliveSign);

        return params;
    }

    /**
     * Differs from submitSignDirectno only in the presenter call. Neither sends the collection
     * flags or the edited freight.
     */
    private void submitSignDirect() {
        String product = entity.getFTID();
        String name = civName.getEditText();
        String id = civCarno.getEditText();
        String remark = civRemake.getEditText();
        String phone = civPhone.getEditText();

        setOssFolder("直送签收");

        presenter.pushZSSignSingle(product, name, id, remark, phone, isBcakCheck? "1":"0");
    }

    private void submitSignDirectno() {
        String product = entity.getFTID();
        String name = civName.getEditText();
        String id = civCarno.getEditText();
        String remark = civRemake.getEditText();
        String phone = civPhone.getEditText();

        setOssFolder("直送签收");

        presenter.pushZSSignSingleNo(product, name, id, remark, phone,  isBcakCheck? "1":"0");
    }

    /**
     * Argument order differs from the direct modes: phone comes before transferType, and remark is
     * last.
     */
    private void submitTransfer() {
        String product = entity.getFTID();
        String name = civName.getEditText();
        String id = civCarno.getEditText();
        String remark = civRemake.getEditText();
        String phone = civPhone.getEditText();

        setOssFolder("中转外发");

        presenter.transferSign(product, name, id, phone, transferType, remark);
    }

    /**
     * Sets the upload record id and the folder name in one step.
     */
    void setOssFolder(String orderID) {
        setFtid(entity.getFTID());
        setOssFileFolder(orderID);
    }


    //是否需要打印
    private boolean isPrinterDeliery;

    @OnClick({R.id.bt_sign_and_print})
    void onSignAndPrint() {
        isPrinterDeliery = true;
        onPushSignData();
    }

    /**
     * Result code 1 is set on every exit path, including the back key and the back arrow.
     */
    private void onExit() {
        setResult(1);
        finish();
    }

    //打印送货单;
    private void onPrinter(String companySign) {
        // When the freight was edited, the printed copy is adjusted by the same difference. For
        // example, FBasic 40 with freight edited from 50 to 60 prints FBasic 50, and FCarry and
        // FTotal 60.
        if (entity == null) return;
        if (companySign != null)
            entity.setSignImage(companySign);
        if (carryOldBasicValue != carryBasicValue) {
            double differ = carryBasicValue - carryOldBasicValue;//差额
            double currentCarry = entity.getFBasic() + differ;
            currentCarry = ConvertUtils.doubleDecial(currentCarry);
            entity.setFBasic(currentCarry);
            entity.setFCarry(carryBasicValue);
            entity.setFTotal(carryBasicValue);
        }

        DataEntity data = new PrinterAuxiliary<>(this).
                getConvertToBillLad(entity, civName.getEditText().trim(), civCarno.getEditText().trim());

        // The trailing true and the single take-delivery type go to PrinterManager as given; the
        // slip data comes from the updated entity.
        PrinterManager.getInstance().startTypePrinter(this, data, new String[]{PrinterType.PRINTER_TYPE_TAKEDELIVERY.v}, true);
    }

    /***
     * 已开启签名时跳转签名页，否则直接打印或退出
     * */
    private void gotoSignAture() {
        // When KEY_SIGNATURE is set, the signature screen opens with request 101 in either case
        // and printing, if any, waits for onActivityResult. Without it, printing starts now or the
        // screen exits.
        if (isPrinterDeliery) {
            if (storeAuxiliary.getBoolean(StoreConstants.KEY_SIGNATURE, false)) {
                ARouter.getInstance().build("/program/modules/sign/edit/signature/SignATureActivity")
                        .withString("param_arg2", signType)
                        .withSerializable("param_arg0", entity).navigation(SignSingleActivity.this, 101);
            } else {
                onPrinter(null);
            }
        } else {
            if (storeAuxiliary.getBoolean(StoreConstants.KEY_SIGNATURE, false)) {
                ARouter.getInstance().build("/program/modules/sign/edit/signature/SignATureActivity")
                        .withString("param_arg2", signType)
                        .withSerializable("param_arg0", entity).navigation(SignSingleActivity.this, 101);
            } else {
                onExit();
            }
        }
    }


    void sendMessage() {
        // Only these three modes send an SMS; "直送签收(无条件)" and "中转外发" send none.
        switch (signType) {
            case "自提签收":
                SmsUtil.sendMessage(context,entity.getFTID(), SmsApplication.MSG_TYPE_SELFSIGN);
                break;
            case "直送签收":
                SmsUtil.sendMessage(context,entity.getFTID(), SmsApplication.MSG_TYPE_LINESIGN);
                break;
            case "送货签收":
                SmsUtil.sendMessage(context,entity.getFTID(), SmsApplication.MSG_TYPE_SENDSIGN);
                break;
        }
    }


    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(SignSingleActivity.this, getString(R.string.success));
        // Online payment opens only if it is checked and the total is positive. The signature and
        // print step then runs after the payment result in onActivityResult.
        if (isPayCheck && carryTotalValue > 0) {
            SDKPayEntity sdkPayEntity = presenter.getSDKPayEntity(entity, skStatus, hkhsStatus, carryTotalValue);
            startActivityForResult(PayManager.getInstance().pushData(this, sdkPayEntity), 1001);
        } else
            gotoSignAture();

        // Runs whether or not payment was opened, right after the next screen is launched.
        sendMessage();
    }

    @Override
    public void uploadFail() {
    }

    @Override
    public void uploadSuccessful() {
        // Photo upload finished, so the sign request for the current signType is sent now.
        submitType();
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(SignSingleActivity.this, msg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A signature result with code 200 prints only when the print button started the flow. It
        // uses the returned "image" extra when present and prints without it otherwise.
        if (resultCode == 200 && requestCode == 101) {
            setResult(1);
            if (isPrinterDeliery) {
                if (storeAuxiliary.getBoolean(StoreConstants.KEY_SIGNATURE, false)) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null && bundle.getString("image") != null) {
                        onPrinter(bundle.getString("image"));
                    } else {
                        onPrinter(null);
                    }
                } else {
                    onPrinter(null);
                }
            }
        }
        // Checked without resultCode, so any return from payment shows paid or not paid from
        // "pay_result" and continues to the signature or print step.
        if (requestCode == 1001) {
            boolean payed = data != null && data.getBooleanExtra("pay_result", false);
            UiUtils.showMsg(this, payed ? "支付成功" : "支付失败");
            gotoSignAture();
        }
    }
}

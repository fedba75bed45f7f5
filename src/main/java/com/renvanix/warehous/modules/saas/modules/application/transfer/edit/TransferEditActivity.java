/*
 * Edits a transfer dispatch for one shipment. The user picks a carrier, a transfer person and a
 * payment mode from bottom popups, types a transfer number, and enters several money amounts. Each
 * money field's change listener stores its parsed amount in a float field and calls
 * calculationMoney, which rewrites the total field from those cached amounts. On submit, the form
 * is gathered into a parameter map and, after a confirmation dialog, handed to the injected
 * presenter. The presenter's local or destination insert is chosen by the routed type string, and
 * results come back through submitSuccess, submitFail and loadLocalOrderInfoSuccess.
 */
package com.renvanix.warehous.modules.saas.modules.application.transfer.edit;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.TransferEntity;
import com.renvanix.warehous.modules.saas.widget.bottom.SassBottomPopupWindow;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

/**
 * 中转调度
 */
public class TransferEditActivity extends BaseActivity<TransferEditPresenter> implements TransferEditContract.View, View.OnClickListener {


    @BindView(R.id.civ_supplier_name)
    CustomInputView civSupplierName;
    @BindView(R.id.civ_tranno)
    CustomInputView civTranno;
    @BindView(R.id.civ_local_tel)
    CustomInputView civLocalTel;
    @BindView(R.id.civ_dest_phone)
    CustomInputView civDestPhone;
    @BindView(R.id.civ_switch_person)
    CustomInputView civSwitchPerson;
    @BindView(R.id.civ_balance_type)
    CustomInputView civBalanceType;
    @BindView(R.id.civ_pay_money)
    CustomInputView civPayMoney;
    @BindView(R.id.civ_ftadvance)
    CustomInputView civFtadvance;
    @BindView(R.id.tv_advance_status)
    TextView tvAdvanceStatus;
    @BindView(R.id.civ_mid_sendmoney)
    CustomInputView civMidSendmoney;
    @BindView(R.id.civ_discharge_money)
    CustomInputView civDischargeMoney;
    @BindView(R.id.civ_loading_money)
    CustomInputView civLoadingMoney;

    @BindView(R.id.civ_ohter_money)
    CustomInputView civOhterMoney;
    @BindView(R.id.civ_remake)
    CustomInputView civRemake;
    @BindView(R.id.civ_total_money)
    CustomInputView civTotalMmoney;

    @BindView(R.id.iv_fcarry_check)
    ImageView ivCheck;

    @BindView(R.id.bt_ok)
    Button btOk;

    @BindColor(R.color.black_level_three)
    int baseTextColor;
    @BindColor(R.color.orange_dark)
    int defaultColor;
    @BindDrawable(R.drawable.vector_drawable_hook_check)
    Drawable check;
    @BindDrawable(R.drawable.vector_drawable_hook_uncheck)
    Drawable unCheck;

    /**
     * Routed extra compared with the R.string.transfer_local text in onSubmitData to choose the
     * local or the destination insert.
     */
    @Autowired(name = "param_arg1")
    String type;

    /**
     * Routed bill: setUpView reads its advance switch charge into the pay field and onSubmitData
     * sends its ship number, so it must be non-null by the time setUpView runs.
     */
    @Autowired(name = "param_arg2")
    BillEntity entity;

    /**
     * Payment mode id sent as balanceTypeT; it starts at "1" and is replaced by the id of the
     * entry picked in the payment-mode popup, while the shown text starts as the first
     * payment_mode array item.
     */
    String balanceTypeT = "1";
    /**
     * Last parsed value of each money input, each written only by its own change listener and read
     * together by calculationMoney.
     */
    float sendMoney, returnMidMoney, dischargeMoney, loadingMoney, otherMoney, payMoney;

    /**
     * Flipped by the back-advance row and sent as isReturnMidMoney 1 or 0; it drives the check
     * icon and label colour but not the total.
     */
    boolean isBack = false;

    @Override
    protected void setUpData(Bundle savedInstanceState) {
    }

    @Override
    protected void setUpModel() {
        // Injection runs first so the presenter field is filled; the guard skips attaching when
        // nothing was injected.
        activityComponent.inject(this);
        if (presenter == null)
            return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        civLocalTel.setEditType(InputType.TYPE_CLASS_PHONE);
        civDestPhone.setEditType(InputType.TYPE_CLASS_PHONE);

        // The six money inputs accept decimal numbers only, matching the float parsing in their
        // listeners.
        civPayMoney.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        civFtadvance.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        civMidSendmoney.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        civDischargeMoney.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        civLoadingMoney.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        civOhterMoney.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);

        // The listener is registered before the pay amount is prefilled below, so any change
        // callback fired by that prefill also reaches calculationMoney.
        civPayMoney.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String edittContent) {
                payMoney = (float) ConvertUtils.string2Double(edittContent);
                calculationMoney();
            }
        });
        // Prefills the pay amount from the routed bill; appending "" turns the value into text.
        civPayMoney.setEditText(entity.getAdvanceSwithCharge()+"");

        // These tags are the strings onClick switches on to choose which popup to open.
        civSupplierName.setOnclick(this, "civSupplierName");
        civSwitchPerson.setOnclick(this, "civSwitchPerson");
        civBalanceType.setOnclick(this, "civBalanceType");
        civBalanceType.setEditText(getResources().getStringArray(R.array.payment_mode)[0]);

        civFtadvance.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String edittContent) {
                returnMidMoney = (float) ConvertUtils.string2Double(edittContent);
                calculationMoney();
            }
        });

        civMidSendmoney.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String edittContent) {
                sendMoney = (float) ConvertUtils.string2Double(edittContent);
                calculationMoney();
            }
        });

        civDischargeMoney.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String edittContent) {
                dischargeMoney = (float) ConvertUtils.string2Double(edittContent);
                calculationMoney();
            }
        });

        civLoadingMoney.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String edittContent) {
                loadingMoney = (float) ConvertUtils.string2Double(edittContent);
                calculationMoney();
            }
        });

        civOhterMoney.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String edittContent) {
                otherMoney = (float) ConvertUtils.string2Double(edittContent);
                calculationMoney();
            }
        });
    }

    @OnClick(R.id.ll_back_advance)
    void onBackAdvance() {
        // Each tap flips the flag, and the UI is redrawn to match it.
        isBack = !isBack;
        initBackStatus(isBack);
    }

    private void initBackStatus(boolean selected) {
        // Selected shows the orange colour and the check drawable; unselected shows the grey
        // colour and the uncheck drawable.
        tvAdvanceStatus.setTextColor(selected ? defaultColor : baseTextColor);
        ivCheck.setImageDrawable(selected ? check : unCheck);
    }


    @Override
    public void onClick(View v) {
        // This local type shadows the routed type field within this method only; it holds the
        // view's tag, matched against the strings given to setOnclick.
        String type = v.getTag().toString();
        switch (type) {
            case "civSupplierName":
                SassBottomPopupWindow.showBottomPopu(TransferEditActivity.this, getString(R.string.popu_company), 1, false, 0, new SassBottomPopupWindow.onCompletedListener() {
                    @Override
                    public void onRadioCompleted(CustomBottomEntity entity) {
                        // Choosing a carrier also fills both phone fields from the chosen entry,
                        // replacing anything typed there.
                        civSupplierName.setEditText(entity.getTitle());
                        civLocalTel.setEditText(entity.getLocalTel());
                        civDestPhone.setEditText(entity.getPhoneNumber());
                    }

                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> entities, PopupWindow popupWindowOfBattomSheet) {
                    }
                });
                break;

            case "civSwitchPerson":
                SassBottomPopupWindow.showBottomPopu(TransferEditActivity.this, getString(R.string.popu_outgoing_officer), 1, false, 0, new SassBottomPopupWindow.onCompletedListener() {
                    @Override
                    public void onRadioCompleted(CustomBottomEntity entity) {
                        civSwitchPerson.setEditText(entity.getTitle());
                    }

                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> entities, PopupWindow popupWindowOfBattomSheet) {
                    }
                });
                break;

            case "civBalanceType":
                SassBottomPopupWindow.showBottomPopu(TransferEditActivity.this, getString(R.string.popu_payment_mode), 1, false, 0, new SassBottomPopupWindow.onCompletedListener() {
                    @Override
                    public void onRadioCompleted(CustomBottomEntity entity) {
                        civBalanceType.setEditText(entity.getTitle());
                        // Both the display text and the id sent on submit are taken from the same
                        // picked entry, keeping them in step.
                        balanceTypeT = entity.getId();
                    }

                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> entities, PopupWindow popupWindowOfBattomSheet) {
                    }
                });
                break;
            default:
                break;
        }

    }

    @OnClick(R.id.bt_ok)
    void onSubmitData() {
        // Validation stops at the first failing field with a message; the transfer number is
        // trimmed so spaces alone count as empty, but the carrier name is not trimmed.
        if (civSupplierName.getEditText() != null && civSupplierName.getEditText().isEmpty()) {
            UIUtils.showMsg(TransferEditActivity.this, "请选择承运商！");
            return;
        }
        if (civTranno.getEditText() != null && civTranno.getEditText().trim().isEmpty()) {
            UIUtils.showMsg(TransferEditActivity.this, "请输入中转单号！");
            return;
        }

        // Money fields are read with getEditTextOfNumber and text fields with getEditText;
        // totalMoney sends whatever the total field currently shows, whether calculated or loaded.
        Map<String, Object> params = new HashMap<>();
        params.put("SwitchPerson", civSwitchPerson.getEditText());
        params.put("balanceTypeT", balanceTypeT);
        params.put("destPhone", civDestPhone.getEditText());
        params.put("dischargeMoney", civDischargeMoney.getEditTextOfNumber());
        params.put("isReturnMidMoney", isBack ? 1 : 0);
        params.put("loadingMoney", civLoadingMoney.getEditTextOfNumber());
        params.put("miDSendMoney", civMidSendmoney.getEditTextOfNumber());
        params.put("ohterMoney", civOhterMoney.getEditTextOfNumber());
        params.put("payMoney", civPayMoney.getEditTextOfNumber());
        params.put("loadingMoney", civLoadingMoney.getEditTextOfNumber());
        params.put("remark", civRemake.getEditText());
        params.put("startPhone", civLocalTel.getEditText());
        params.put("supplierName", civSupplierName.getEditText());
        // shipNo on the next line ties the transfer to the routed bill.
        params.put("switchNo", civTranno.getEditText());//中转单号
        params.put("shipNo", entity.getShipNo());
        params.put("returnMidMoney", civFtadvance.getEditTextOfNumber());
        params.put("totalMoney", civTotalMmoney.getEditText());

        // Nothing is sent until the user confirms; the positive callback captures params and makes
        // the presenter call then.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(TransferEditActivity.this)
                .title(R.string.ship_title)
                .content(R.string.tips_ok_transfer)
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .contentColorRes(R.color.black_level_one)
                .negativeText(R.string.cancle);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Here type is the routed field, because onSubmitData has no local of that name;
                // any value other than the transfer_local text goes to the destination insert.
                if (type.equals(getString(R.string.transfer_local))) {
                    presenter.submitInsertLocalOrder(params);
                } else {
                    presenter.submitInsertDestOrder(params);
                }

            }
        }).show();
    }

    private void calculationMoney() {
        // Total is pay plus discharge, loading, other and send, minus the advance; for example 100
        // + 20.5 + 10 + 0 + 5 − 15 gives 120.5.
        BigDecimal total = toDecimal(payMoney).add(toDecimal(dischargeMoney)).add(toDecimal(loadingMoney))
                .add(toDecimal(otherMoney)).add(toDecimal(sendMoney)).subtract(toDecimal(returnMidMoney));
        // The sum is exact in BigDecimal but is shown after conversion back to float, so the field
        // carries float precision.
        civTotalMmoney.setEditText(String.valueOf(total.floatValue()));

    }

    private static BigDecimal toDecimal(float value) {
        // Float.toString yields the short decimal form, so 0.1f becomes 0.1 rather than the long
        // binary expansion that new BigDecimal(double) would produce.
        return new BigDecimal(Float.toString(value));
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        // RESULT_OK lets the screen that started this one for a result know the transfer was saved
        // before this one closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        // The presenter's message is shown as a toast-style message after the base handling.
        UIUtils.showMsg(TransferEditActivity.this, msg);
    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void loadLocalOrderInfoSuccess(TransferEntity entity) {
        // A null record leaves the form untouched.
        if(entity==null)
            return;
        civSupplierName.setEditText(entity.getSupplierName());
        civTranno.setEditText(entity.getSwitchNo());
        civDestPhone.setEditText(entity.getDestPhone());

        // The total is written from the loaded record directly rather than recomputed, and
        // appending "" turns each amount into text.
        civTotalMmoney.setEditText(entity.getTotalMoney()+"");
        civMidSendmoney.setEditText(entity.getMiDSendMoney()+"");
        civDischargeMoney.setEditText(entity.getDischargeMoney()+"");
        civLoadingMoney.setEditText(entity.getLoadingMoney()+"");
        civOhterMoney.setEditText(entity.getOhterMoney()+"");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sass_transfer_edit;
    }


}

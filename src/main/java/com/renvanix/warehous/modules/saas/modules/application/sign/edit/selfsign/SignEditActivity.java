/*
 * Screen that submits a self-sign for the orders in signEntities. onCreate gets the presenter
 * injected and sums the orders' delivery-pay and collection amounts into three totals, then shows
 * them. It then reads a stored setting that decides whether the delivery-pay field can be edited.
 * Pressing OK checks for a signer name and asks for confirmation, and submitSelfSign then packs
 * the form, the orders and the uploaded files into a map for the presenter. The presenter answers
 * through submitSuccess, which returns result code 200 and closes the screen, or submitFail, which
 * shows the message.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.edit.selfsign;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.local.greendao.SetEntityDao;
import com.renvanix.warehous.modules.saas.base.BaseUpLoadActivity;
import com.renvanix.warehous.modules.saas.entity.SetEntity;
import com.renvanix.warehous.modules.saas.entity.SignEntity;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

public class SignEditActivity extends BaseUpLoadActivity<SignEditPresenter> implements SignEditContract.View {

    @BindView(R.id.civ_name)
    CustomInputView civName;
    @BindView(R.id.civ_carno)
    CustomInputView civCarno;
    @BindView(R.id.civ_agent)
    CustomInputView civAgent;
    @BindView(R.id.civ_remake)
    CustomInputView civRemake;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.bt_sign)
    Button btSignAndPrint;
    @BindView(R.id.tv_fcarry_type)
    TextView tvTakeType;
    @BindView(R.id.tv_loan_type)
    TextView tvLoanType;
    @BindView(R.id.iv_fcarry_check)
    ImageView ivCheck;
    @BindView(R.id.iv_loan_check)
    ImageView ivLoanCheck;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.et_deliveryPayMoney)
    EditText etDeliveryPayMoney;
    @BindView(R.id.tv_collection)
    TextView tvCollection;

    /**
     * Filled from the "param_arg0" intent extra by the autowired injector; initSumUp and
     * submitSelfSign both expect it to be set before they run.
     */
    @Autowired(name = "param_arg0")
    List<SignEntity> signEntities;

    /**
     * Running sums built only by initSumUp. They start at zero, so a second call would add the
     * same orders again. total is delivery-pay plus collection over all orders, sumUp is the
     * delivery-pay part and loanAmountTotal is the collection part.
     */
    double total = 0;
    double sumUp = 0;
    double loanAmountTotal = 0;
    /**
     * Stays null until a matching setting row is found; while it is null, submitSelfSign never
     * writes the edited amount into the orders.
     */
    String settingValue;
    double  oldCurrentPayMoney;//修改前的运件的金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependency injection sets presenter here; if it stays null, the screen skips attaching
        // the view and never loads the totals.
        activityComponent.inject(this);
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
        initSumUp();
        init();
    }


    /**
     * 计算金额
     */
    private void initSumUp() {
        // Example: orders with delivery-pay 10.0 and collection 5.0, and 20.0 and 0.0, give total
        // 35.0, sumUp 30.0 and loanAmountTotal 5.0, shown as "￥35.0", "30.0" and "5.0". With no
        // scheduler, fromIterable runs the consumer synchronously, so the sums are complete before
        // the text is set.
        Observable.fromIterable(signEntities)
                .subscribe(new Consumer<SignEntity>() {
                    @Override
                    public void accept(SignEntity signEntity) throws Exception {
                        total += signEntity.getDeliveryPayMoney() + signEntity.getCollectionMoney();
                        sumUp += signEntity.getDeliveryPayMoney();
                        loanAmountTotal += signEntity.getCollectionMoney();
                    }
                });

        tvTotal.setText("￥" + total);
        etDeliveryPayMoney.setText(sumUp + "");
        tvCollection.setText(loanAmountTotal + "");

        //控制提付付款金额是否可修改
        /**
         *   若 值为2 时, 提付金额不可修改, 否则提付金额可修改
         */
        QueryBuilder<SetEntity> qb = GreenDaoManager.getInstance().getSession().getSetEntityDao().queryBuilder();
        // Looks up the local settings table by this key. With no row nothing changes and
        // settingValue stays null; if several rows match, the last one decides.
        qb.where(SetEntityDao.Properties.SettingKey.eq("shifoukeyixiugaizitiqianshoutifujine"));
        Observable.fromIterable(qb.list()).subscribe(new Consumer<SetEntity>() {
            @Override
            public void accept(SetEntity setEntity) throws Exception {
                 settingValue = setEntity.getSettingValue();
                if (setEntity.getSettingValue().equals("2")) {
                    etDeliveryPayMoney.setBackgroundColor(getResources().getColor(R.color.white));
                    etDeliveryPayMoney.setFocusable(false);
                } else {
                    etDeliveryPayMoney.setBackgroundColor(getResources().getColor(R.color.gray_level_three));
                    etDeliveryPayMoney.setFocusable(true);
                }
            }
        });

    }

    @Override
    public int getLayout() {
        return R.layout.activity_sign_edit;
    }


    @OnClick(R.id.bt_ok)
    void submitData() {
        onPushSignData();
    }


    private void onPushSignData() {
        // A blank or whitespace-only signer name stops here with a hint, and no dialog is shown.
        if (TextUtils.isEmpty(civName.getEditText().trim())) {
            UIUtils.showMsg(this, getResources().getString(R.string.tips_sign_name));
            return;
        }
        // The order is sent only from the positive button; cancelling just closes the dialog and
        // nothing is submitted.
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
                        submitSelfSign();
                    }
                })
                .show();
    }

    private void submitSelfSign() {
        Map<String, Object> map = new HashMap<>();
        map.put("agentCardNo", civAgent.getEditText());
        map.put("cardNumber", civCarno.getEditText());
        // The receipt date is taken at submit time, not when the screen opened.
        map.put("receiptDate", DateUtil.getCurrentTime());
        // realityTotalMoney takes the field's current content, while totalMoney is the total from
        // initSumUp and is not recomputed after an edit.
        map.put("realityTotalMoney", etDeliveryPayMoney.getText());
        map.put("signPersion", civName.getEditText());
        map.put("totalMoney", total);
        map.put("remark", civRemake.getEditText());

        //设置值为2时不可编辑金额, 否则可以编辑金额
        if (settingValue != null && !settingValue.equals("2")){
            //设置对应 list中页面本地的提付金额, 从而可以直接修改提付金额
            if (signEntities.size() == 1) {
                // Only a batch of exactly one order takes the edited amount, and only when the
                // setting was loaded and is not "2". Text that is not a number stops the submit and
                // puts focus back on the field.
                try {
                    signEntities.get(0).setDeliveryPayMoney(Double.parseDouble(etDeliveryPayMoney.getText().toString()));
                } catch (NumberFormatException e) {
                    etDeliveryPayMoney.requestFocus();
                    return;
                }
            }
        }
        // The same list received from the intent, with the first order's delivery-pay replaced
        // when the single-order edit above applied.
        map.put("shipOrders", signEntities);
        // uploadBase64Data is inherited from BaseUpLoadActivity and carries the files collected
        // there.
        map.put("fileList", uploadBase64Data);

        presenter.submitSelfSign(map);
    }


    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(this, getString(R.string.success));
        // Result code 200 tells the screen that started this one that the sign went through.
        setResult(200);
        finish();
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(this, msg);
    }


}

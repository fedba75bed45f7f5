/*
 * Collects payee and account details for a payment of selected stock items and submits them.
 * setParameterData receives the selected items, shows their totals and keeps them. onSave checks
 * the required fields, builds a map with a per-item Entry array and payee FFInfo, and passes it
 * with the activity's paymentType to the presenter. A successful submit resets the form and posts
 * a refresh event on EventBus. Fund type and account category are picked from bottom popups opened
 * by onClick.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.info;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.ExpenseEntity;
import com.renvanix.warehous.modules.program.entity.PaymentRecoveryStockEntity;
import com.renvanix.warehous.modules.program.local.constants.EventBusAction;
import com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.PaymentRecoveryActivity;
import com.renvanix.warehous.modules.program.widget.expensepanel.ExpensePanel;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PaymentReceiptInfoFragment extends BaseFragment<PaymentInfoPresenter> implements PaymentInfoContract.View, View.OnClickListener {
    /**
     * Host activity, cast in onAttach; its paymentType is sent as the request type.
     */
    PaymentRecoveryActivity activity;
    TextView civPayDate;
    CustomInputView civInputPayTime;
    CustomInputView civFundType;
    CustomInputView civAccountCategory;
    CustomInputView civPayee;
    CustomInputView civPayeeIdcard;
    CustomInputView civPayeePhone;
    CustomInputView civRemark;
    TextView civSourceMoney;
    TextView civChangeMoney;
    TextView civServiceCharge;
    TextView civLessFreight;
    TextView civPaidIn;


    /**
     * Account id from the last expense panel pick; sent as KID and null until a pick is made.
     */
    String kid;
    List<PaymentRecoveryStockEntity> selectedData = new ArrayList<>();

    public PaymentReceiptInfoFragment() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_payment_receipt_info;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (PaymentRecoveryActivity) context;
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // With no presenter, the form is neither attached nor filled with defaults.
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
        init();
    }

    /**
     * Also used after a successful submit to reset the form to today's date and time, the default
     * fund type and empty payee fields; the account category and kid are not touched.
     */
    private void init() {
        civPayDate.setText(DateUtil.getCurrentDate());
        civInputPayTime.setEditText(DateUtil.getCurrentTime());
        civInputPayTime.setEditTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        civFundType.setEditText("银行");
        civFundType.setOnclick(this, "civFundType");
        civAccountCategory.setOnclick(this, "civAccountCategory");
        civPayeePhone.setEditText("");
        civPayee.setEditText("");
        civRemark.setEditText("");
        civPayeeIdcard.setEditText("");
    }

    /**
     * Sums each money field over the items; source money adds FCod and FDDHK for each item.
     * Example: items with FCod 100, FDDHK 0 and FCod 0, FDDHK 50 give a source money of 150. The
     * list is kept by reference and later read by onSave.
     */
    public void setParameterData(List<PaymentRecoveryStockEntity> selectedData) {
        double sourceMoney = 0.0,changeMoney = 0.0,serviceCharge=0.0,lessFreight=0.0,paidIn=0.0;
        for(PaymentRecoveryStockEntity entity : selectedData){
            paidIn=paidIn+entity.getSFMoney();
            sourceMoney= sourceMoney+entity.getFCod()+entity.getFDDHK();
            changeMoney = changeMoney+entity.getEditMoney();
            serviceCharge = serviceCharge+ entity.getSxfMoney();
            lessFreight = lessFreight+entity.getFCoddel();
        }
        civSourceMoney.setText("￥"+ConvertUtils.doubleDecial(sourceMoney));
        civChangeMoney.setText("￥"+ConvertUtils.doubleDecial(changeMoney));
        civServiceCharge.setText("￥"+ConvertUtils.doubleDecial(serviceCharge));
        civLessFreight.setText("￥"+ConvertUtils.doubleDecial(lessFreight));
        civPaidIn.setText("￥"+ConvertUtils.doubleDecial(paidIn));
        this.selectedData = selectedData;
    }

    @Override
    public void onClick(View v) {
        // The tags are the names passed to setOnclick in init.
        final String tag = v.getTag().toString();
        switch (tag) {
            case "civFundType":
                // The popup height is the screen height divided by 2.5, so 2000 px gives 800. Only
                // the single-choice callback writes the field.
                BottomPopuwindow.showDictionaryPopu(getActivity(), "资金类型", (int) (DisplayUtil.getScreenHeight(getActivity()) / 2.5), "019", new BottomPopuwindow.onCompletedListener() {
                    @Override
                    public void onRadioCompleted(CustomBottomEntity customBottomEntity) {
                        civFundType.setEditText(customBottomEntity.getTitle());
                    }

                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> customBottomEntities, boolean isSelected, PopupWindow popupWindow) {

                    }
                });
                break;
            case "civAccountCategory":
                // The pick sets both the shown category name and kid, the id that onSave sends.
                ExpensePanel expensePanel = new ExpensePanel(context, new ExpensePanel.DataResultListener() {
                    @Override
                    public void result(ExpenseEntity result) {
                        civAccountCategory.setEditText(result.getAName());
                        kid = result.getAccountID();
                    }
                });
                expensePanel.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }

    }

    /**
     * Checks run in the order account category, payee name, payee phone; the first empty one shows
     * its message and stops. Id card and remark may be empty.
     */
    void onSave() {
        if (civAccountCategory.getEditText().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请选择科目类别！");
            return;
        }
        if (civPayee.getEditText().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请输入领款人姓名！");
            return;
        }
        if (civPayeePhone.getEditText().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请输入领款人电话号码！");
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ZFVDate", DateUtil.getCurrentDate());
        map.put("ZFType", civFundType.getEditText());
        map.put("KID", kid);
        map.put("KType", civAccountCategory.getEditText());
        map.put("ZFVRemark", civRemark.getEditText());
        map.put("IsPZ", 0);

        JsonArray array=new JsonArray();
        for(PaymentRecoveryStockEntity entity : selectedData){
            JsonObject jsonObject=new JsonObject();
            jsonObject.addProperty("FTID",entity.getFTID());
            // Attach is picked by FCod being zero and OrigMoney by FCod being positive. An item
            // with FCod 0 and FDDHK 50 gets the first label and an OrigMoney of 50, while one with
            // FCod 100 gets the second label and 100.
            jsonObject.addProperty("Attach",entity.getFCod() == 0 ? "代垫货款" : "代收货款");
            jsonObject.addProperty("OrigMoney",entity.getFCod() > 0 ? entity.getFCod() : entity.getFDDHK());
            jsonObject.addProperty("SSMoney",entity.getSSMoney());
            // The edit fields are always sent as zero and empty for each item.
            jsonObject.addProperty("OrigEditMoney",0);
            jsonObject.addProperty("EditMoney",0);
            jsonObject.addProperty("EditRemark","");
            jsonObject.addProperty("SFMoney",entity.getSFMoney());
            jsonObject.addProperty("FCoddel",entity.getFCoddel());
            jsonObject.addProperty("SxfMoney",entity.getSxfMoney());
            array.add(jsonObject);
        }
        map.put("Entry", array);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("FFLKMan", civPayee.getEditText());
        jsonObject.addProperty("FFType","");
        jsonObject.addProperty("FFLKManCode",civPayeeIdcard.getEditText());
        jsonObject.addProperty("FFLKManPhone",civPayeePhone.getEditText());
        jsonObject.addProperty("FfRemark",civRemark.getEditText());
        map.put("FFInfo",jsonObject);
        // The map goes to the presenter as Data, with paymentType as HKType.
        presenter.submitAction(activity.paymentType,map);

    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(getActivity(), getString(R.string.success));
        init();
        EventBusEntity entity = new EventBusEntity();
        entity.setEntityType(EventBusAction.ACTION_PAYMENT_REFRESH);
        entity.setData("clear");
        EventBus.getDefault().post(entity);
    }

    @Override
    public void submitFail(String message) {
        super.submitFail(message);
        UIUtils.showMsg(getActivity(), message);
    }
}

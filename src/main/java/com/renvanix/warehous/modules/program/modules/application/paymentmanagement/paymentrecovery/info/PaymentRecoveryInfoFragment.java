/*
 * Shows and submits a payment recovery form for the PaymentRecoveryActivity it is attached to.
 * onAttach stores the host activity and injects the presenter, and onFragmentViewCreated attaches
 * the view to the presenter and fills the form with defaults. The titles, fund type and direction
 * depend on the activity's paymentType. The selected stock rows arrive through setParameterData,
 * which updates the total and count fields. onSave turns the form and those rows into a map and
 * passes it to the presenter together with paymentType. The presenter answers through
 * submitSuccess or submitFail.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.info;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.entity.DateEntity;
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
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PaymentRecoveryInfoFragment extends BaseFragment<PaymentInfoPresenter> implements View.OnClickListener, PaymentInfoContract.View {

    CustomInputView civRecoveryMoney;
    CustomInputView civVotes;
    CustomInputView civReceiveTime;
    CustomInputView civFundType;
    CustomInputView civDirection;
    CustomInputView civAccountCategory;
    CustomInputView civReceiptNumber;
    CustomInputView civInvoiceNumber;
    CustomInputView civCheckNumber;
    CustomInputView civAbstract;

    /**
     * Host activity, set in onAttach; its paymentType picks the form variant in init and the
     * action in onSave.
     */
    PaymentRecoveryActivity activity;

    /**
     * Rows last passed to setParameterData; onSave builds one Entry item for each of them.
     */
    List<PaymentRecoveryStockEntity> selectedData = new ArrayList<>();

    /**
     * Account id chosen in the ExpensePanel; it stays null until an account is picked.
     */
    String kid;

    @Override
    public int getLayout() {
        return R.layout.fragment_payment_recovery_info;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a PaymentRecoveryActivity throws ClassCastException here, and
        // injection must finish before onFragmentViewCreated reads presenter.
        activity = (PaymentRecoveryActivity) context;
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without an injected presenter the form is left without defaults or click handlers.
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
        init();
    }

    /**
     * Resets the form after the view is created and again after each successful submit;
     * civAccountCategory and kid are not reset.
     */
    private void init() {
        civReceiveTime.setEditText(DateUtil.getCurrentTime());
        civReceiveTime.setEditTextColor(ContextCompat.getColor(getActivity(), R.color.gray));
        civDirection.setEditText(getResources().getStringArray(R.array.financial_voucher_direction_type)[1]);
        civDirection.setEditTextColor(ContextCompat.getColor(getActivity(), R.color.gray));
        civFundType.setEditText("现金");
        civRecoveryMoney.setEditText("￥0");
        civVotes.setEditText("0票");
        civCheckNumber.setEditText("");
        civInvoiceNumber.setEditText("");
        civReceiptNumber.setEditText("");
        civAbstract.setEditText("");

        // Calls equals on paymentType, so it must be non-null; any other payment type keeps the
        // cash defaults set above.
        if (activity.paymentType.equals(getString(R.string.app_payment_remit))) {
            civReceiveTime.setTvTitle("汇出时间");
            civRecoveryMoney.setTvTitle("汇出金额");
            civFundType.setEditText("银行");
            civDirection.setEditText(getResources().getStringArray(R.array.financial_voucher_direction_type)[0]);
        } else if (activity.paymentType.equals(getString(R.string.app_payment_account))) {
            civReceiveTime.setTvTitle("到账时间");
            civRecoveryMoney.setTvTitle("到账金额");
            civFundType.setEditText("银行");
        }
        civFundType.setOnclick(this, "civFundType");
        civDirection.setOnclick(this, "civDirection");
        civAccountCategory.setOnclick(this, "civAccountCategory");
        civReceiveTime.setOnclick(this, "civReceiveTime");
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view tag, and the case labels are the same strings passed to
        // setOnclick in init.
        switch (v.getTag().toString()) {
            case "civFundType":
                BottomPopuwindow.showDictionaryPopu(getActivity(), "资金类型",
                        (int) (DisplayUtil.getScreenHeight(getActivity()) / 2.5),
                        "019", new BottomPopuwindow.onCompletedListener() {
                            @Override
                            public void onRadioCompleted(CustomBottomEntity mCustomBottomEntity) {
                                civFundType.setEditText(mCustomBottomEntity.getTitle());
                            }

                            @Override
                            public void onCheckCompleted(List<CustomBottomEntity> dataList, boolean showTfOrTax, PopupWindow popuwindow) {

                            }
                        });
                break;
            case "civReceiveTime":
                // The picker reads a plain date, so the time of the default value is left off.
                String day = civReceiveTime.getEditText().split(" ")[0];
                // The same day is passed as both start and end, so the picker opens on a single
                // date.
                onCallDatePicker(day, day);
                break;
            default:
                break;

            case "civAccountCategory":
                //选择科目
                new ExpensePanel(context, new ExpensePanel.DataResultListener() {
                    @Override
                    public void result(ExpenseEntity entity) {
                        civAccountCategory.setEditText(entity.getAName());
                        kid = entity.getAccountID();
                    }
                }).showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * Sums SSMoney over the rows and shows the total and count; for rows with 10.5 and 4.5 the
     * total is 15.0 and the count reads "2票". An empty list gives 0 and "0票".
     */
    public void setParameterData(List<PaymentRecoveryStockEntity> data) {
        double totalMoney = 0;
        for (PaymentRecoveryStockEntity entity : data) {
            totalMoney += entity.getSSMoney();
        }

        civRecoveryMoney.setTotalText("￥" + ConvertUtils.doubleDecialZeroToEmpty(totalMoney));
        civVotes.setTotalText(data.size() + "票");
        // The list is stored by reference, so later changes the caller makes to it are seen by
        // onSave.
        selectedData = data;
    }

    public void onCallDatePicker(String fromDate, String endDate) {
        // The picker is anchored to the first child of the activity's content view.
        View rootView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        DatePicker mDatePicker = new DatePicker(getActivity());
        mDatePicker.setStartAndEndVisibility(View.GONE);
        mDatePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                // Only the start date of the picked range is written back, so the field then holds
                // a date with no time part.
                civReceiveTime.setEditText(entity.getStartDate());
            }
        });
        mDatePicker.onShow(rootView, fromDate, endDate, 0);
    }

    void onSave() {
        // Only the account category is checked here; an empty selectedData still submits an empty
        // Entry array.
        if (civAccountCategory.getEditText().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请选择科目类别！");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("ZFVDate", civReceiveTime.getEditText());
        map.put("ZFType", civFundType.getEditText());
        map.put("KID", kid);
        map.put("KType", civAccountCategory.getEditText());
        map.put("ZFVRemark", civAbstract.getEditText());
        map.put("ZFVSJNo", civReceiptNumber.getEditText());
        map.put("ZFVFPNo", civInvoiceNumber.getEditText());
        map.put("ZFVZPNo", civCheckNumber.getEditText());
        map.put("IsPZ", 0);

        JsonArray Entity = new JsonArray();
        for (PaymentRecoveryStockEntity entity : selectedData) {
            JsonObject object = new JsonObject();
            object.addProperty("FTID", entity.getFTID());
            // FCod picks the row kind: with FCod 0 and FDDHK 30 the item is "代垫货款" with OrigMoney
            // 30, and with FCod 50 it is "代收货款" with OrigMoney 50.
            object.addProperty("Attach", entity.getFCod() == 0 ? "代垫货款" : "代收货款");
            object.addProperty("OrigMoney", entity.getFCod() > 0 ? entity.getFCod() : entity.getFDDHK());
            object.addProperty("SSMoney", entity.getSSMoney());
            object.addProperty("OrigEditMoney", entity.getOrigEditMoney());
            object.addProperty("EditMoney", entity.getEditMoney());
            object.addProperty("EditRemark", "");
            object.addProperty("SFMoney", 0);
            object.addProperty("FCoddel", 0);
            object.addProperty("SxfMoney", 0);

            Entity.add(object);
        }
        map.put("Entry", Entity);
        // paymentType goes along with the map so that the presenter can pick the submit action.
        presenter.submitAction(activity.paymentType, map);
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(getActivity(), getString(R.string.success));
        // Re-running init restores the defaults and registers the click handlers again;
        // selectedData keeps its previous rows.
        init();

        // Posts ACTION_PAYMENT_REFRESH with "clear" on the default EventBus so that subscribers
        // can react to the finished submit.
        EventBusEntity<String> mEventBusEntity = new EventBusEntity<>();
        mEventBusEntity.setEntityType(EventBusAction.ACTION_PAYMENT_REFRESH);
        mEventBusEntity.setData("clear");
        EventBus.getDefault().post(mEventBusEntity);
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(getActivity(), msg);
    }
}

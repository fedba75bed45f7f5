/*
 * Records a short-transport consignment: destination, plate, driver name and phone, three fees,
 * supplier address and remark. Tapping destination or plate opens a bottom popup with this
 * fragment as listener, and viewTag remembers which one so onRadioCompleted fills the right
 * inputs. Each fee edit reparses its value into a double and recomputes the total shown in
 * civDriverCash. onNext checks destination and plate, then hands the parameter map to the host
 * through ShortDispatchContract.ViewShort. A "Clear" String event on EventBus empties the form;
 * the subscription runs from onFragmentViewCreated to onDestroyView.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.info;

import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.modules.application.shorts.ShortDispatchContract;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.modules.saas.widget.bottom.SassBottomPopupWindow;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe：短托运录入
 */
public class ShortInfoFragment extends BaseFragment implements View.OnClickListener, SassBottomPopupWindow.onCompletedListener {

    //目的地/车牌号/提货费/托运费/回执费/司机现付
    CustomInputView civEnd;
    CustomInputView civCarno;
    CustomInputView civName;
    CustomInputView civPhone;
    CustomInputView civCash;
    CustomInputView civCarry;
    CustomInputView civBack;
    CustomInputView civDriverCash;
    CustomInputView civCompanyAddress;
    CustomInputView civRemark;
    Button btNext;
    /**
     * carry, cash and back hold the last parsed value of each fee field; total is their sum,
     * recomputed on every fee edit and sent as totalMoney.
     */
    double carry;
    double cash;
    double back;
    double total;
    /**
     * Tag of the last tapped selector view; onRadioCompleted reads it to decide which inputs a
     * popup choice fills, so it must be set before a popup opens.
     */
    String viewTag;
    /**
     * Host context cast to ViewShort in initView; a context that does not implement that interface
     * makes the cast throw ClassCastException.
     */
    ShortDispatchContract.ViewShort contract;

    @Override
    public int getLayout() {
        return R.layout.fragment_sass_short_info;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Paired with the unregister in onDestroyView, so each created view subscribes once.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initView() {
        contract = (ShortDispatchContract.ViewShort) context;
        //设置输入框
        civPhone.setEditType(3);
        civCarry.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        civCash.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        civBack.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        //设置选择项
        civEnd.setOnclick(this, "civEnd");
        civCarno.setOnclick(this, "civCarno");
        //设置合计
        civCarry.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String value) {
                carry = ConvertUtils.string2Double(value);
                setTotalNumber();
            }
        });
        civCash.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String value) {
                cash = ConvertUtils.string2Double(value);
                setTotalNumber();
            }
        });
        civBack.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String value) {
                back = ConvertUtils.string2Double(value);
                setTotalNumber();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Saved before a popup opens so the later onRadioCompleted callback knows which field
        // started it.
        viewTag = v.getTag().toString();
        switch (viewTag) {
            case "civEnd":
                // Both selectors open the same popup with this fragment as listener; they differ
                // only in the title string and the fourth argument.
                SassBottomPopupWindow.showBottomPopu(getActivity(), getActivity().getString(R.string.popu_site), 1, false, 0, this);
                break;
            case "civCarno":
                SassBottomPopupWindow.showBottomPopu(getActivity(), getActivity().getString(R.string.popu_carno), 1, true, 0, this);
                break;
            default:
                break;
        }
    }


    /**
     * BigDecimal.valueOf adds the decimal forms of the values, avoiding plain double rounding
     * noise: carry 12.1, cash 0.2 and back 3 give 15.3, shown as ￥15.3; all zero shows ￥0.0.
     */
    private void setTotalNumber() {
        BigDecimal totalCash = BigDecimal.valueOf(carry).add(BigDecimal.valueOf(cash)).add(BigDecimal.valueOf(back));
        total = totalCash.doubleValue();
        civDriverCash.setTotalText("￥" + total);
    }

    /**
     * Builds the submission map from the current field text. Empty cash, back, carry, phone and
     * name fall back to "0" through getValueOrDefault, and empty address and remark to "".
     * Destination and plate go unchanged because onNext has already rejected them when blank.
     */
    public Map<String, Object> getParameData() {
        Map<String, Object> parame = new HashMap<>();
        parame.put("destNetwork", civEnd.getEditText());
        parame.put("licenseNo", civCarno.getEditText());
        parame.put("currentPayMoney", StringUtils.getValueOrDefault(civCash.getEditText(), "0"));
        parame.put("returnPayMoney", StringUtils.getValueOrDefault(civBack.getEditText(), "0"));
        parame.put("arrivePayMoney", StringUtils.getValueOrDefault(civCarry.getEditText(), "0"));
        parame.put("driverMobile", StringUtils.getValueOrDefault(civPhone.getEditText(), "0"));
        parame.put("driverName", StringUtils.getValueOrDefault(civName.getEditText(), "0"));
        parame.put("supplierAddress", StringUtils.getValueOrDefault(civCompanyAddress.getEditText(), ""));
        parame.put("remark", StringUtils.getValueOrDefault(civRemark.getEditText(), ""));
        // Joins the logged-in user's group name and the destination with "->", so group "A" and
        // destination "B" give "A->B".
        parame.put("routeNetwork", SassUserHepler.getInstance().getLogin().getT().getGroupName() + "->" + civEnd.getEditText());
        // Uses the number kept by setTotalNumber, not a fresh read of the fee fields.
        parame.put("totalMoney", total);
        parame.put("shortTransportType", "1");
        return parame;
    }

    /**
     * Called by the bound next button. Checks destination first, then plate, shows one message and
     * stops at the first blank one, and otherwise hands the map to the host with code 1.
     */
    void onNext() {
        if (civEnd.getEditText().trim().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请选择目的地！");
            return;
        }
        if (civCarno.getEditText().trim().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请选择车牌！");
            return;
        }
        contract.shortInfoMsg(getParameData(), 1);
    }

    @Override
    public void onRadioCompleted(CustomBottomEntity entity) {
        switch (viewTag) {
            case "civCarno":
                civCarno.setEditText(entity.getTitle());
                civName.setEditText(entity.getDriveName());
                civPhone.setEditText(entity.getPhoneNumber());
                break;
            case "civEnd":
                civEnd.setEditText(entity.getTitle());
                break;
        }
    }

    @Override
    public void onCheckCompleted(List<CustomBottomEntity> checkList, PopupWindow popup) {

    }

    /**
     * Runs on the main thread because it touches views. Every String posted to EventBus reaches
     * it, but only the exact text "Clear" empties the form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getClearRequest(String msg) {
        if (msg.equals("Clear")) {
            clearData();
        }
    }

    /**
     * Empties every input of the form, including the driver-cash total display.
     */
    private void clearData() {
        civBack.viewClear();
        civCash.viewClear();
        civPhone.viewClear();
        civCarry.viewClear();
        civEnd.viewClear();
        civName.viewClear();
        civCarno.viewClear();
        civDriverCash.viewClear();
        civCompanyAddress.viewClear();
        civRemark.viewClear();
    }

}

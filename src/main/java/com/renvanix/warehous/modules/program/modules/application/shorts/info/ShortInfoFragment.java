/*
 * Form for a short dispatch. It collects a destination, a vehicle plate, the driver's name and
 * phone, and three money amounts whose sum is shown live. Destination and plate picks arrive as
 * CustomBottomEntity events on EventBus, or, in multi-site mode, straight from a
 * ParamterCheckWindow callback. onNext validates the form, saves the picked vehicle to
 * StoreAuxiliary and hands either one parameter map or a list of maps to the host activity through
 * ShortDispatchContract. EventBus registration happens when the view is created and is undone when
 * it is destroyed.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.info;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.shorts.ShortDispatchContract;
import com.renvanix.warehous.modules.program.widget.paramter.ParamterCheckWindow;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.ConvertUtils;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShortInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The view fields are filled by ShortInfoFragment_ViewBinding and set back to null on unbind.
     */
    CustomInputView civEnd;
    CustomInputView civCarno;
    CustomInputView civName;
    CustomInputView civPhone;
    CustomInputView civCash;
    CustomInputView civCarry;
    CustomInputView civBack;
    CustomInputView civDriverCash;
    Button btNext;

    /**
     * The host activity, cast in onAttach; a host that does not implement ShortDispatchContract
     * throws ClassCastException there.
     */
    ShortDispatchContract contract;

    private StoreAuxiliary appStore;
    /**
     * Tag of the last clicked input, set in onClick and read by getCustomRadioData to decide which
     * field an incoming pick fills.
     */
    String viewTag;

    /**
     * Vehicle picked in this session, or null if none was picked; onNext stores it only when it is
     * non-null.
     */
    private CustomBottomEntity saveEntity;

    /**
     * Copies of the three amount fields, updated on each text change; total is their sum.
     */
    double carry, cash, back, total;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contract = (ShortDispatchContract) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Registering twice throws in EventBus, so this must stay paired with the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        civPhone.setEditType(InputType.TYPE_CLASS_PHONE);
        // Only the three summed amounts accept decimal input; civDriverCash just displays the
        // total.
        civCarry.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        civCash.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        civBack.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);

        civEnd.setOnclick(this, "civEnd");
        civCarno.setOnIconClick(this, "civCarno");
        civCarry.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String newText) {
                // Each change recomputes the total from all three current values, not only the
                // edited one.
                carry = ConvertUtils.string2Double(newText);
                setTotalNumber();
            }
        });

        civCash.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String newText) {
                cash = ConvertUtils.string2Double(newText);
                setTotalNumber();
            }
        });

        civBack.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String newText) {
                back = ConvertUtils.string2Double(newText);
                setTotalNumber();
            }
        });

        // Restores the last saved vehicle and also creates appStore, which onNext later uses to
        // save.
        getDispatch();
    }

    public void getDispatch() {
        appStore = new StoreAuxiliary(getActivity(), "s_p_user");
        // With nothing saved, plate, name and phone are left as they are.
        if (appStore.get(StoreConstants.KEY_SHORT_DATA, CustomBottomEntity.class) == null) {
            return;
        }
        CustomBottomEntity entity = (CustomBottomEntity) appStore.get(StoreConstants.KEY_SHORT_DATA, CustomBottomEntity.class);
        civCarno.setEditText(StringUtils.getValueOrDefault(entity.getTitle(),""));
        civName.setEditText(StringUtils.getValueOrDefault(entity.getDriveName(),""));
        civPhone.setEditText(StringUtils.getValueOrDefault(entity.getPhoneNumber(),""));
    }

    private void setTotalNumber() {
        // BigDecimal.valueOf goes through the double's string form, so 0.1 + 0.2 + 0 gives 0.3 and
        // displays "￥0.3" rather than a long binary fraction.
        BigDecimal sum = BigDecimal.valueOf(carry).add(BigDecimal.valueOf(cash)).add(BigDecimal.valueOf(back));
        total = sum.doubleValue();
        civDriverCash.setTotalText("￥" + sum.toPlainString());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getCustomRadioData(CustomBottomEntity saveEntity) {
        switch (viewTag) {
            case "civEnd":
                civEnd.setEditText(StringUtils.getValueOrDefault(saveEntity.getTitle(),""));
                break;
            case "civCarno":
                this.saveEntity = saveEntity;
                civCarno.setEditText(StringUtils.getValueOrDefault(saveEntity.getTitle(),""));
                civName.setEditText(StringUtils.getValueOrDefault(saveEntity.getDriveName(),""));
                civPhone.setEditText(StringUtils.getValueOrDefault(saveEntity.getPhoneNumber(),""));
                break;
        }
    }

    void onNext() {
        // Destination is checked before plate; the first empty one shows a message and stops
        // without dispatching.
        if (civEnd.getEditText().isEmpty()){
            UIUtils.showMsg(getActivity(),"请选择目的地！");
            return;
        }
        if (civCarno.getEditText().isEmpty()){
            UIUtils.showMsg(getActivity(),"请选择车牌！");
            return;
        }
        // If no plate was picked in this session, the previously stored vehicle stays as it was.
        if (null != saveEntity) {
            appStore.save(StoreConstants.KEY_SHORT_DATA, saveEntity);
        }
       // Flag 0 sends a single map; any other value sends one map per destination from
       // getParamListData.
       if (UserHelpers.getInstance().getSystem().getIsOpenShortArrivedSiteBst() == 0){
           contract.shortDispatchMsg(getParameData(), 1);
       }else {
           contract.shortBatchDispatchMsg(getParamListData(), 1);
       }
    }


    public Map<String, String> getParameData() {
        Map<String, String> itemParams = new HashMap<>();
        itemParams.put("SEst", civEnd.getEditText());
        itemParams.put("CarNo", civCarno.getEditText());
        // Every value except SEst and CarNo falls back to "0" through getValueOrDefault, including
        // driver name and phone.
        itemParams.put("TotalMoney", StringUtils.getValueOrDefault(civCash.getEditText(), "0"));
        itemParams.put("TotalMoneyHF", StringUtils.getValueOrDefault(civBack.getEditText(), "0"));
        itemParams.put("TotalMoneyDF", StringUtils.getValueOrDefault(civCarry.getEditText(), "0"));
        itemParams.put("DrPhone", StringUtils.getValueOrDefault(civPhone.getEditText(), "0"));
        itemParams.put("Driver", StringUtils.getValueOrDefault(civName.getEditText(), "0"));
        return itemParams;
    }

    // One parameter set per comma-separated destination site
    public List<Map<String, Object>> getParamListData() {
        List<Map<String, Object>> arriveListParams = new ArrayList<>();
        // For example "A,B" gives two maps identical except for SEst; String.split drops trailing
        // empty parts, so "A," gives one.
        for (String item : civEnd.getEditText().split(",")) {
            Map<String, Object> itemParams = new HashMap<>();
            itemParams.put("SEst", item);
            itemParams.put("CarNo", civCarno.getEditText());
            itemParams.put("TotalMoney",  StringUtils.getValueOrDefault(civCash.getEditText(), "0"));
            itemParams.put("TotalMoneyHF",  StringUtils.getValueOrDefault(civBack.getEditText(), "0"));
            itemParams.put("TotalMoneyDF",  StringUtils.getValueOrDefault(civCarry.getEditText(), "0"));
            itemParams.put("DrPhone",  StringUtils.getValueOrDefault(civPhone.getEditText(), "0"));
            itemParams.put("Driver",  StringUtils.getValueOrDefault(civName.getEditText(), "0"));

            arriveListParams.add(itemParams);
        }
        return arriveListParams;
    }


    @Override
    public void onDestroyView() {
        // Unregistering here stops events from reaching a fragment whose views are being released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_short_entry;
    }

    @Override
    public void onClick(View v) {
        // The tag string picks the branch and is kept so that the EventBus result goes to the
        // matching field.
        viewTag = v.getTag().toString();
        switch (viewTag) {
            case "civEnd":
                // Flag 0 opens a single-pick bottom popup whose result comes back through
                // getCustomRadioData; otherwise the multi-select window writes its result directly
                // into civEnd.
                if (UserHelpers.getInstance().getSystem().getIsOpenShortArrivedSiteBst() == 0) {
                    BottomPopuwindow.showBottomPopu(getActivity(), "网点选择", 1, false);
                }else {
                    ParamterCheckWindow checkWindow = new ParamterCheckWindow(context, 10,"网点", civEnd.getEditText(),
                            civEnd.getEditText(),new ParamterCheckWindow.DataResultListener() {
                        @Override
                        public void result(Object data) {
                            String value = (String) data;
                            civEnd.setEditText(value);
                        }
                    });
                    // The window is anchored to the first child of the activity's content view and
                    // sized to 70% of the screen height.
                    View parent = ((ViewGroup)getActivity().findViewById(android.R.id.content)).getChildAt(0);
                    checkWindow.setWindowHeight((int) (DisplayUtil.getScreenHeight(context)*0.7));
                    checkWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                }
                break;
            case "civCarno":
                BottomPopuwindow.showBottomPopu(getActivity(), "车牌选择", 1, true);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getClearRequest(String request) {
        if (request.equals("Clear")) {
            clearData();
        }
    }

    private void clearData() {
        civBack.viewClear();
        civCash.viewClear();
        civCarry.viewClear();
        civEnd.viewClear();
        civDriverCash.viewClear();
    }
}

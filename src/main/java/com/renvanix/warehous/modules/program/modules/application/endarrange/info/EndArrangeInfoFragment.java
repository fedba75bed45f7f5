/*
 * Screen for entering the driver, car number, phone, cost, remark and date of an arrangement and
 * sending them through the presenter. Once its view is created, it attaches to the presenter,
 * registers with EventBus and fills name, phone and car number from the "s_p_other" store. Each of
 * those three edits writes back to the store when it is not blank. Clicks are routed by the tapped
 * view's tag into viewTag, and a popup selection arriving as a CustomBottomEntity event is applied
 * only while viewTag is "civCarno". After the user confirms, getInfoData builds the form into a
 * map for the presenter, a success result string is reposted on EventBus, and a "Clear" string
 * event empties the fields.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.info;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 排单提交司机信息
 */
public class EndArrangeInfoFragment extends BaseFragment<EndArrangeInfoPresenter> implements View.OnClickListener, EndArrangeInfoContract.View {


    @BindView(R.id.civ_date)
    CustomInputView civDate;
    @BindView(R.id.civ_carno)
    CustomInputView civCarno;
    @BindView(R.id.civ_name)
    CustomInputView civName;
    @BindView(R.id.civ_phone)
    CustomInputView civPhone;
    @BindView(R.id.civ_cost)
    CustomInputView civCost;
    @BindView(R.id.civ_remake)
    CustomInputView civRemake;
    @BindView(R.id.bt_next)
    Button btNext;

    /**
     * Set to today's date in initView and passed as both the date and the tag argument of the date
     * picker.
     */
    private String date;

    /**
     * Tag of the last clicked view. getCustomRadioData reads it to decide which fields a popup
     * selection fills.
     */
    private String viewTag;
    /**
     * Created in onFragmentViewCreated, so it is null before that. initView and the edit listeners
     * depend on it.
     */
    StoreAuxiliary storeAuxiliary;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Dagger injection here supplies the presenter field that onFragmentViewCreated checks
        // before doing any setup.
        fragmentComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without a presenter the fragment skips attaching, EventBus registration and all field
        // setup.
        if (presenter == null) return;
        presenter.attachView(this);
        // EventBus rejects registering the same subscriber twice, and this method can run again
        // when the view is recreated while the fragment lives on.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Must exist before initView, which reads the saved driver values from it.
        storeAuxiliary = new StoreAuxiliary(context, "s_p_other");

        initView();
    }

    private void initView() {
        date = DateUtil.getCurrentDate();
        civDate.setEditText(date);
        civPhone.setEditType(InputType.TYPE_CLASS_PHONE);
        // The string given with each click handler becomes the tag that onClick switches on.
        civDate.setOnclick(this, "civDate");

        civCarno.setOnIconClick(this, "civCarno");
        // Restores the last non-blank phone, car number and name saved by the listeners below.
        civPhone.setEditText(storeAuxiliary.getString("arrange_phone"));
        civCarno.setEditText(storeAuxiliary.getString("arrange_carno"));
        civName.setEditText(storeAuxiliary.getString("arrange_name"));
        civPhone.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String value) {
                // Blank or whitespace-only input is not saved, so clearing the field keeps the
                // previously stored value for next time.
                if (!value.trim().isEmpty()) {
                    storeAuxiliary.saveString("arrange_phone", value);
                }
            }
        });
        civName.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String value) {
                if (!value.trim().isEmpty()) {
                    storeAuxiliary.saveString("arrange_name", value);
                }
            }
        });

        civCarno.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String value) {
                if (!value.trim().isEmpty()) {
                    storeAuxiliary.saveString("arrange_carno", value);
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // The tag is read as a string key. Only "civDate" and "civCarno" are handled, and any
        // other tag does nothing.
        viewTag = view.getTag().toString();
        switch (viewTag) {
            case "civDate":
                onCallDatePicker(date, date);
                break;
            case "civCarno":
                // The user's choice comes back as a CustomBottomEntity event to getCustomRadioData
                // rather than as a return value.
                BottomPopuwindow.showBottomPopu(getActivity(), "车牌选择", 1,true);
                break;
        }
    }

    /**
     * Runs on the posting thread. It fills car number, driver name and phone from the chosen entry
     * only when the last click was on the car-number icon.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getCustomRadioData(CustomBottomEntity entity) {
        switch (viewTag) {
            case "civCarno":
                civCarno.setEditText(entity.getTitle());
                civName.setEditText(entity.getDriveName());
                civPhone.setEditText(entity.getPhoneNumber());
                break;
        }
    }

    /**
     * Any String event reaches here on the main thread. Only the exact text "Clear" empties the
     * form; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRequestInfo(String data) {
        if (data.equals("Clear")) {
            clearData();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_arrange_info;
    }

    @OnClick(R.id.bt_next)
    void onNext() {
        // Car number and driver name are required before the confirm dialog opens. Phone, cost and
        // remark may be left empty.
        if (civCarno.getEditText().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请选择司机车牌！");
            return;
        }
        if (civName.getEditText().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请输入司机姓名！");
            return;
        }
        new MaterialDialog.Builder(getActivity())
                .title(R.string.ship_title)
                .content("您确定提交以上信息")
                .positiveText(R.string.ok)
                .negativeText(R.string.cancle)
                .negativeColor(getResources().getColor(R.color.black))
                .positiveColor(getResources().getColor(R.color.black))
                .contentColor(getResources().getColor(R.color.black))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The form values are read at confirm time and handed to the presenter,
                        // which shows the loading state and sends them.
                        presenter.submitArrangeInfo(getInfoData());

                    }
                }).show();

    }

    private void clearData() {
        // The date field is not cleared, so it keeps its last value.
        civRemake.viewClear();
        civName.viewClear();
        civCarno.viewClear();
        civCost.viewClear();
        civPhone.viewClear();
    }

    /**
     * 获取排单司机信息
     */
    public Map<String, Object> getInfoData() {
        Map<String, Object> map = new HashMap<>();
        // StringUtils.getValueOrDefault is given a fallback of "" for the car number and "0" for
        // phone and driver. Remark, cost and date go in as typed, and the presenter later turns an
        // empty cost into 0.
        map.put("SHCarNo", StringUtils.getValueOrDefault(civCarno.getEditText(), ""));
        map.put("SHTel", StringUtils.getValueOrDefault(civPhone.getEditText(), "0"));
        map.put("SHDriver", StringUtils.getValueOrDefault(civName.getEditText(), "0"));
        map.put("SHRemark", civRemake.getEditText());
        map.put("SHMoney", civCost.getEditText());
        map.put("SHDate", civDate.getEditText());
        return map;
    }


    /**
     * 日期选择
     *
     * @param date
     */
    public void onCallDatePicker(String date, final String tag) {
        // The first child of the activity's content frame serves as the anchor view for the
        // picker.
        ViewGroup content = getActivity().findViewById(android.R.id.content);
        View parent = content.getChildAt(0);
        DatePicker datePicker = new DatePicker(getActivity());
        // Start and end controls are hidden so a single date is picked. onCompleted writes that
        // entity's start date back into the date field.
        datePicker.setStartAndEndVisibility(View.GONE);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entiy) {
                civDate.setEditText(entiy.getStartDate());
            }
        });
        datePicker.onShow(parent, date, tag, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onFragmentViewCreated. The isRegistered guard there
        // covers view recreation before this runs.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        // Shows the error text the presenter passes in, either the server's message or an
        // exception message.
        UIUtils.showMsg(getActivity(), msg);
    }

    @Override
    public void submitSuccess(String data) {
        // Rebroadcasts the server result as a String event for other subscribers. This fragment's
        // getRequestInfo also receives it but acts only on "Clear".
        EventBus.getDefault().post(data);
    }
}

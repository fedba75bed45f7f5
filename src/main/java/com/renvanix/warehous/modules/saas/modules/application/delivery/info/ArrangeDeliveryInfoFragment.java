/*
 * Collects the delivery details (date, plate, driver name, phone, charge, remark) for arranging a
 * delivery and publishes them on the default EventBus. The plate field opens a bottom popup whose
 * selection also fills the driver name and phone, and the date field opens a date picker. The next
 * button checks that plate and name are filled and then posts the map from getInfoData. While its
 * view exists the fragment is subscribed to String events, and a "Clear" event empties every field
 * except the date.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.saas.widget.bottom.SassBottomPopupWindow;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.DatePicker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 派送：信息填写
 */
public class ArrangeDeliveryInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These views and the next button are assigned by ArrangeDeliveryInfoFragment_ViewBinding
     * before onFragmentViewCreated uses them.
     */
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
     * Full date-time string. Only the part before the first space is shown and handed to the
     * picker, and a picker choice replaces it with the picked date plus " 00:00:00".
     */
    private String date;

    @Override
    public int getLayout() {
        return R.layout.fragment_saas_arrange_info;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // The check avoids registering twice if the view is created again, since EventBus rejects
        // a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops "Clear" events from reaching views that are being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initView() {
        date = DateUtil.getCurrentTime();
        civDate.setEditText(date.split(" ")[0]);
        civCost.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        civDate.setOnclick(this, "civDate");
        civCarno.setOnclick(this, "civCarno");
    }

    @Override
    public void onClick(View view) {
        // The tag strings match the names passed to setOnclick in initView, so an untagged view
        // would fail here on toString.
        switch (view.getTag().toString()) {
            case "civDate":
                // The same date is passed as start and end, so the picker opens on the current
                // selection.
                onCallDatePicker(date.split(" ")[0], date.split(" ")[0]);
                break;
            case "civCarno":
                SassBottomPopupWindow.showBottomPopu(getActivity(), "车牌选择", 1
                        , true, 0, new SassBottomPopupWindow.onCompletedListener() {
                            @Override
                            public void onRadioCompleted(CustomBottomEntity entity) {
                                // One selected entry fills three fields: the plate, the driver
                                // name and the phone.
                                civCarno.setEditText(entity.getTitle());
                                civName.setEditText(entity.getDriveName());
                                civPhone.setEditText(entity.getPhoneNumber());
                            }

                            @Override
                            public void onCheckCompleted(List<CustomBottomEntity> entities, PopupWindow popMenu) {

                            }
                        });
                break;
        }
    }

    @OnClick({R.id.bt_next})
    void onNext() {
        // Plate is checked before name, and each failure shows its own message and returns without
        // posting.
        if (civCarno.getEditText().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请选择司机车牌！");
            return;
        }
        if (civName.getEditText().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请输入司机姓名！");
            return;
        }
        // The Map itself is the event, so it reaches subscribers that accept a Map parameter.
        EventBus.getDefault().post(getInfoData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRequestInfo(String string) {
        // Any other String posted on the bus reaches this method and is ignored.
        if (string.equals("Clear")) {
            clearData();
        }
    }

    /**
     * Plate, phone, name and charge pass through getValueOrDefault, with "" for the plate and "0"
     * for the rest. Remark and date are put in exactly as typed.
     */
    public Map<String, Object> getInfoData() {
        Map<String, Object> params = new HashMap<>();
        params.put("licenseNo", StringUtils.getValueOrDefault(civCarno.getEditText(), ""));
        params.put("driverMobile", StringUtils.getValueOrDefault(civPhone.getEditText(), "0"));
        params.put("driverName", StringUtils.getValueOrDefault(civName.getEditText(), "0"));
        params.put("remark", civRemake.getEditText());
        params.put("deliveryCharge", StringUtils.getValueOrDefault(civCost.getEditText(), "0"));
        params.put("deliveryDate", civDate.getEditText());
        return params;
    }

    public void onCallDatePicker(String starTime, String endTime) {
        // The first child of the activity's content frame is the anchor view passed to the
        // picker's onShow.
        ViewGroup contentRoot = (ViewGroup) getActivity().findViewById(android.R.id.content);
        View rootView = contentRoot.getChildAt(0);
        DatePicker dialog = new DatePicker(getActivity());
        dialog.setStartAndEndVisibility(View.GONE);
        dialog.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                civDate.setEditText(dateEntity.getStartDate());
                // If the picker returns date D, the field shows D and date becomes D + "
                // 00:00:00", so a later split on the space yields D again.
                date = dateEntity.getStartDate() + " 00:00:00";
            }
        });
        dialog.onShow(rootView, starTime, endTime, 0);
    }

    /**
     * The date field is left as it is, so its last value carries over to the next entry.
     */
    private void clearData() {
        civRemake.viewClear();
        civName.viewClear();
        civCarno.viewClear();
        civCost.viewClear();
        civPhone.viewClear();
    }
}

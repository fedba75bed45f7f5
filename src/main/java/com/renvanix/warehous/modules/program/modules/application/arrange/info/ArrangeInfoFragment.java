/*
 * Vehicle-assignment registration form: the user picks a date and time, chooses a plate from a
 * bottom popup that also fills driver name and phone, and types cost and remark. The fragment
 * registers with the default EventBus once its view exists and stays registered until onDestroy.
 * Through the bus it receives the popup's CustomBottomEntity selection and a "Clear" string that
 * empties the form. The next button, wired to onNext by ArrangeInfoFragment_ViewBinding, checks
 * plate and driver and then posts the field map from getInfoData as an EventBus event for
 * whichever subscriber takes it.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange.info;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 配车登记
 */
public class ArrangeInfoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Form fields, assigned from the source view by ArrangeInfoFragment_ViewBinding and set back
     * to null by its unbind.
     */
    CustomInputView civDate;
    CustomInputView civCarno;
    CustomInputView civName;
    CustomInputView civPhone;
    Button btNext;
    CustomInputView civCost;
    CustomInputView civRemake;

    /**
     * Tag of the last clicked view. getCustomRadioData reads it to decide which field a popup
     * selection belongs to, so it holds "civCarno" only after the plate icon was tapped.
     */
    private String viewTag;
    private String date;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // EventBus rejects a second registration of the same subscriber. The guard matters because
        // unregistering happens only in onDestroy, so a recreated view finds the fragment still
        // registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        initView();
    }

    private void initView() {
        // Prefills the date field with the current time from DateUtil; the posted map sends
        // whatever text the field holds at submit time.
        date = DateUtil.getCurrentTime();
        civDate.setEditText(date);
        civPhone.setEditType(3);
        // These tag strings are the ones onClick matches after reading the clicked view's tag.
        civDate.setOnclick(this, "civDate");
        civCarno.setOnIconClick(this, "civCarno");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // Kept in a field rather than a local because the plate choice arrives later as a separate
        // EventBus event that must know which field was tapped.
        viewTag = view.getTag().toString();

        switch (viewTag) {
            case "civDate":
                timePicker();
                break;
            case "civCarno":
                BottomPopuwindow.showBottomPopu(getActivity(), "车牌选择", 1, true);
                break;
        }
    }

    /**
     * Runs on the posting thread. Only a pending "civCarno" tag copies the entry's title, driver
     * name and phone into the form; any other tag ignores the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getCustomRadioData(CustomBottomEntity data) {

        switch (viewTag) {
            case "civCarno":
                civCarno.setEditText(data.getTitle());
                civName.setEditText(data.getDriveName());
                civPhone.setEditText(data.getPhoneNumber());
                break;
        }
    }

    /**
     * Every String posted on the default bus reaches this method on the main thread; only the
     * exact value "Clear" resets the form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRequestInfo(String types) {
        if (types.equals("Clear")) {
            clearData();
        }
    }

    /**
     * Checks the plate first and then the driver name, each stopping with a toast, so with both
     * empty only the plate message shows; phone, cost and remark are optional.
     */
    void onNext() {
        if (civCarno.getEditText().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请选择司机车牌！");
            return;
        }
        if (civName.getEditText().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请输入司机姓名！");
            return;
        }
        // The map itself is the event, so it goes to subscribers whose parameter type accepts a
        // HashMap.
        EventBus.getDefault().post(getInfoData());
    }

    /**
     * 清空数据
     */
    private void clearData() {
        // The date field is left as it is; only the five text inputs are emptied.
        civRemake.viewClear();
        civName.viewClear();
        civCarno.viewClear();
        civCost.viewClear();
        civPhone.viewClear();
    }

    /**
     * 获取配车的信息
     */
    public Map<String, String> getInfoData() {
        // Plate, phone and driver pass through StringUtils.getValueOrDefault with fallbacks "",
        // "0" and "0", while remark, cost and date go in as the raw field text.
        Map<String, String> result = new HashMap<>();
        result.put("SHCarNo", StringUtils.getValueOrDefault(civCarno.getEditText(), ""));
        result.put("SHTel", StringUtils.getValueOrDefault(civPhone.getEditText(), "0"));
        result.put("SHDriver", StringUtils.getValueOrDefault(civName.getEditText(), "0"));
        result.put("SHRemark", civRemake.getEditText());
        result.put("SHMoney", civCost.getEditText());
        result.put("SHDate", civDate.getEditText());
        return result;
    }

    /**
     * 弹出日期选择框
     */
    public void onCallDatePicker(String startDate, String endDate) {
        // The picker is anchored to the first child of the activity's content root. With the
        // start/end labels hidden, only getStartDate of the result is written back to the date
        // field.
        ViewGroup contentView = getActivity().findViewById(android.R.id.content);
        View contentChild = contentView.getChildAt(0);
        DatePicker datePicker = new DatePicker(getActivity());
        datePicker.setStartAndEndVisibility(View.GONE);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity date) {
                civDate.setEditText(date.getStartDate());
            }
        });

        datePicker.onShow(contentChild, startDate, endDate, 0);
    }

    /**
     * 调用时间选择器
     */

    public void timePicker() {
        //时间选择器

        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // DateUtil.currentDatetimes formats the picked Date, replacing the value set in
                // initView.
                civDate.setEditText(DateUtil.currentDatetimes(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setBgColor(Color.WHITE)
                .setTitleColor(Color.YELLOW)
                .setSubmitColor(getResources().getColor(R.color.orange_dark))
                .setCancelColor(getResources().getColor(R.color.orange_dark))
                .setDividerColor(Color.GRAY)
                .build();
        // Built with year, month, day, hour, minute and second columns and shown at once; each
        // call creates a new picker.
        pvTime.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onFragmentViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_arrange_info;
    }
}

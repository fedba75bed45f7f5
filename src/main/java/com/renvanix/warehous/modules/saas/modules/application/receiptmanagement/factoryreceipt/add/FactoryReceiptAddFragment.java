/*
 * Collects a receiver name, a remark and a return time for a return-to-factory receipt, and hands
 * them on as a map over the default EventBus. When the view is created, initView fills the time
 * field with the current time. Tapping the time field opens a date picker, which swaps only the
 * day part of the stored date. The next button checks that a name was typed and then posts the
 * result of getInfoMap. A "Clear" string posted on the same bus empties the name and remark
 * fields. The fragment registers with the bus once its view exists and unregisters in onDestroy.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt.add;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.DatePicker;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class FactoryReceiptAddFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds a day part and a time part with a single space between them. onClick and the picker
     * callback both split it on " ". The callback reads index 1, so a value with no space would
     * throw ArrayIndexOutOfBoundsException there.
     */
    private String date;

    @BindView(R.id.civ_time)
    CustomInputView civTime;
    @BindView(R.id.civ_name)
    CustomInputView civName;
    @BindView(R.id.civ_remark)
    CustomInputView civRemark;

    public FactoryReceiptAddFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_saas_receipt_add;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // EventBus throws if the same subscriber registers twice. The registration lasts until
        // onDestroy, so it is still active when the view is created again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        initView();

    }

    private void initView() {
        setViewTitle("返厂时间", "接收人");

        date = DateUtil.getCurrentTime();
        civTime.setEditText(date);

        // onClick switches on the clicked view's tag, and the only case it handles is this same
        // "civTime" string.
        civTime.setOnclick(this, "civTime");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void setViewTitle(String time, String name) {
        civTime.setTvTitle(time);
        civName.setTvTitle(name);
    }

    @Override
    public void onClick(View v) {
        String value = v.getTag().toString();
        switch (value) {
            case "civTime":
                // The day part of the stored date is passed as both bounds, so the picker opens on
                // the day currently shown.
                onCallDatePicker(date.split(" ")[0], date.split(" ")[0]);
                break;
        }
    }

    @OnClick(R.id.bt_next)
    public void onNext() {
        // Only the name is required. The remark and time may be empty. The trim here affects only
        // the check, so a name of spaces alone counts as empty.
        if (civName.getEditText().trim().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请输入名称！");
        } else {
            // The map object itself is the event, so only subscribers that take a Map receive it.
            // This fragment's own subscriber takes a String, so it does not receive the map.
            EventBus.getDefault().post(getInfoMap());
        }
    }

    public Map<String, String> getInfoMap() {
        Map<String, String> orderData = new HashMap<>();

        // Unlike the other two values, the name goes into the map untrimmed.
        orderData.put("returnFactoryReceivePerson", civName.getEditText());
        orderData.put("returnFactoryDescription", civRemark.getEditText().trim());
        orderData.put("returnFactoryTime", civTime.getEditText().trim());

        return orderData;
    }

    /**
     * Runs on the main thread for every String posted on the default bus. Any value other than
     * "Clear" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRequestInfo(String param) {
        if (param.equals("Clear")) {
            clearData();
        }
    }

    private void clearData() {
        // The time field is left alone, so the stored date and the day chosen in the picker
        // survive a clear.
        civName.viewClear();
        civRemark.viewClear();
    }

    public void onCallDatePicker(String endDate, String todayDate) {
        // The first child of the activity's content view is the anchor passed to
        // DatePicker.onShow.
        ViewGroup viewGroup = (ViewGroup) getActivity().findViewById(android.R.id.content);
        final View mContent = viewGroup.getChildAt(0);
        DatePicker datePicker = new DatePicker(getActivity());
        datePicker.setStartAndEndVisibility(View.GONE);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {

            @Override
            public void onCompleted(DateEntity date) {
                // keep the time part, replace only the day
                FactoryReceiptAddFragment.this.date = date.getStartDate() + " " + FactoryReceiptAddFragment.this.date.split(" ")[1];
                civTime.setEditText(FactoryReceiptAddFragment.this.date);
            }
        });
        datePicker.onShow(mContent, endDate, todayDate, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Form for entering who received a receipt, a remark and the receive time, with the values passed
 * on through EventBus. When its view is created it registers with the default EventBus, sets the
 * input titles, fills the time with the current time and makes the time field open a date picker.
 * The next button, wired in the binding class, checks that a name is present and posts the field
 * values as a map. A posted "Clear" string empties the name and remark.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt.add;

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

public class ReceiveReceiptAddFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Assigned by ReceiveReceiptAddFragment_ViewBinding from the layout ids civ_time, civ_name and
     * civ_remark, and set back to null when the binding is unbound.
     */
    CustomInputView civTime;
    CustomInputView civName;
    CustomInputView civRemark;


    /**
     * Receive timestamp shown in civTime; onClick and the picker callback split it on a space and
     * expect a day part before it and a time part after it.
     */
    private String date;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Registration runs on every view creation but unregistering only in onDestroy, so this
        // check stops a second register call on view recreation, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    private void initView() {
        setViewTitle("接收时间", "接收人");
        date = DateUtil.getCurrentTime();
        civTime.setEditText(date);
        civTime.setOnclick(this, "civTime");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void setViewTitle(String time, String title) {
        civTime.setTvTitle(time);
        civName.setTvTitle(title);

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_saas_receipt_add;
    }

    @Override
    public void onClick(View view) {
        // The switch compares the tag text, which has to equal the "civTime" string passed to
        // setOnclick in initView; a clicked view with no tag throws here.
        String tag = view.getTag().toString();
        switch (tag) {
            case "civTime":
                // Both bounds are the day part of date, so the picker opens on the day currently
                // chosen.
                onCallDatePicker(date.split(" ")[0], date.split(" ")[0]);
                break;
        }
    }

    public void onNext() {

        // Only the name is required; the remark may be blank.
        if (civName.getEditText().trim().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请输入名称！");
            return;
        }
        // The map goes to subscribers of Map events; the String subscriber below does not receive
        // it because EventBus dispatches by event type.
        EventBus.getDefault().post(getInfoMap());
    }

    public Map<String, String> getInfoMap() {
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("acceptPerson", civName.getEditText());
        infoMap.put("acceptDescription", civRemark.getEditText().trim());
        infoMap.put("acceptTime", civTime.getEditText().trim());
        return infoMap;
    }

    /**
     * Called on the main thread for each String posted to the default bus; only the exact text
     * "Clear" has an effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRequestInfo(String msg) {
        if (msg.equals("Clear")) {
            clearData();
        }
    }


    /**
     * The time field keeps its value.
     */
    private void clearData() {
        civName.viewClear();
        civRemark.viewClear();
    }

    /**
     * 日期选择控件
     */
    public void onCallDatePicker(String startTime, String endTime) {
        // The first child of the activity's content frame is the anchor view for the picker popup.
        View contentView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        DatePicker datePicker = new DatePicker(getActivity());
        datePicker.setStartAndEndVisibility(View.GONE);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity date) {
                // Keeps the old time part: with date "D1 T" and a picked start day D2, date
                // becomes "D2 T".
                ReceiveReceiptAddFragment.this.date = date.getStartDate() + " " + ReceiveReceiptAddFragment.this.date.split(" ")[1];
                civTime.setEditText(ReceiveReceiptAddFragment.this.date);
            }
        });
        datePicker.onShow(contentView, startTime, endTime, 0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}

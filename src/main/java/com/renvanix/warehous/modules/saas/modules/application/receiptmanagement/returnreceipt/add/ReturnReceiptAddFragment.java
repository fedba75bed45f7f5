/*
 * Backs a form for a return: a return time, the person sending it back and a remark. On view
 * creation it registers with the default EventBus and fills the time field with the current time.
 * Tapping the time field opens a one-date picker, and the picked date replaces only the date part
 * of the value, keeping the time of day. onNext checks that a name was entered and then posts the
 * three fields as a Map on the bus. A "Clear" string posted on the bus empties the name and
 * remark.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.add;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.ReturnReceiptActivity;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.DatePicker;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnReceiptAddFragment extends BaseFragment implements View.OnClickListener {

    CustomInputView civTime, civName, civRemark;
    private ReturnReceiptActivity activity;
    /**
     * Holds the time field's value as a date part and a time part separated by a space; onClick
     * and the picker callback split on the space and read index 1, so the value must keep that
     * space.
     */
    private String date;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to ReturnReceiptActivity; attaching it to any other context
        // throws ClassCastException.
        this.activity = (ReturnReceiptActivity) context;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // onFragmentViewCreated can run again for the same instance while its registration lasts
        // until onDestroy, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    private void initView() {
        setViewTitle("寄回时间", "寄回人");
        date = DateUtil.getCurrentTime();
        civTime.setEditText(date);
        // The tag "civTime" is the key that onClick switches on.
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
    public int getLayout() {
        return R.layout.fragment_saas_receipt_add;
    }


    @Override
    public void onClick(View v) {
        // Every view routed here must carry a tag, because getTag() is dereferenced directly.
        String tag = v.getTag().toString();
        switch (tag) {
            case "civTime":
                // The date part is passed as both start and end, so the picker opens on the
                // currently chosen day.
                onCallDatePicker(date.split(" ")[0], date.split(" ")[0]);
                break;
        }
    }

    public void onNext() {
        // Only the name is required; the remark may be empty and the time always has a value.
        if (civName.getEditText().trim().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请输入名称！");
        } else {
            // Any subscriber on the default bus that accepts a Map receives these fields.
            EventBus.getDefault().post(getInfoMap());
        }
    }

    public Map<String, String> getInfoMap() {
        Map<String, String> map = new HashMap<>();
        map.put("backPerson", civName.getEditText());//寄回人
        map.put("backDescription", civRemark.getEditText().trim());//备注
        map.put("backTime", civTime.getEditText().trim());//寄回时间
        return map;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRequestInfo(String str) {
        if (str.equals("Clear")) {
            clearData();
        }
    }

    /**
     * The time field is not cleared, so it keeps the last chosen date and time.
     */
    private void clearData() {
        civName.viewClear();
        civRemark.viewClear();
    }

    public void onCallDatePicker(String start, String end) {
        // The picker is anchored to the first child of the activity's content frame.
        View decorView = getActivity().findViewById(android.R.id.content);
        ViewGroup content = (ViewGroup) decorView;
        View parent = content.getChildAt(0);
        DatePicker datePicker = new DatePicker(getActivity());
        datePicker.setStartAndEndVisibility(View.GONE);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity data) {
                // Keeps the old time of day. Example: with "D1 T" stored, picking D2 yields "D2
                // T".
                String dateList[] = date.split(" ");
                date = data.getStartDate() + " " + dateList[1];
                civTime.setEditText(date);
            }
        });
        datePicker.onShow(parent, start, end, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onFragmentViewCreated.
        EventBus.getDefault().unregister(this);
    }
}

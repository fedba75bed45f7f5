/*
 * Shows the add form of the receipt screen: a date field defaulting to today, a name and a remark,
 * with titles chosen from the host activity's receiptType. The next button requires a non-blank
 * name and then posts the name and remark map over EventBus. ReceiptActivity answers that map by
 * showing the details page and also reads it through getInfoMap. A "Clear" String event empties
 * the name and remark. Registration with EventBus happens when the view is created and lasts until
 * onDestroy.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.add;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.ReceiptActivity;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.DatePicker;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiptAddFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.civ_time)
    CustomInputView civTime;
    @BindView(R.id.civ_name)
    CustomInputView civName;
    @BindView(R.id.civ_remark)
    CustomInputView civRemark;

    /**
     * Set to today's date when the view is created. It is passed as both start and end when the
     * picker opens, and a pick does not change it.
     */
    private String date;
    private ReceiptActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ReceiptActivity, otherwise this cast throws ClassCastException.
        activity = (ReceiptActivity) context;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Registration lasts until onDestroy, not onDestroyView, so a second view creation would
        // find the fragment already registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        // Unlike the activity, the third case labels the name field the same way as the receive
        // case.
        if (activity.receiptType.equals(getString(R.string.app_retrun_receipt)))//寄回
            setViewTitle("寄回时间", "寄回人");
        else if (activity.receiptType.equals(getString(R.string.app_receive_receipt)))//接收
            setViewTitle("接收时间", "接收人");
        else
            setViewTitle("返厂时间", "接收人");

        date = DateUtil.getCurrentDate();
        civTime.setEditText(date);
        // Routes taps on the time field to onClick with the tag "civTime".
        civTime.setOnclick(this, "civTime");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_retrun_receipt_add;
    }

    private void setViewTitle(String time, String name) {
        civTime.setTvTitle(time);
        civName.setTvTitle(name);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view's tag string. Only "civTime" is handled.
        switch (view.getTag().toString()) {
            case "civTime":
                onCallDatePicker(date, date);
                break;
        }
    }

    @OnClick(R.id.bt_next)
    public void onNext() {
        // Only a blank name blocks. The remark may be empty.
        if (civName.getEditText().trim().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请输入名称！");
            return;
        }
        // Delivered synchronously to ReceiptActivity.getFromData, which switches the pager to the
        // details page.
        EventBus.getDefault().post(getInfoMap());
    }

    /**
     * Builds a new map on each call. "Man" keeps the name as typed, while "Remark" is trimmed. The
     * activity also calls this when the details tab is checked.
     */
    public Map<String, String> getInfoMap() {
        Map<String, String> map = new HashMap<>();
        map.put("Man", civName.getEditText());
        map.put("Remark", civRemark.getEditText().trim());
        return map;
    }

    /**
     * MAIN delivers on the UI thread, so the views can be touched even if "Clear" is posted from
     * another thread. Any other string is ignored, and the time field is never cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRequestInfo(String str) {
        if (str.equals("Clear")) {
            clearData();
        }
    }

    private void clearData() {
        civName.viewClear();
        civRemark.viewClear();
    }

    public void onCallDatePicker(String start, String end) {
        // The first child of the content view is the view the picker is shown over.
        final ViewGroup decorView = (ViewGroup) getActivity().findViewById(android.R.id.content);
        final View root = decorView.getChildAt(0);

        DatePicker datePicker = new DatePicker(getActivity());
        datePicker.setStartAndEndVisibility(View.GONE);//单日期选择器
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                // Only the displayed text changes. The date member keeps its initial value, so the
                // next picker opens at that date again.
                civTime.setEditText(entity.getStartDate());
            }
        });
        datePicker.onShow(root, start, end, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onFragmentViewCreated.
        EventBus.getDefault().unregister(this);
    }
}
